/*
 * Collects a phone number, SMS code, name and ID number, and submits them through AccountViewModel
 * for identity verification. loadData wires both action buttons to one shared listener that routes
 * into doClick. doClick checks the inputs, then calls sendPhoneCode or verifyIdentity, passing the
 * phone, name and ID values through Crypto.encrypt. setupViews starts two collectors, one on
 * codeFlow and one on loginFlow, which turn each result state into a loading indicator, a toast,
 * the countdown or closing the screen. The countdown timer is the only mutable state, and
 * onDestroy cancels it.
 */
package com.altavo.xmjsqrj.lbui.login.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import app.binding.ForgotPasswordBinding
import app.result.ApiErrorResult
import app.result.ApiCompleteResult
import app.result.ApiEmptyResult
import app.result.ApiLoadingResult
import app.result.ApiSuccessResult
import util.Crypto
import app.ext.launch
import app.account.AccountViewModel

class RealNameActivityMy : MyBaseActivity<ForgotPasswordBinding>(R.layout.activity_realaccount) {

    /**
     * viewModels() ties the instance to this activity, so the flows collected in setupViews belong
     * to the same view model the click handlers call.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * One listener serves both buttons, and doClick tells them apart by the clicked view's id.
     */
    private val clickListener = View.OnClickListener {
        doClick(this, it)
    }

    /**
     * Kept so onFinish and onDestroy can cancel it; it stays null until the first successful code
     * request.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // The timer runs 60000 ms with 1000 ms ticks, and the label shows whole seconds, so with
        // 59500 ms left it reads 59.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCodeButton.text = String.format("%ds 后重新获取", millisUntilFinished / 1000)
                // Setting this on every tick keeps the button locked for the whole countdown.
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.isSelected = false
            }

            // Restores the button text and enables it again so another code can be requested.
            override fun onFinish() {
                binding.sendCodeButton.text = "发送验证码"
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.isSelected = true
                countDownTimer!!.cancel()
            }
        }.start()
    }

    override fun setupViews() {
        // Each collector runs in its own coroutine, so code-request results and verification
        // results are handled independently.
        launch {
            viewModel.codeFlow.collect { result ->
                when (result) {
                    is ApiLoadingResult<*> -> MyAppLocation.lbeventViewModel.showLoading("加载中...")
                    is ApiSuccessResult<*> -> {
                        ToastUtils.showShort("验证码已发送")
                        // The countdown starts only after a success result for the code request,
                        // not when the button is clicked.
                        startCountDown()
                    }
                    is ApiEmptyResult<*> -> Unit
                    is ApiErrorResult<*> -> {
                        // Both the message and the data are logged, while the user sees only
                        // exception.msg.
                        LogUtils.d("请求失败 = " + result.msg + " ", result.data.toString())
                        MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                    }
                    is ApiCompleteResult<*> -> MyAppLocation.lbeventViewModel.hideLoading("加载中...")
                }
            }
        }
        launch {
            viewModel.loginFlow.collect { result ->
                when (result) {
                    is ApiLoadingResult<*> -> MyAppLocation.lbeventViewModel.showLoading("加载中...")
                    is ApiSuccessResult<*> -> {
                        ToastUtils.showShort("认证成功")
                        // A successful verification closes the screen.
                        finish()
                    }
                    is ApiEmptyResult<*> -> Unit
                    is ApiErrorResult<*> -> {
                        LogUtils.d("请求失败 = " + result.msg + " ", result.data.toString())
                        MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                        val exception = result.exception
                        // Show the error message again once the loading state has been cleared
                        ThreadUtils.runOnUiThreadDelayed(Runnable { ToastUtils.showShort(exception.msg) }, 1000L)
                    }
                    is ApiCompleteResult<*> -> MyAppLocation.lbeventViewModel.hideLoading("加载中...")
                }
            }
        }
    }

    private fun doClick(activity: RealNameActivityMy, v: View) {
        // A click on the same view within 1000 ms of the last accepted one is ignored, so a double
        // tap sends one request.
        if (!DebouncingUtils.isValid(v, 1000L)) {
            return
        }
        when (v.id) {
            R.id.tv_commit -> {
                // The checks run in field order and stop at the first empty one, so only one toast
                // shows per click. emailInput holds the phone number.
                if (activity.binding.emailInput.text.isEmpty()) {
                    ToastUtils.showShort("手机号不能为空！")
                    return
                }
                if (activity.binding.codeInput.text.isEmpty()) {
                    ToastUtils.showShort("验证码不能为空！")
                    return
                }
                if (activity.binding.nameInput.text.isEmpty()) {
                    ToastUtils.showShort("姓名不能为空！")
                    return
                }
                if (activity.binding.nameCodeInput.text.isEmpty()) {
                    ToastUtils.showShort("身份证不能为空！")
                    return
                }
                // The code is sent as typed, while the phone, name and ID values go through
                // Crypto.encrypt first.
                viewModel.verifyIdentity(
                    Crypto.encrypt(activity.binding.emailInput.text.toString()),
                    activity.binding.codeInput.text.toString(),
                    Crypto.encrypt(activity.binding.nameInput.text.toString()),
                    Crypto.encrypt(activity.binding.nameCodeInput.text.toString())
                )
            }
            R.id.tv_send -> {
                // Requesting a code needs only the phone field.
                if (activity.binding.emailInput.text.isEmpty()) {
                    ToastUtils.showShort("手机号不能为空！")
                    return
                }
                viewModel.sendPhoneCode(Crypto.encrypt(activity.binding.emailInput.text.toString()))
            }
        }
    }

    override fun loadData() {
        // Adds a top margin equal to the status bar height so the title bar sits below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.viewTitle.titleLayout)
        binding.commitButton.setOnClickListener(clickListener)
        binding.sendCodeButton.setOnClickListener(clickListener)
        // The back icon only finishes the activity, through doLeft.
        binding.viewTitle.backIcon.setOnClickListener {
            doLeft(this, it)
        }
        binding.viewTitle.titleText.text = "实名认证"
    }

    private fun doLeft(activity: RealNameActivityMy, v: View?) {
        activity.finish()
    }

    override fun onDestroy() {
        // Cancels a running countdown so onTick stops touching the binding once the activity is
        // gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
