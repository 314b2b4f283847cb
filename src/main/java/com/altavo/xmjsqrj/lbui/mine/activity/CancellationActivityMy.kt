package com.altavo.xmjsqrj.lbui.mine.activity

import android.view.View
import androidx.activity.viewModels
import app.account.AccountViewModel
import databinding.ActivityLogoutBinding
import app.storage.AppSettings
import app.storage.UserStore
import net.ApiComplete
import net.ApiEmpty
import net.ApiError
import net.ApiLoading
import net.ApiSuccess
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.v_2
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import ext.launchInScope

class CancellationActivityMy : MyBaseActivity<ActivityLogoutBinding>(R.layout.activity_logout) {

    private val viewModel by viewModels<AccountViewModel>()

    override fun setupViews() {

        // Collection is set up once. Every later loadInfo() call reports its states through
        // infoFlow.
        launchInScope {
            // The same loadingText goes to showLoading and dismissLoading so the two calls pair
            // up.
            val showLoading = true
            val loadingText = "加载中..."
            val showError = true
            viewModel.infoFlow.collect { result ->
                when (result) {
                    is ApiLoading -> {
                        if (showLoading) {
                            MyAppLocation.instance.showLoading(loadingText)
                        }
                    }
                    is ApiSuccess -> {
                        // 注销成功，清除登录信息并回到登录页
                        AppSettings.clearSession()
                        UserStore.clearUser()

                        a_2.j(LoginActivityMy::class.java)
                        a_2.c()
                    }
                    is ApiEmpty -> Unit
                    is ApiError -> {
                        v_2.j("请求失败 = ${result.msg} ", result.data.toString())
                        if (showError) {
                            MyAppLocation.instance.showError(result.error.errorMsg)
                        }
                        result.error
                    }
                    is ApiComplete -> {
                        // The indicator opened on ApiLoading is closed only here. It stays up
                        // unless the flow emits ApiComplete.
                        if (showLoading) {
                            MyAppLocation.instance.dismissLoading(loadingText)
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        e_2.a(binding.titleBar.statusBar)
        binding.titleBar.titleText.text = "账号注销"
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick)
        binding.closeIcon.setOnClickListener(this::onCloseClick)
        binding.logoutButton.setOnClickListener(this::onLogoutClick)
        binding.privacyText.setOnClickListener(this::onPrivacyClick)
    }

    // 退回上一页
    private fun onBackClick(view: View) {
        finish()
    }

    // 关闭
    private fun onCloseClick(view: View) {
        finish()
    }

    // 注销
    private fun onLogoutClick(view: View) {
        // Every tap calls loadInfo() again. The outcome arrives through infoFlow, not as a return
        // value.
        viewModel.loadInfo()
    }

    // 隐私协议
    private fun onPrivacyClick(view: View) {
        UrlWebActivityMy.start(
            this,
            WebInfo(
                "隐私协议",
                "https://api.android.example/static/app/privacy.html"
            )
        )
    }
}
