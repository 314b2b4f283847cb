/*
 * Drives the registration screen: a title bar, a password field with a visibility toggle, an
 * agreement checkbox, and agreement text whose two bracketed tags become tappable links to web
 * pages. loadData wires the views' clicks into one listener, and handleClick debounces each view
 * for one second before acting on the view id. Depending on the id, it toggles state, validates
 * the inputs and then asks LoginViewModel to log in or fetch a token by device ID, or opens an
 * agreement page. setupViews collects the view model's tokenFlow through ResultCollector. On
 * success, ResultCollector stores the token as the session and swaps this screen for the main one;
 * on error, it shows the message.
 */
package com.altavo.xmjsqrj.lbui.login.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.ActivityRegisterBinding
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
import app.ext.launch
import app.exception.ApiException
import kotlinx.coroutines.flow.FlowCollector
import me.jessyan.autosize.internal.CustomAdapt
import app.result.ApiCompleteResult
import app.result.ApiErrorResult
import app.result.ApiEmptyResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import app.storage.AppSettings
import app.account.LoginViewModel

/**
 * 注册页面
 */
class RegisterActivityMy : MyBaseActivity<ActivityRegisterBinding>(R.layout.activity_register), CustomAdapt {

    /**
     * Flipped by the checkbox branch of handleClick and copied into the checkbox's selected state;
     * the submit branches read isSelected, not this field.
     */
    private var agreementChecked = false
    /**
     * Builds LoginViewModel from this activity's ViewModelStore and default factory on the first
     * read of value, then hands back that same instance; it is read through the viewModel getter.
     */
    private val viewModelLazy = ViewModelLazy(
        LoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    // 协议标签列表
    private val protocolTags = ArrayList<String>()

    /**
     * 高亮显示指定内容
     */
    private fun highlightTags(content: String, redTag: List<String>): CharSequence {
        // Empty text returns an empty string, so no spans are built.
        if (TextUtils.isEmpty(content)) return ""

        val spannableString = SpannableStringBuilder(content)
        for (tab in redTag) {
            // For each tag, every start index is tried with case-sensitive regionMatches, so each
            // occurrence gets its own span; e.g. a 6-character tag found at index 3 covers [3, 9).
            for (i in content.indices) {
                if (content.regionMatches(i, tab, 0, tab.length, false)) {
                    spannableString.setSpan(
                        ClickableUrlSpan(tab, this@RegisterActivityMy),
                        i,
                        i + tab.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

    /**
     * True while the password shows as plain text; only the toggle branch of handleClick changes
     * it.
     */
    private var passwordVisible = false

    override fun loadData() {
        // 设置沉浸式布局
        BarUtils.addMarginTopEqualStatusBarHeight(binding.viewTitle.titleLayout)
        binding.viewTitle.titleText.text = "注册"

        // 设置点击事件
        binding.viewTitle.backIcon.setOnClickListener { handleBackClick(it) }
        // All four views share clickListener, so they pass through the same debounce and id
        // dispatch in handleClick.
        binding.passwordToggle.setOnClickListener { clickListener.onClick(it) }
        binding.loginButton.setOnClickListener { clickListener.onClick(it) }
        binding.loginCheckbox.setOnClickListener { clickListener.onClick(it) }
        binding.loginLayout.setOnClickListener { clickListener.onClick(it) }

        // 设置协议文本
        setupProtocolText()
    }

    private fun setupProtocolText() {
        // Reads the text already on the view, so the tags are matched against the layout's own
        // wording.
        val content: String = binding.agreementText.text.toString()
        protocolTags.add("《用户协议》")
        protocolTags.add("《隐私政策》")

        binding.agreementText.text = highlightTags(content, protocolTags)
        // Without LinkMovementMethod the ClickableUrlSpans would not receive taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 点击监听
     */
    private val clickListener = View.OnClickListener { v: View -> handleClick(v) }

    private fun handleClick(v: View) {
        // A repeat click on the same view within 1000 ms makes isValid return false, and the click
        // is dropped.
        if (!DebouncingUtils.isValid(v, 1000)) return

        when (v.id) {
            R.id.cb_login_img -> {
                // 处理协议勾选逻辑
                agreementChecked = !agreementChecked
                binding.loginCheckbox.isSelected =
                    agreementChecked
            }
            R.id.tv_login_commit -> {
                // 使用设备 ID 获取 token
                if (!binding.loginCheckbox.isSelected) {
                    ToastUtils.showShort("请阅读并同意协议")
                    return
                }
                // Runs only after the agreement check above passes; the device ID is passed on
                // unchanged.
                val uuid = DeviceUtils.getUniqueDeviceId()
                viewModel.fetchTokenByUuid(uuid)
            }
            R.id.rl_login -> {
                val account = binding.emailInput.text
                // Checks run in order phone, password, agreement; the first failure shows one
                // toast and stops the branch.
                if (account.isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                val password = binding.passwordInput.text
                if (password.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return
                }
                if (!binding.loginCheckbox.isSelected) {
                    ToastUtils.showShort("请阅读并同意协议")
                    return
                }
                viewModel.login(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
            }
            R.id.rl_user -> {
                // 用户协议点击事件
                UrlWebActivityMy.start(
                    this,
                    WebInfo("用户协议", "https://api.android.example/static/docs/register.html")
                )
            }
            R.id.rl_yinsi -> {
                // 隐私协议点击事件
                UrlWebActivityMy.start(
                    this,
                    WebInfo("隐私协议", "https://api.android.example/static/docs/privacy.html")
                )
            }
            R.id.ic_psw_show -> {
                // Each tap switches between the password mask and plain text, and mirrors the
                // state into the toggle's selected flag.
                if (passwordVisible) {
                    passwordVisible = false
                    binding.passwordToggle.isSelected = false
                    binding.passwordInput.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    passwordVisible = true
                    binding.passwordToggle.isSelected = true
                    binding.passwordInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                binding.passwordInput.setSelection(binding.passwordInput.text.toString().length)
            }
            else -> {}
        }
    }

    private val viewModel: LoginViewModel
        get() = viewModelLazy.value

    /**
     * 返回按钮点击
     */
    private fun handleBackClick(view: View) {
        finish()
    }

    override fun setupViews() {
        // The collector is built with showLoading false and showError true, so loading states stay
        // silent while errors are shown.
        launch {
            viewModel.tokenFlow.collect(ResultCollector(false, "加载中...", true, this@RegisterActivityMy))
        }
    }

    /**
     * 点击事件类
     */
    private class ClickableUrlSpan(private val text: String, private val activity: RegisterActivityMy) : ClickableSpan() {
        /**
         * Uses the same one-second per-view debounce as handleClick.
         */
        override fun onClick(view: View) {
            if (!DebouncingUtils.isValid(view, 1000)) return

            // The tag text picks the page: a tag containing the user-agreement word opens the
            // first page, one with the privacy word opens the second, and any other tag does
            // nothing.
            if (text.contains("用户")) {
                UrlWebActivityMy.start(
                    activity,
                    WebInfo("用户协议", "https://api.android.example/static/docs/register.html")
                )
            } else if (text.contains("隐私")) {
                UrlWebActivityMy.start(
                    activity,
                    WebInfo("隐私政策", "https://api.android.example/static/docs/privacy.html")
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Sets the link color from resources and drops the underline, overriding the default
            // link styling applied by super.
            ds.color = activity.resources.getColor(R.color.color_F9E5BE)
            ds.isUnderlineText = false
        }
    }

    /**
     * 结果收集器
     */
    private class ResultCollector<T>(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showError: Boolean,
        private val activity: RegisterActivityMy
    ) : FlowCollector<ApiResult<T>> {

        override suspend fun emit(value: ApiResult<T>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: ApiResult<T>) {
            when (result) {
                is ApiLoadingResult -> {
                    // Only shows the overlay when showLoading is true; setupViews passes false, so
                    // nothing appears here.
                    if (showLoading) {
                        MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                    }
                }
                is ApiSuccessResult -> {
                    // data is cast to TokenBean, and its token is saved as AppSettings.session
                    // before the main screen starts and this activity is finished.
                    val token = result.data as TokenBean?
                    AppSettings.session = token!!.token
                    ActivityUtils.startActivity(MainActivityMy::class.java)
                    ActivityUtils.finishActivity(activity)
                }
                is ApiEmptyResult -> {
                    // 不做处理
                }
                is ApiErrorResult -> {
                    // Logs the result's msg together with its data.
                    LogUtils.d("请求失败 = ${result.msg} ", result.data.toString())
                    if (showError) {
                        // Uses the exception's msg, not the result's msg logged above.
                        MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                    }
                    val error = result.exception
                    // The same exception's message is also posted as a short toast on the main
                    // thread 500 ms later through ToastRunnable.
                    ThreadUtils.runOnUiThreadDelayed(ToastRunnable(error), 500)
                }
                is ApiCompleteResult -> {
                    // Mirrors the loading branch: the overlay is hidden only when showLoading is
                    // true.
                    if (showLoading) {
                        MyAppLocation.lbeventViewModel.hideLoading(loadingMessage)
                    }
                }
            }
        }
    }

    /**
     * Wraps one ApiException so its message can be shown later from a posted Runnable.
     */
    private class ToastRunnable(private val exception: ApiException) : Runnable {
        override fun run() {
            ToastUtils.showShort(exception.msg)
        }
    }

    override fun getSizeInDp(): Float {
        // 以高度 812dp 为设计尺寸
        return 812f
    }

    /**
     * Returning false tells AutoSize to scale by screen height, so getSizeInDp is read as a design
     * height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
