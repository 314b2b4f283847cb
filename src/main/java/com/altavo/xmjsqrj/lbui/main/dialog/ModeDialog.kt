/*
 * Lets the user pick one of two speed modes in a popup. The stored AppSettings.speedType decides
 * which check icon shows first. Tapping a row puts its mode in a local field, swaps the icons and
 * closes the popup. Callers read the choice through getType; nothing here writes it back to
 * AppSettings.
 */
package com.altavo.xmjsqrj.lbui.main.dialog

import android.content.Context
import android.view.View
import com.altavo.bjjsqrj.R
import com.lxj.xpopup.core.CenterPopupView
import app.storage.AppSettings
import app.binding.DialogModeBinding

class ModeDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogModeBinding
    private var mode = 0 // 0 或者 1

    override fun onCreate() {
        super.onCreate()
        binding = DialogModeBinding.bind(popupImplView)
        mode = AppSettings.speedType
        // A stored 0 marks the second row and any other value marks the first, e.g. a stored 1
        // shows firstIcon.
        if (AppSettings.speedType == 0) {
            binding.firstIcon.visibility = View.GONE
            binding.secondIcon.visibility = View.VISIBLE
        } else {
            binding.firstIcon.visibility = View.VISIBLE
            binding.secondIcon.visibility = View.GONE
        }

        binding.secondLayout.setOnClickListener { onModeZeroClick(it) }
        binding.firstLayout.setOnClickListener { onModeOneClick(it) }
    }

    /**
     * Returns the stored setting until a row is tapped, then the tapped mode; both row taps also
     * dismiss the popup.
     */
    fun getType(): Int {
        return mode
    }

    /**
     * The first row stands for mode 1 and the second for mode 0, the reverse of their on-screen
     * order.
     */
    private fun onModeOneClick(v: View) {
        mode = 1
        binding.firstIcon.visibility = View.VISIBLE
        binding.secondIcon.visibility = View.GONE
        dismiss()
    }

    private fun onModeZeroClick(v: View) {
        mode = 0
        binding.firstIcon.visibility = View.GONE
        binding.secondIcon.visibility = View.VISIBLE
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_mode
}
