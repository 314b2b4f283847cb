/*
 * Runs a login screen that signs in either with a phone number, password and device id or with the
 * device id alone, and opens the main screen once a token arrives. loadData wires the clicks into
 * view-model calls. setupViews collects the view model's tokenFlow through LoginResultCollector,
 * which turns loading, success, error and completion results into a loading dialog, token storage,
 * navigation and toasts. Both login paths require the agreement checkbox to be selected. The
 * agreement text gets highlighted spans that open the matching agreement page.
 */
package com.altavo.xmjsqrj.lbui.login.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.TokenBean
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import app.account.LoginViewModel
import app.binding.LoginBinding
import app.storage.AppSettings
import app.ext.launch
import kotlinx.coroutines.flow.FlowCollector
import me.jessyan.autosize.internal.CustomAdapt
import app.exception.ApiException
import app.result.ApiCompleteResult
import app.result.ApiErrorResult
import app.result.ApiEmptyResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult

class LoginActivityMy : MyBaseActivity<LoginBinding>(R.layout.activity_login), CustomAdapt {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Tells whether the password field currently shows plain text; the eye icon flips it.
     */
    private var passwordVisible: Boolean = false
    /**
     * Follows the checkbox's selected flag, but the login branches read
     * binding.cbLoginImg.isSelected, not this field.
     */
    private var agreementChecked: Boolean = false
    /**
     * Holds the keywords that become clickable spans; setupAgreementText appends to it on every
     * call.
     */
    private var redTags: ArrayList<String> = arrayListOf()

    /**
     * Starts collecting results as soon as the views are set up, with a "Loading..." dialog and
     * error toasts turned on, so both login paths report through this one collector.
     */
    override fun setupViews() {
        launch {
            viewModel.tokenFlow.collect(LoginResultCollector(false,"加载中...",true, this@LoginActivityMy))
        }
    }

    override fun loadData() {
        // Pushes the title bar down by the status bar height so it is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.icPswShow.setOnClickListener(clickListener)
        binding.tvRegister.setOnClickListener(clickListener)
        binding.cbLoginImg.setOnClickListener(clickListener)
        binding.tvLoginPassword.setOnClickListener(clickListener)
        binding.tvLoginCommit.setOnClickListener(clickListener)
        binding.rlLogin.setOnClickListener(clickListener)
        setupAgreementText()
    }

    /**
     * Serves every view registered in loadData. A click within 1000 ms of that view's last
     * accepted click is ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        if (!DebouncingUtils.isValid(view, 1000L)) return@OnClickListener
        when (view.id) {
            R.id.cb_login_img -> {
                // The selected state set here is what both login branches check.
                if (agreementChecked) {
                    agreementChecked = false
                    binding.cbLoginImg.isSelected = false
                } else {
                    agreementChecked = true
                    binding.cbLoginImg.isSelected = true
                }
            }

            // Switches the password field between masked and plain text, and the icon's selected
            // state shows the current mode.
            R.id.ic_psw_show -> {
                if (passwordVisible) {
                    passwordVisible = false
                    binding.icPswShow.isSelected = false
                    binding.etLoginPassword.transformationMethod =
                        (PasswordTransformationMethod.getInstance())
                } else {
                    passwordVisible = true
                    binding.icPswShow.isSelected = true
                    binding.etLoginPassword.transformationMethod =
                        (HideReturnsTransformationMethod.getInstance())
                }
                // Puts the cursor after the last character once the transformation has changed.
                binding.etLoginPassword.setSelection(binding.etLoginPassword.text.toString().length)
            }

            // The checks run in order (phone number, password, agreement), and the first failure
            // shows its toast and stops, so one click gives at most one message.
            R.id.rl_login -> {
                if (binding.etLoginEmail.text.isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return@OnClickListener
                }
                if (binding.etLoginPassword.text.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return@OnClickListener
                }
                if (!binding.cbLoginImg.isSelected) {
                    ToastUtils.showShort("请阅读并同意协议")
                    return@OnClickListener
                }
                // Sends the typed phone number and password with the device's unique id; the
                // result comes back through tokenFlow.
                viewModel.loginWithUuid(binding.etLoginEmail.text.toString(), binding.etLoginPassword.text.toString(),DeviceUtils.getUniqueDeviceId())
            }

            R.id.tv_login_password -> {
                RegisteredActivityMy.start(this@LoginActivityMy,"3")
            }

            R.id.tv_register -> {
                ActivityUtils.startActivity(RegisterActivityMy::class.java)
            }

            R.id.rl_yinsi -> {
                UrlWebActivityMy.start(this, WebInfo("隐私协议", "https://docs.example/static/privacy.html"))
            }

            R.id.rl_user -> {
                UrlWebActivityMy.start(this, WebInfo("用户协议", "https://docs.example/static/register.html"))
            }

            // Device-only login needs the agreement but no phone number or password.
            R.id.tv_login_commit -> {
                if (!binding.cbLoginImg.isSelected) {
                    ToastUtils.showShort("请阅读并同意协议")
                    return@OnClickListener
                }
                viewModel.fetchTokenByUuid(DeviceUtils.getUniqueDeviceId())
            }



        }
    }

    /**
     * Because isBaseOnWidth returns false, AndroidAutoSize scales this screen by height and treats
     * it as 812 dp tall.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Reads the text already on the view, so the two bracketed titles must appear in it exactly to
     * become links.
     */
    private fun setupAgreementText() {
        val content = binding.tvAgreement.text.toString()
        // Each call appends these tags again, so a second call would lay duplicate spans over the
        // same ranges.
        redTags.add("《用户协议》")
        redTags.add("《隐私政策》")
        binding.tvAgreement.text = (highlightKeywords(content, redTags)) // 将文本转换为 Spannable 对象
        binding.tvAgreement.movementMethod =
            LinkMovementMethod.getInstance() // 设置 TextView 的 MovementMethod 为 LinkMovementMethod，以便处理点击事件
    }

