/*
 * Drives a screen that binds a phone number (type "2") or resets a forgotten password (type "3"),
 * with a verification code requested first. loadData reads the type that Launcher.start put in the
 * intent, relabels the views and attaches the click listener. setupViews starts collecting the
 * view model's code and login flows. When a code request succeeds, ResultCollector starts a
 * 60-second countdown that locks the send button. When a submit succeeds, BindResultCollector
 * shows a toast and closes the screen. codeTimer holds the running countdown so that onDestroy can
 * stop it.
 */
package com.altavo.xmjsqrj.lbui.login.activity

import app.account.AccountViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import app.binding.RegisterBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import app.keys.IntentKeys
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiErrorResult
import app.result.ApiEmptyResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiCompleteResult
import app.result.ApiSuccessResult
import util.Crypto
import app.ext.launch

/*
 * 注册
 * */
class RegisteredActivityMy : MyBaseActivity<RegisterBinding>(R.layout.activity_registered) {
    //类型2，绑定手机号3忘记密码
    private var userType: String? = null
    /**
     * The type is passed as an intent extra under USER_TYPE_KEY, and loadData reads it back with
     * the same key. Callers should pass "2" or "3", since any other value leaves the default
     * labels and a submit click that does nothing.
     */
    companion object Launcher {
        fun start(activity: Activity, type: String) {
            with(Intent(activity, RegisteredActivityMy::class.java)) {
                putExtra(IntentKeys.USER_TYPE_KEY, type)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Holds the countdown that startCountDown created most recently, and stays null until the
     * first code request succeeds.
     */
    private var codeTimer: CountDownTimer?= null

    /**
     * DebouncingUtils rejects a second click on the same view within 1000 ms, which keeps a double
     * tap from sending two requests.
     */
    private val clickListener = View.OnClickListener{view ->
        if (!DebouncingUtils.isValid(view, 1000)) return@OnClickListener
        when (view.id) {

            R.id.rl_user -> UrlWebActivityMy.start(
                this,
                WebInfo(
                    title = "用户协议",
                    content = "https://api.example/static/app/register.html"
                )
            )
            R.id.rl_yinsi -> UrlWebActivityMy.start(
                this,
                WebInfo(
                    title = "隐私协议",
                    content = "https://api.example/static/app/privacy.html"
                )
            )

            //发送验证码
            R.id.tv_send ->  {
                // Only the phone number goes through Crypto.encrypt; the email is sent
                // exactly as typed.
                if (userType == "2") {
                    //绑定手机号
                    //验证手机号
                    viewModel.sendPhoneCode(Crypto.encrypt(binding.emailInput.text.toString()))
                } else {
                    // When userType is null, because the extra was missing, sending also falls
                    // through to this email path.
                    viewModel.sendEmailCode(binding.emailInput.text.toString())
                }
            }
            //提交注册或者登录绑定
            R.id.tv_commit -> {
                // Forgot-password goes through resetPasswordByCode and binding through resetPassword,
                // each with the same three input fields.
                if (userType == "3") {
                    // The order of the three arguments is email or phone field, then code, then
                    // confirm field.
                    viewModel.resetPasswordByCode( binding.emailInput.text.toString(), binding.codeInput.text.toString() , binding.confirmInput.text.toString() )
                }else if (userType == "2") {
                    viewModel.resetPassword( binding.emailInput.text.toString(), binding.codeInput.text.toString() , binding.confirmInput.text.toString() );
                }
            }
        }
    }
    /**
     * The viewModels() delegate is lazy, so the listener above can reference this property even
     * though it is declared later.
     */
    private val viewModel: AccountViewModel by viewModels()

    //获取验证码倒计时
    private fun startCountDown() {
        // The timer runs for 60000 ms and ticks every 1000 ms, and start() returns the timer
        // itself, so codeTimer refers to this instance.
        codeTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // The integer division truncates, so 45500 ms left shows as "45s".
                binding.sendCodeButton.text =  String.format("%ds 后重新获取", millisUntilFinished/1000)
                // Disabling the button on every tick keeps it locked for the whole countdown.
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.isSelected = false
            }
            // Restores the button's original text and makes it clickable and selected again.
            override fun onFinish() {
                binding.sendCodeButton.text = "发送验证码"
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.isSelected = true
                codeTimer!!.cancel()
            }
        }.start()
    }


    override fun setupViews() {
        //验证码
        launch {
            // Each collector runs in its own coroutine because collect suspends while the flow is
            // active. Collecting both flows in one coroutine would hold back the second flow.
            viewModel.codeFlow.collect(ResultCollector(true, "加载中...", true))
        }

        //登录和注册结果返回
        launch {
            viewModel.loginFlow.collect(BindResultCollector(true, "加载中...", true))
        }
    }


    override fun loadData() {


        BarUtils.addMarginTopEqualStatusBarHeight(binding.viewTitle.titleLayout)

        // Reading the type here determines which branch both the send and submit clicks take.
        userType = getIntent().getStringExtra(IntentKeys.USER_TYPE_KEY)

        binding.submitButton.setOnClickListener(clickListener)
        binding.sendCodeButton.setOnClickListener(clickListener)
        binding.viewTitle.backIcon.setOnClickListener(this::closeOnClick)

        // Only type "2" changes the hint, so the input asks for a phone number, which the send
        // branch then encrypts.
        if (userType == "2") {
            //绑定手机号码
            binding.submitButton.text = "绑定"
            binding.viewTitle.titleText.text = "绑定手机"
            binding.emailInput.hint = "请输入手机号"
        } else if (userType == "3") {
            //忘记密码
            binding.submitButton.text = "修改密码"
            binding.viewTitle.titleText.text = "忘记密码"
        }


    }
    /**
     * This handles only the code requests. Loading shows the overlay and Complete hides it, so each
     * loading state is closed by its matching Complete.
     */
    private inner class ResultCollector<T>(
        	private val showLoading : Boolean, private val loadingMessage : String, private val showError : Boolean
    ) : FlowCollector<ApiResult<T>> {
        	override suspend fun emit(result : ApiResult<T>) {
            		if(result is ApiLoadingResult) {
                			if(showLoading) {
                				MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                			}
                		} else if(result is ApiSuccessResult) {
                        ToastUtils.showShort("验证码已发送")
                        startCountDown()
                		} else if(result is ApiEmptyResult) {
                			/* DO NOTHING */
                		} else if(result is ApiErrorResult) {
                                LogUtils.d("请求失败 = " + result.msg + " ", result?.data.toString())
                                if(showError) {
                                    MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                                }
                		} else if(result is ApiCompleteResult) {
                			if(showLoading) { MyAppLocation.lbeventViewModel.hideLoading(loadingMessage) }
                		}
            	}
    }

    /**
     * Handles the submit results with the same loading logic as ResultCollector. On success it
     * shows a toast that depends on userType and then finishes the activity. On error it shows the
     * message right away when showError is set, and again in a toast one second later.
     */
    private inner class BindResultCollector<T>(
        	private val showLoading : Boolean, private val loadingMessage : String, private val showError : Boolean
    ) : FlowCollector<ApiResult<T>> {
        	override suspend fun emit(result : ApiResult<T>) {
            		if(result is ApiLoadingResult) {
                			if(showLoading) {
                				MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                			}
                		} else if(result is ApiSuccessResult) {

                        if (userType == "3") {
                            //忘记密码
                            ToastUtils.showShort("修改成功，请重新登录")
                        }else if (userType == "2") {
                            //绑定手机号码
                            ToastUtils.showShort("绑定成功")
                        }
                        finish()
                		} else if(result is ApiEmptyResult) {
                			/* DO NOTHING */
                		} else if(result is ApiErrorResult) {
                            LogUtils.d("请求失败 = " + result.msg + " ", result?.data.toString())
                                if(showError) {
                                    MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                                }

                            // 延迟 1 秒提示错误信息
                            val exception = result.exception
                            // The exception is captured in a local value so the delayed lambda
                            // keeps its own reference to it.
                            ThreadUtils.runOnUiThreadDelayed({ ToastUtils.showShort(exception.msg) }, 1000)
                		} else if(result is ApiCompleteResult) {
                			if(showLoading) { MyAppLocation.lbeventViewModel.hideLoading(loadingMessage) }
                		}
            	}
    }



    /**
     * Its signature matches View.OnClickListener, so the back icon can use it as a method
     * reference.
     */
    private fun closeOnClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Cancelling the timer stops any pending ticks from writing to the binding after the
        // activity is destroyed. The safe call covers the case where no code was ever sent.
        codeTimer?.cancel()
        super.onDestroy()
    }

}
