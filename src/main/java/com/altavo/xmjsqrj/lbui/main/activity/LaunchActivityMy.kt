/*
 * Startup screen that waits for the user's agreement, loads init data, then either fetches a token
 * or opens the login screen. setupViews first starts two collectors: requestInit on
 * appViewModel.initState and requestLogin on loginViewModel.tokenFlow. Only after that does it
 * trigger loadInit, right away if agreement is already stored, otherwise when an "agreement" event
 * arrives with true. Init success stores the data and calls routeNextPage, while init failure ends
 * in an exit-only dialog. Token success saves the session and opens MainActivityMy, token failure
 * opens LoginActivityMy, and both call finish.
 */
package com.altavo.xmjsqrj.lbui.main.activity

import android.content.DialogInterface
import android.graphics.Color
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.binding.PlainBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import app.ext.launch
import app.result.ApiCompleteResult
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiSuccessResult
import app.storage.AppSettings
import app.keys.IntentKeys
import app.account.AppViewModel
import app.account.LoginViewModel

class LaunchActivityMy :
    MyBaseActivity<PlainBinding>(
        R.layout.activity_launch
    ) {
    /**
     * Both view models are scoped to this activity.
     */
    private val appViewModel: AppViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * 初始化失败时展示不可取消的提示对话框。
     */
    private fun LaunchActivityMy.showUpdateDialog() {
        // The dialog cannot be cancelled, so its single button, which exits the app, is the only
        // way to dismiss it.
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("启动失败，请前往应用商店下载最新版本")
            .setNegativeButton("我知道了") { di: DialogInterface, i: Int ->
                this@showUpdateDialog.exitApp(
                    di,
                    i
                )
            }.setCancelable(false).create()
        dialog.show()
        // The button is looked up after show(), because AlertDialog builds its buttons only when
        // the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE)
    }

    /**
     * The parameters are unused; they only match the click listener's signature.
     */
    private fun exitApp(di: DialogInterface, i: Int) {
        AppUtils.exitApp()
    }

    override fun setupViews() {
        // Both collectors are started before any loadInit call below.
        requestInit()
        requestLogin()
        // A false value does nothing, so the screen stays as it is until a true value arrives.
        LiveEventBus.get("agreement", Boolean::class.java).observe(this) { isAgreed: Boolean ->
            onAgreementChanged(
                isAgreed
            )
        }
        if (AppSettings.isAgreed) {
            appViewModel.loadInit()
        } else {
            // Loading is deferred until the agreement event reports true through
            // onAgreementChanged.
            IntentKeys.requestAgreement(this)
        }
    }

    private fun onAgreementChanged(agreed: Boolean) {
        if (agreed) {
            appViewModel.loadInit()
        }
    }

    override fun loadData() {

    }

    /**
     * 根据登录状态获取令牌或跳转至登录页
     */
    private fun routeNextPage() {
        // A valid session takes priority over the first-run flag. For example, with isSessionValid
        // false and isFirst true, the token is requested by device id, and with both false the
        // login screen opens.
        if (AppSettings.isSessionValid) {
            loginViewModel.fetchToken()
        } else if (AppSettings.isFirst) {
            loginViewModel.fetchTokenByUuid(DeviceUtils.getUniqueDeviceId())
        } else {
            ActivityUtils.startActivity(LoginActivityMy::class.java)
            finish()
        }
    }

    private fun requestLogin() {
        launch {
            // 不显示加载框，出错时显示错误信息
            val showLoading = false
            val loadingMessage = "加载中..."
            val showError = true
            loginViewModel.tokenFlow.collect { state ->
                when (state) {
                    is ApiLoadingResult -> {
                        if (showLoading) {
                            MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                        }
                    }

                    is ApiSuccessResult -> {
                        val res = state.data
                        // Clearing isFirst means a later launch without a valid session goes to
                        // the login screen instead of retrying by device id.
                        AppSettings.isFirst = false
                        AppSettings.session = res.token
                        LogUtils.d("token", AppSettings.session)
                        ActivityUtils.startActivity(MainActivityMy::class.java)
                        finish()
                    }

                    is ApiEmptyResult -> {
                        //empty
                    }

                    is ApiErrorResult -> {
                        LogUtils.d(
                            "请求失败 = " + state.msg + " ",
                            state.data.toString()
                        )
                        if (showError) {
                            MyAppLocation.lbeventViewModel.showToast(state.exception.msg)
                        }
                        ToastUtils.showShort(state.exception.msg)
                        // Any token failure, including one from the device-id path, falls back to
                        // the login screen.
                        ActivityUtils.startActivity(LoginActivityMy::class.java)
                        finish()
                    }

                    is ApiCompleteResult -> {
                        if (showLoading) {
                            MyAppLocation.lbeventViewModel.hideLoading(loadingMessage)
                        }
                    }
                }
            }
        }
    }

    private fun requestInit() {
        launch {
            // 不显示加载框，出错时显示错误信息
            val showLoading = false
            val loadingMessage = "加载中..."
            val showError = true
            appViewModel.initState.collect { state ->
                when (state) {
                    is ApiLoadingResult -> {
                        if (showLoading) {
                            MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                        }
                    }

                    is ApiSuccessResult -> {
                        val res = state.data
                        // If the data is empty, nothing is stored and routeNextPage is not called,
                        // so the screen stays open with no dialog.
                        if (ObjectUtils.isNotEmpty(res)) {
                            LogUtils.d(res.toString())
                            AppSettings.setInit(res)
                            routeNextPage()
                        }
                    }

                    is ApiEmptyResult -> {
                        //empty
                    }

                    is ApiErrorResult -> {
                        LogUtils.d(
                            "请求失败 = " + state.msg + " ",
                            state.data.toString()
                        )
                        if (showError) {
                            MyAppLocation.lbeventViewModel.showToast(state.exception.msg)
                        }
                        // An init failure blocks startup: the user can only exit the app.
                        showUpdateDialog()
                    }

                    is ApiCompleteResult -> {
                        // This hides the loading UI only when it was shown, which never happens
                        // while showLoading is false.
                        if (showLoading) {
                            MyAppLocation.lbeventViewModel.hideLoading(loadingMessage)
                        }
                    }
                }
            }
        }
    }
}
