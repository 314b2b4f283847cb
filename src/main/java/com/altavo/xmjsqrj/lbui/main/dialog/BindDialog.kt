/*
 * Collects phone, code, name and ID card in a center popup, asks AccountViewModel to send a code
 * or check the identity, and reacts to the results. onCreate finds the views, wires the three
 * click handlers and starts one collector on codeFlow and one on loginFlow. Each collector turns
 * ApiResult states into loading, toast or dialog actions. A successful code send starts a
 * 60-second countdown that disables the send button, and onDismiss cancels it. Phone, name and ID
 * card pass through Crypto.encrypt before they reach the view model; the code is sent as typed.
 */
package com.altavo.xmjsqrj.lbui.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.result.ApiCompleteResult
import app.result.ApiErrorResult
import app.result.ApiEmptyResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.lxj.xpopup.core.CenterPopupView
import app.exception.ApiException
import kotlinx.coroutines.flow.FlowCollector
import util.Crypto
import app.ext.launch
import app.account.AccountViewModel

/**
 * Popup for binding a phone number and identity. Results arrive through the flows of viewModel,
 * which are observed from onCreate.
 */
class BindDialog(context: Context, private val viewModel: AccountViewModel) : CenterPopupView(context) {

    private lateinit var tvGoBind: TextView
    private lateinit var edCode: EditText
    private lateinit var edPhone: EditText
    private lateinit var edName: EditText
    private lateinit var edNameCode: EditText
    private lateinit var tvSend: TextView
    private lateinit var ivClose: ImageView
    /**
     * Assigned only once a code send succeeds, which is why onDismiss checks isInitialized before
     * cancelling.
     */
    private lateinit var timer: CountDownTimer

    override fun getImplLayoutId(): Int = R.layout.dialog_bind

    override fun onCreate() {
        super.onCreate()

        tvGoBind = findViewById(R.id.tv_go_bind)
        edCode = findViewById(R.id.et_code)
        edPhone = findViewById(R.id.et_phone)
        edName = findViewById(R.id.et_name)
        edNameCode = findViewById(R.id.et_name_code)
        tvSend = findViewById(R.id.tv_send)
        ivClose = findViewById(R.id.iv_close)

        // 设置事件监听
        ivClose.setOnClickListener { onCloseClick(it) }
        tvSend.setOnClickListener { onSendCodeClick(it) }
        tvGoBind.setOnClickListener { onBindClick(it) }

        // The collectors start only after the views are found, because a successful code result
        // calls startTimer, which writes to tvSend.
        launchRequests()
    }

