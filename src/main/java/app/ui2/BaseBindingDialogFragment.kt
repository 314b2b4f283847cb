/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass and calls
 * initView once binding is set. On each resume it makes the window full-screen with a transparent
 * background, so the layout draws its own backdrop. Cancelability is fixed to false here, so back
 * presses and outside touches do not close the dialog.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialogFragment<DB : ViewDataBinding> : DialogFragment(), DialogInterface.OnKeyListener {

    lateinit var binding: DB

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the dialog adds
        // the root view itself. Subclasses may touch binding from initView onward.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
        // The key listener is installed only when the dialog is cancelable. Once installed, it
        // consumes the back key.
        if (isCancelable) {
            dialog?.setOnKeyListener(this)
        }
    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Returning true for KEYCODE_BACK marks the event as handled, so the dialog does not react to
     * it.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
