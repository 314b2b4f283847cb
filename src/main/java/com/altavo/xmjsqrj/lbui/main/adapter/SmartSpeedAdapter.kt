/*
 * Shows each AppBean in item_smart: the item is handed to the binding variable app, then its icon
 * is loaded with 16-pixel rounded corners and its package name is kept as the image view's tag.
 */
package com.altavo.xmjsqrj.lbui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.AppBean
import app.binding.SmartItemBinding
import util.ImageLoader

class SmartSpeedAdapter(data: MutableList<AppBean>) : BaseQuickAdapter<AppBean, BaseDataBindingHolder<SmartItemBinding>>(
    R.layout.item_smart, data
) {
    override fun convert(holder: BaseDataBindingHolder<SmartItemBinding>, item: AppBean) {
        holder.dataBinding?.apply {
            // The item's recyclerView view gets a cache size equal to this row's adapter position,
            // e.g. the row at position 3 sets a cache of 3.
            recyclerView.setItemViewCacheSize(holder.bindingAdapterPosition)
            app = item
            executePendingBindings()
            appImg.tag = item.packageName
            // The radius argument is 16f here, against 6f in SpeedAppAdapter.
            ImageLoader.loadRoundImage(appImg, item.icon, 16f)
        }
    }
}
