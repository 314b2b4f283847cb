/*
 * Shows each AppBean in item_speedapp: the item is bound through setApp, the switch icon is marked
 * selected when the app's check flag is set, and its icon loads with 6-pixel rounded corners.
 */
package com.altavo.xmjsqrj.lbui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.AppBean
import app.binding.AppItemBinding
import util.ImageLoader

class SpeedAppAdapter(data: MutableList<AppBean>) : BaseQuickAdapter<AppBean, BaseDataBindingHolder<AppItemBinding>>(
    R.layout.item_speedapp, data
) {
    override fun convert(holder: BaseDataBindingHolder<AppItemBinding>, item: AppBean) {
        holder.dataBinding?.apply {
            // Same as in SmartSpeedAdapter: the cache size follows the row's adapter position, so
            // position 0 sets a cache of 0.
            recyclerView.setItemViewCacheSize(holder.bindingAdapterPosition)
            setApp(item)
            executePendingBindings()
            // Setting isSelected after executePendingBindings means this value stands over
            // anything the layout sets for switchIcon.
            switchIcon.isSelected = item.check
            ImageLoader.loadRoundImage(appIcon, item.icon, 6f)
        }
    }
}