    /**
     * Returns the content with a clickable span over every case-sensitive match of each keyword.
     * In "我已阅读《用户协议》" the six-character keyword starts at index 4, so it gets a span from 4 to 10.
     * Empty content returns an empty string with no spans.
     */
    private fun highlightKeywords(content: String, redTag: List<String>): CharSequence {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        val builder =
            SpannableStringBuilder(content) // 创建 SpannableStringBuilder，用于对文本进行修改

        for (keyword in redTag) { // 遍历红色标记关键词列表
            // Every start index is tried, so repeated occurrences each get a span; regionMatches
            // returns false where the keyword would run past the end.
            for (i in content.indices) {
                if (content.regionMatches(
                        i, keyword, 0, keyword.length,
                        false
                    )
                ) { // 如果内容字符串中包含关键词
                    // INCLUSIVE_INCLUSIVE lets the span also cover text inserted at either edge.
                    builder.setSpan(
                        AgreementSpan(keyword, this),
                        i,
                        i + keyword.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    ) // 设置 ClickableSpan
                }
            }
        }
        return builder
    }

    /**
     * Picks the page from the keyword's text, not its position. A keyword containing neither "用户"
     * (user) nor "隐私" (privacy) gives a span that does nothing when tapped.
     */
    private class AgreementSpan(private val keyword: String ,private val activity: LoginActivityMy) : ClickableSpan() {
            override fun onClick(widget: View) {
                // Debounces on the TextView holding the span, so all its spans share one 1000 ms
                // window.
                if (!DebouncingUtils.isValid(widget, 1000L)) return
                if (keyword.contains("用户")) {
                    UrlWebActivityMy.start(activity,WebInfo("用户协议", "https://docs.example/static/register.html"))
                } else if (keyword.contains("隐私")) {
                    UrlWebActivityMy.start(activity, WebInfo("隐私政策", "https://docs.example/static/privacy.html"))
                }
            }

            /**
             * Runs whenever the span is drawn.
             */
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color = activity.resources.getColor(R.color.color_F9E5BE) // 设置点击部分的字体颜色
                ds.isUnderlineText = false // 取消下划线
            }
        }

    /**
     * Turns each ApiResult from the token flow into UI effects. showLoading and loadingText
     * control the loading dialog, and showErrorToast controls the immediate error toast.
     */
    private class LoginResultCollector<T>(private val showLoading:Boolean,
                                          private val loadingText:String,
                                          private val showErrorToast:Boolean,
                                          private val activity: LoginActivityMy): FlowCollector<ApiResult<T>>{
        /**
         * The flow waits for each value to be handled before it delivers the next one.
         */
        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }
        suspend fun handleResult(result: ApiResult<T>) {
            when (result) {
                is ApiLoadingResult -> {
                    if (showLoading) {
                        MyAppLocation.lbeventViewModel.showLoading(loadingText)
                    }
                }

                is ApiSuccessResult<*> -> {
                    // Success data must be a TokenBean. The token is saved to AppSettings.session
                    // before MainActivityMy starts, so it is in place for that screen, and then
                    // the login screen is finished.
                    val tokenInfo = result.data as TokenBean
                    AppSettings.session = tokenInfo.token
                    ActivityUtils.startActivity(MainActivityMy::class.java)
                    ActivityUtils.finishActivity(activity)
                }

                is ApiEmptyResult<*> -> {

                }

                is ApiErrorResult<*> -> {
                    LogUtils.d("请求失败 = ${result.msg} ", result.data.toString())
                    if (showErrorToast) {
                        // When showErrorToast is true, the message appears once through the event
                        // view model and again as a direct toast 500 ms later on the UI thread.
                        MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                    }
                    val error = result.exception
                    ThreadUtils.runOnUiThreadDelayed(ToastRunnable(error), 500L)
                }

                is ApiCompleteResult<*> -> {
                    // Passes the same loadingText used to show the dialog, so this call hides the
                    // dialog this collector opened.
                    if (showLoading) {
                        MyAppLocation.lbeventViewModel.hideLoading(loadingText)
                    }
                }
            }
        }
    }
    /**
     * Keeps the exception so its message can be shown after the delay.
     */
    private class ToastRunnable(private val error: ApiException) : Runnable {
        override fun run() {
            ToastUtils.showShort(error.msg)
        }
    }


}