    /**
     * The only check is that the phone field is not empty. The outcome comes back on codeFlow, not
     * as a return value.
     */
    private fun onSendCodeClick(v: View) {
        // 验证手机号
        if (edPhone.text.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        // 请求验证码
        viewModel.sendPhoneCode(Crypto.encrypt(edPhone.text.toString()))
    }

    /**
     * Checks the four fields in order and stops at the first empty one, so only one toast shows;
     * with both phone and name empty, only the phone message appears. The outcome comes back on
     * loginFlow.
     */
    private fun onBindClick(v: View) {
        // 联合验证
        if (edPhone.text.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        // 验证码
        if (edCode.text.isEmpty()) {
            ToastUtils.showShort("验证码不能为空！")
            return
        }
        // 姓名
        if (edName.text.isEmpty()) {
            ToastUtils.showShort("姓名不能为空！")
            return
        }
        // 身份证
        if (edNameCode.text.isEmpty()) {
            ToastUtils.showShort("身份证不能为空！")
            return
        }
        val phone = Crypto.encrypt(edPhone.text.toString())
        // Unlike the other three values, the code is passed on without Crypto.encrypt.
        val code = edCode.text.toString()
        val name = Crypto.encrypt(edName.text.toString())
        val idCard = Crypto.encrypt(edNameCode.text.toString())

        viewModel.verifyIdentity(phone, code, name, idCard)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Stops a running countdown so it no longer changes tvSend after the popup closes; the check
     * covers a dismissal before any code was sent.
     */
    override fun onDismiss() {
        if (::timer.isInitialized) timer.cancel()
    }

    /**
     * Builds a new 60 000 ms countdown with 1000 ms ticks and stores it in timer, so onDismiss
     * cancels the latest one.
     */
    private fun startTimer() {
        timer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, e.g. 59 400 ms left shows 59.
                val text =
                    String.format("%ds 后重新获取", millisUntilFinished / 1000)
                tvSend.text = text
                tvSend.isEnabled = false
                tvSend.isSelected = false
            }

            // When the 60 s run out, the label is restored and the button is enabled and selected
            // again.
            override fun onFinish() {
                tvSend.text = "发送验证码"
                tvSend.isEnabled = true
                tvSend.isSelected = true
                timer.cancel()
            }
        }
        timer.start()
    }

    /**
     * 观察请求结果
     */
    private fun launchRequests() {
        // 观察获取验证码
        launch {
            // Each flow runs in its own launched coroutine, so the two collectors wait on their
            // flows independently.
            viewModel.codeFlow.collect(SendCodeCallback(true, "加载中...", true, this@BindDialog))
        }
        // 观察认证结果
        launch {
            viewModel.loginFlow.collect(BindCallback(true, "加载中...", true, this@BindDialog))
        }
    }

    /**
     * Maps code-request states to the UI: loading shows the loading indicator with message and
     * complete hides it, success toasts and starts the countdown, empty does nothing, and error
     * logs and then toasts the exception message when showError is set.
     */
    private class SendCodeCallback<T>(
        private val showLoading: Boolean, private val message: String, private val showError: Boolean,
        private val dialog: BindDialog
    ) : FlowCollector<ApiResult<T>> {

        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: ApiResult<T>) {
            when (result) {
                is ApiLoadingResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.showLoading(message)
                }

                is ApiSuccessResult -> {
                    ToastUtils.showShort("验证码发送成功")
                    // The countdown starts on success rather than on click, so a failed request
                    // leaves the send button usable.
                    dialog.startTimer()
                }

                is ApiEmptyResult -> {
                }

                is ApiErrorResult -> {
                    LogUtils.d("请求失败 = " + result.msg + " ", "${result.data}")
                    if (showError) MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                }

                is ApiCompleteResult -> {
                    // Passes the same message that was given to showLoading, so the hide matches
                    // its show.
                    if (showLoading) MyAppLocation.lbeventViewModel.hideLoading(message)
                }
            }
        }
    }

    /**
     * Collector for loginFlow. A success result closes the dialog. An error result is shown
     * through showError and also shown again as a ToastRunnable after 1000 ms.
     */
    private class BindCallback<T>(
        private val showLoading: Boolean, private val message: String, private val showError: Boolean,
        private val dialog: BindDialog
    ) : FlowCollector<ApiResult<T>> {

        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }

        /**
         * Handles loading, empty and complete the same way as SendCodeCallback; only success and
         * error differ.
         */
        private suspend fun handleResult(result: ApiResult<T>) {
            when (result) {
                is ApiLoadingResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.showLoading(message)
                }

                is ApiSuccessResult -> {
                    ToastUtils.showShort("认证成功")
                    // Dismissing the popup also runs onDismiss, which cancels any running
                    // countdown.
                    dialog.dismiss()
                }

                is ApiEmptyResult -> {
                }

                is ApiErrorResult -> {
                    LogUtils.d("请求失败 = " + result.msg + " ", "${result.data}")
                    if (showError) MyAppLocation.lbeventViewModel.showToast(result.exception.msg)

                    ThreadUtils.runOnUiThreadDelayed(ToastRunnable(result.exception), 1000)
                }

                is ApiCompleteResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.hideLoading(message)
                }
            }
        }
    }

    /**
     * Keeps the exception so its message can be shown later from the delayed UI-thread post in
     * BindCallback.
     */
    private class ToastRunnable(private val exception: ApiException) : Runnable {
        override fun run() {
            ToastUtils.showShort(exception.msg)
        }
    }
}
