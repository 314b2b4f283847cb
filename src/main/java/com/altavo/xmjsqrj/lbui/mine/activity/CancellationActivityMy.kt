/*
 * Lets the user delete their account. setupViews starts one coroutine that collects
 * viewModel.deleteAccountFlow, and each logout tap triggers deleteAccount. The results drive an
 * app-wide loading indicator and an error toast. On success they clear the session and user, open
 * the login screen and finish the open activities. The privacy text opens a web page.
 */
package com.altavo.xmjsqrj.lbui.mine.activity

import android.view.View
import androidx.activity.viewModels
import app.account.AccountViewModel
import app.binding.ActivityLogoutBinding
import app.storage.AppSettings
import app.storage.UserStore
import app.result.ApiCompleteResult
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiSuccessResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import app.ext.launch

class CancellationActivityMy : MyBaseActivity<ActivityLogoutBinding>(R.layout.activity_logout) {

    /**
     * The viewModels delegate scopes the AccountViewModel to this activity, so the flow keeps its
     * source across configuration changes.
     */
    private val viewModel by viewModels<AccountViewModel>()

    override fun setupViews() {

        // Collection is set up once. Every later deleteAccount() call reports its states
        // through deleteAccountFlow.
        launch {
            // These flags are fixed to true, so the loading and error branches below always run.
            val showLoading = true
            val loadingText = "加载中..."
            val showError = true
            viewModel.deleteAccountFlow.collect { result ->
                when (result) {
                    is ApiLoadingResult -> {
                        if (showLoading) {
                            // The indicator belongs to the shared MyAppLocation.lbeventViewModel,
                            // not to this screen. hideLoading later receives the same loadingText.
                            MyAppLocation.lbeventViewModel.showLoading(loadingText)
                        }
                    }
                    is ApiSuccessResult -> {
                        // 注销成功，清除登录信息并回到登录页
                        AppSettings.clearSession()
                        // Both the session and the stored user are cleared before the login screen
                        // is started.
                        UserStore.clearUser()

                        ActivityUtils.startActivity(LoginActivityMy::class.java)
                        // Login is started first, and then the existing activities, this one
                        // included, are finished.
                        ActivityUtils.finishAllActivities()
                    }
                    is ApiEmptyResult -> Unit
                    is ApiErrorResult -> {
                        // The log uses result.msg and result.data, while the toast shows
                        // result.exception.msg.
                        LogUtils.d("请求失败 = ${result.msg} ", result.data.toString())
                        if (showError) {
                            MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                        }
                    }
                    is ApiCompleteResult -> {
                        // The indicator opened on ApiLoadingResult is closed only here. It stays up
                        // unless the flow emits ApiCompleteResult.
                        if (showLoading) {
                            MyAppLocation.lbeventViewModel.hideLoading(loadingText)
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = "账号注销"
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick)
        binding.closeIcon.setOnClickListener(this::onCloseClick)
        binding.logoutButton.setOnClickListener(this::onLogoutClick)
        binding.privacyText.setOnClickListener(this::onPrivacyClick)
    }

    // 退回上一页
    private fun onBackClick(view: View) {
        // Back and the close icon behave the same: both just finish this activity.
        finish()
    }

    // 关闭
    private fun onCloseClick(view: View) {
        finish()
    }

    // 注销
    private fun onLogoutClick(view: View) {
        // Every tap calls deleteAccount() again. The outcome arrives through deleteAccountFlow, not as
        // a return value.
        viewModel.deleteAccount()
    }

    // 隐私协议
    private fun onPrivacyClick(view: View) {
        // WebInfo takes the page title first and then the URL.
        UrlWebActivityMy.start(
            this,
            WebInfo(
                "隐私协议",
                "https://api.android.example/static/app/privacy.html"
            )
        )
    }
}
