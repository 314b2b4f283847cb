/*
 * Asks the user to confirm a line switch. Confirm drops the current VpnClient connection, opens
 * LineNewActivityMy and closes the dialog. Close only dismisses it.
 */
package dialog

import android.annotation.SuppressLint
import android.view.View
import app.binding.SwitchLineBinding
import app.ui2.BaseBindingDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.lbui.main.activity.LineNewActivityMy
import de.blinkt.openvpn.core.VpnClient

// 切换线路对话框
class SwitchLineDialog : BaseBindingDialogFragment<SwitchLineBinding>() {

    @SuppressLint("NonConstantResourceId")
    private val clickListener = View.OnClickListener { v -> handleClick(v) }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismissAllowingStateLoss()

            R.id.tv_dialog_confirm -> {
                // The active connection is ended before the line list opens, so the user picks a
                // new line while disconnected.
                VpnClient.disconnect()
                ActivityUtils.startActivity(LineNewActivityMy::class.java)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        binding.closeButton.setOnClickListener(clickListener)
        binding.confirmButton.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int = R.layout.dialog_switch_line
}
