/*
 * Shows the about page. The title bar is pushed below the status bar, the layout is data-bound to
 * AppSettings.init, and a copy control puts the support email on the clipboard. All the wiring
 * happens in loadData, and setupViews is empty.
 */
package com.altavo.xmjsqrj.lbui.mine.activity

import android.view.View
import app.binding.AboutUsBinding
import app.storage.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity

class AboutUsActivityMy : MyBaseActivity<AboutUsBinding>(R.layout.activity_aboutinfo) {

    override fun setupViews() {

    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = "关于我们"
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick)
        // 复制邮箱
        binding.rightIcon.setOnClickListener(copyClickListener)
        // The layout binds to this shared AppSettings.init object.
        binding.setInfo(AppSettings.init)
    }

    /**
     * A property initialised when the activity is constructed, so it already exists when loadData
     * attaches it.
     */
    private val copyClickListener = View.OnClickListener { v -> onCopyEmailClick(v) }

    private fun onCopyEmailClick(view: View) {
        // Taps on the same view within 1000 ms of the last accepted tap are dropped, so a double
        // tap copies and shows the toast only once.
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return
        }
        // The listener is attached to rightIcon, so the copy only happens if that view carries the
        // id tv_copy_email. Otherwise the tap does nothing.
        if (view.id == R.id.tv_copy_email) {
            // kefu_email is read at click time from the same AppSettings.init object bound to the
            // layout.
            ClipboardUtils.copyText(AppSettings.init.kefu_email)
            ToastUtils.showShort("复制成功")
        }
    }

    // 退回上一页
    private fun onBackClick(view: View) {
        finish()
    }
}
