/*
 * Shows the user's order list. setupViews subscribes a LoadStateCollector to the view model's
 * order state, then asks for orders, and the collector pushes each successful result into this
 * activity's orders and adapter. loadData offsets the title bar by the status bar height, makes
 * its back icon finish the activity, and attaches the adapter with no item animation.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import androidx.activity.viewModels
import app.binding.ListBinding
import com.blankj.utilcode.util.BarUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.lbui.tool.adapter.OrderListAdapter
import app.ext.launch
import app.account.AppViewModel

class LbOrderActivity : MyBaseActivity<ListBinding>(R.layout.activity_order) {

    private val viewModel by viewModels<AppViewModel>()
    /**
     * LoadStateCollector reassigns this on each success; the adapter was built with the earlier
     * list and only sees the new one through setList.
     */
    internal var orders = mutableListOf<OrderBean>()
    internal val adapter by lazy {
        OrderListAdapter(orders).apply {
            animationEnable = false
        }
    }

    override fun setupViews() {
        launch {
            viewModel.orderState.collect(
                LoadStateCollector<List<OrderBean>>(
                    showLoading = true,
                    loadingMessage = "加载中...",
                    reportError = true,
                    lbOrderActivity = this@LbOrderActivity
                )
            )
        }
        // Loaded once the collector is subscribed: a response that comes back before the load
        // call returns would otherwise leave only Complete in the replay.
        viewModel.loadOrders()
    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.viewTitle.titleLayout)
        binding.viewTitle.titleText.text = "订单记录"
        binding.viewTitle.backIcon.setOnClickListener {
            finish()
        }
        binding.recyclerView.itemAnimator?.addDuration = 0
        // Nulling the animator after zeroing its add duration leaves no item animation at all when
        // the list is replaced.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }
}
