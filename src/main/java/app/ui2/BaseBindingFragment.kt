/*
 * Base fragment that binds the view created from the constructor's layout and then runs the
 * subclass's initData and initView. It also shows or hides a loading dialog and toasts in response
 * to load-state and toast events from a shared view model. The loading dialog is created lazily,
 * reused, and dropped when the view is destroyed.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.lbui.main.dialog.LoadingDialog
import app.ext.launch

abstract class BaseBindingFragment<DB : ViewDataBinding> constructor(layoutId: Int = 0) :
    Fragment(layoutId) {

    lateinit var binding: DB
    protected abstract fun initView()

    protected abstract fun initData()

    private var loadingDialog: LoadingDialog? = null

    /**
     * The message and cancelable flag are applied only when the dialog is first built. Later calls
     * reuse the existing dialog and only show it again.
     */
    fun showLoading(msg: String, isCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
                .withMessage(msg)
                .withCancelable(isCancel)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.cancel()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog's window belongs to the activity; the next showLoading builds a new one.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the view was not inflated from a data-binding layout, for example when
        // layoutId is 0.
        binding = DataBindingUtil.bind<DB>(view)!!
        observeLoadState()
        observeToast()
        // initData runs before initView. An exception from either is printed and swallowed, so the
        // fragment stays on screen.
        try {
            initData()
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeLoadState() {

        this@BaseBindingFragment.launch {
            MyAppLocation.lbeventViewModel.loadState.collect(LoadStateCollector(this@BaseBindingFragment))
        }
    }

    private fun observeToast() {

        launch {
            MyAppLocation.lbeventViewModel.toastMessage.collect(ToastCollector)
        }
    }
}
