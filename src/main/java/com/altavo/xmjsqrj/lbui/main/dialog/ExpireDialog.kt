/*
 * Shows a dialog whose background image comes from an ExpireBean passed in the fragment arguments.
 * Tapping the image posts an Int on the "to_buy" LiveEventBus channel and closes the dialog, while
 * the close icon only closes it. Create it through newInstance, because initView reads the bean
 * back from the arguments under the "data" key.
 */
package com.altavo.xmjsqrj.lbui.main.dialog

import android.os.Bundle
import android.view.View
import app.binding.DialogCloseBinding
import app.storage.AppSettings
import app.ui2.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.ExpireBean

class ExpireDialog : BaseBindingDialogFragment<DialogCloseBinding>() {
    /**
     * Stays null until initView reads it from the arguments.
     */
    private var expireBean: ExpireBean? = null

    companion object {
        fun newInstance(expireBean: ExpireBean): ExpireDialog {

            val args = Bundle()
            // The key "data" must match the one read in initView.
            args.putSerializable("data", expireBean)
            val fragment = ExpireDialog()
            fragment.arguments = args
            return fragment
        }
    }

    // 跳转购买
    private fun onConfirmClick(view: View) {
        // The value is chosen when the image is tapped: mTwo equal to exactly "on" posts 2, and
        // any other value posts 1.
        if (AppSettings.init.mTwo == "on") {
            LiveEventBus.get<Int>("to_buy").post(2)
        } else {
            LiveEventBus.get<Int>("to_buy").post(1)
        }

        dismiss()
    }

    override fun initView() {
        // requireArguments() throws if the dialog was built without arguments. A missing "data"
        // entry gives null, and Glide then gets a null model.
        expireBean = requireArguments().getSerializable("data") as ExpireBean?

        Glide.with(requireActivity())
            .load(
                expireBean?.img
            ).into(binding.backgroundImage)

        binding.closeIcon.setOnClickListener(this::onCloseClick)
        binding.backgroundImage.setOnClickListener(this::onConfirmClick)
    }

    // 关闭弹框
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exprie
    }

}
