/*
 * Base activity that inflates a data-bound layout and connects each screen to the app-wide loading
 * and toast events. The setContentView(Int) override inflates the root view, binds it as DB,
 * styles the status bar and then calls initAll, which runs loadData before setupViews. In
 * onCreate, two coroutines collect the shared LoadViewModel's loading state and toast messages,
 * showing or hiding one reused LoadingDialog and showing short toasts.
 */
package com.altavo.xmjsqrj.base

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.altavo.xmjsqrj.lbui.main.dialog.LoadingDialog
import app.ext.launch

abstract class MyBaseActivity<DB : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :
    AppCompatActivity(contentLayoutId) {


    lateinit var binding: DB

    lateinit var rootView: View

    private var loadingDialog: LoadingDialog? = null

    fun dismissLoading() {
        loadingDialog?.cancel()
    }


    protected open fun goBackOrFinish(web: WebView?) {
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }
    }

    /**
     * The dialog is built on the first call only, so a different msg or isCancel passed on later
     * calls is not applied.
     */
    fun showLoading(msg: String, isCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).withMessage(msg).withCancelable(isCancel)
        }
        loadingDialog?.show()
    }

    protected abstract fun setupViews()
    protected abstract fun loadData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoading()
        observeToast()
    }

    open fun initAll() {
        // Any exception from either step is logged and swallowed, so a failing loadData also skips
        // setupViews.
        try {
            loadData()
            setupViews()
        } catch (e: Exception) {
            LogUtils.d("Initializing failure")
            e.printStackTrace()
        }
    }

    override fun setContentView(layoutResID: Int) {
        rootView = layoutInflater.inflate(layoutResID, null)
        setContentView(rootView)
        // binding is assigned here, before initAll, so subclass loadData and setupViews can read
        // it.
        binding = DataBindingUtil.bind<DB>(rootView)!!
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .init()

        initAll()
    }

    private fun observeLoading() {
        launch {
            MyAppLocation.lbeventViewModel.loadState.collect {
                if (it.isShow) {
                    showLoading(it.message, true)
                } else {
                    dismissLoading()
                }
            }
        }
    }

    private fun observeToast() {
        launch {
            MyAppLocation.lbeventViewModel.toastMessage.collect { msg ->
                msg?.takeIf { it.length > 0 }?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    fun showDefaultLoading() {
        showLoading("加载中", false)
    }


}
