/*
 * Binds each OrderBean in the list to an item_oder row through its generated data binding, within
 * BaseQuickAdapter's recycler list.
 */
package com.altavo.xmjsqrj.lbui.tool.adapter

import app.binding.OrderItemBinding
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OrderListAdapter(data: MutableList<OrderBean>) : BaseQuickAdapter<OrderBean, BaseDataBindingHolder<OrderItemBinding>>(
    R.layout.item_oder, data
) {
    override fun convert(holder: BaseDataBindingHolder<OrderItemBinding>, item: OrderBean) {
        holder.dataBinding?.apply {
            setOrderBean(item)
            // Applies the new bean at once, so a reused row does not briefly show the previous
            // order's values.
            executePendingBindings()
        }
    }
}
