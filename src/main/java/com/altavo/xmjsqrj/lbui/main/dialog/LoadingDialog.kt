/*
 * A plain Dialog that shows a message on layout_dialog_load. withMessage and withCancelable only
 * set fields, and onCreate applies them. Call them before the dialog is first shown, because later
 * calls do not update a view that already exists.
 */
package com.altavo.xmjsqrj.lbui.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.altavo.bjjsqrj.R

class LoadingDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private var message: String = "加载中..."
    private var cancelable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_load)

        findViewById<TextView>(R.id.tv_msg).text = message
        setCancelable(cancelable)
    }

    fun withMessage(content: String): LoadingDialog {
        this.message = content
        return this
    }

    fun withCancelable(isCancel: Boolean): LoadingDialog {
        this.cancelable = isCancel
        return this
    }
}
