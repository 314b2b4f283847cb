package com.altavo.xmjsqrj.lbui.login.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.g0_2
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.v_2
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import app.binding.ForgotPasswordBinding
import result.ApiErrorResult
import result.ApiFinishResult
import result.ApiIdleResult
import result.ApiLoadingResult
import result.ApiSuccessResult
import util.Crypto
import util.launchOnActivity
import app.account.AccountViewModel

class RealNameActivityMy : MyBaseActivity<ForgotPasswordBinding>(R.layout.activity_realaccount) {

    private val viewModel: AccountViewModel by viewModels()
    private val clickListener = View.OnClickListener {
        doClick(this, it)
    }

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // Runs 60000 ms and ticks every 1000 ms. At 59999 ms left the label reads "59s"; the
        // button stays disabled until onFinish re-enables it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCodeButton.text = String.format("%ds 后重新获取", millisUntilFinished / 1000)
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.isSelected = false
            }

            override fun onFinish() {
                binding.sendCodeButton.text = "发送验证码"
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.isSelected = true
                countDownTimer!!.cancel()
            }
        }.start()
    }

    override fun setupViews() {
        // Each collect suspends for as long as its flow is active, so code results and
        // verification results need separate coroutines; one coroutine could not reach the second
        // collect.
        launchOnActivity(this) {
            viewModel.codeFlow.collect { result ->
                when (result) {
                    is ApiLoadingResult<*> -> MyAppLocation.instance.showLoading("加载中...")
                    is ApiSuccessResult<*> -> {
                        ToastUtils.r("验证码已发送")
                        // Only a successful send starts the 60-second lock, so a failed request
                        // leaves the button usable for an immediate retry.
                        startCountDown()
                    }
                    is ApiIdleResult<*> -> Unit
                    is ApiErrorResult<*> -> {
                        v_2.j("请求失败 = " + result.msg + " ", result.data.toString())
                        MyAppLocation.instance.showError(result.exception.errorMessage)
                    }
                    is ApiFinishResult<*> -> MyAppLocation.instance.hideLoading("加载中...")
                }
            }
        }
        launchOnActivity(this) {
            viewModel.loginFlow.collect { result ->
                when (result) {
                    is ApiLoadingResult<*> -> MyAppLocation.instance.showLoading("加载中...")
                    is ApiSuccessResult<*> -> {
                        ToastUtils.r("认证成功")
                        // A successful verification closes the screen, so nothing after this needs
                        // to reset the form.
                        finish()
                    }
                    is ApiIdleResult<*> -> Unit
                    is ApiErrorResult<*> -> {
                        v_2.j("请求失败 = " + result.msg + " ", result.data.toString())
                        MyAppLocation.instance.showError(result.exception.errorMessage)
                        val exception = result.exception
                        // Show the error message again once the loading state has been cleared
                        g0_2.f(Runnable { ToastUtils.r(exception.errorMessage) }, 1000L)
                    }
                    is ApiFinishResult<*> -> MyAppLocation.instance.hideLoading("加载中...")
                }
            }
        }
    }

    private fun doClick(activity: RealNameActivityMy, v: View) {
        if (!j_2.b(v, 1000L)) {
            return
        }
        // The commit and send buttons share one listener, so their view ids must be R.id.tv_commit
        // and R.id.tv_send; any other id falls through and the click does nothing.
        when (v.id) {
            R.id.tv_commit -> {
                // The checks run in field order and stop at the first empty one, so only one toast
                // shows per click. etEmail holds the phone number.
                if (activity.binding.etEmail.text.isEmpty()) {
                    ToastUtils.r("手机号不能为空！")
                    return
                }
                if (activity.binding.etCode.text.isEmpty()) {
                    ToastUtils.r("验证码不能为空！")
                    return
                }
                if (activity.binding.etName.text.isEmpty()) {
                    ToastUtils.r("姓名不能为空！")
                    return
                }
                if (activity.binding.etNameCode.text.isEmpty()) {
                    ToastUtils.r("身份证不能为空！")
                    return
                }
                // The phone, name and ID number are passed through Crypto.encrypt, but the code
                // goes as typed; the argument order must match verifyIdentity.
                viewModel.verifyIdentity(
                    Crypto.encrypt(activity.binding.etEmail.text.toString()),
                    activity.binding.etCode.text.toString(),
                    Crypto.encrypt(activity.binding.etName.text.toString()),
                    Crypto.encrypt(activity.binding.etNameCode.text.toString())
                )
            }
            R.id.tv_send -> {
                if (activity.binding.etEmail.text.isEmpty()) {
                    ToastUtils.r("手机号不能为空！")
                    return
                }
                // Only the phone number is checked here; the other fields are needed only on
                // commit.
                viewModel.sendPhoneCode(Crypto.encrypt(activity.binding.etEmail.text.toString()))
            }
        }
    }

    override fun loadData() {
        e_2.a(binding.viewTitle.titleBar)
        binding.commitButton.setOnClickListener(clickListener)
        binding.sendCodeButton.setOnClickListener(clickListener)
        binding.viewTitle.ivBack.setOnClickListener {
            doLeft(this, it)
        }
        binding.viewTitle.tvTitle.text = "实名认证"
    }

    private fun doLeft(activity: RealNameActivityMy, v: View?) {
        activity.finish()
    }
}
