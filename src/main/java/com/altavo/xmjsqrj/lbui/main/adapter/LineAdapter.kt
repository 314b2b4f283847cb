/*
 * Shows each LineData row in item_line: the whole item goes to the layout's binding variable, then
 * the selection mark, logo image and ping label are set straight on the views.
 */
package com.altavo.xmjsqrj.lbui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.LineData
import app.binding.LineItemBinding
import util.ImageLoader

class LineAdapter(data: MutableList<LineData>) : BaseQuickAdapter<LineData, BaseDataBindingHolder<LineItemBinding>>(
    R.layout.item_line, data
) {
    override fun convert(holder: BaseDataBindingHolder<LineItemBinding>, item: LineData) {
        holder.dataBinding?.apply {
            setLineData(item)
            // Runs the pending binding now, so the values written to the views below come after
            // the layout's own binding expressions.
            executePendingBindings()
            selectIcon.isSelected = item.sel
            ImageLoader.loadImage(lineImage, item.logo)
            // The ping number becomes a label with a unit, e.g. 42 shows "42 ms".
            pingText.text = "${item.ping} ms"
        }
    }
}
