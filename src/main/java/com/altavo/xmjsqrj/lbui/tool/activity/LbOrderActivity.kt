package com.altavo.xmjsqrj.lbui.tool.activity

import androidx.activity.viewModels
import app.binding.ListBinding
import com.blankj.utilcode.util.e_2
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.lbui.tool.adapter.OrderListAdapter
import util.launchInLifecycle
import app.account.AppViewModel

class LbOrderActivity : MyBaseActivity<ListBinding>(R.layout.activity_order) {

    private val viewModel by viewModels<AppViewModel>()
    internal var orders = mutableListOf<OrderBean>()
    /**
     * Built on first use around the list held then; later results replace orders and refill it
     * through setList, so the same adapter is kept instead of being rebuilt.
     */
    internal val adapter by lazy {
        OrderListAdapter(orders).apply {
            animationEnable = false
        }
    }

    override fun setupViews() {
        viewModel.loadOrders()
        launchInLifecycle {
            // Each state from orderState goes to the collector, which fills this screen's list and
            // shows loading and errors.
            viewModel.orderState.a(
                LoadStateCollector<List<OrderBean>>(
                    showLoading = true,
                    loadingMessage = "加载中...",
                    reportError = true,
                    lbOrderActivity = this@LbOrderActivity
                )
            )
        }
    }

    override fun loadData() {
        e_2.a(mBinding.titleBar.titleBarLayout)
        mBinding.titleBar.tvTitle.text = "订单记录"
        mBinding.titleBar.ivTitleBack.setOnClickListener {
            finish()
        }
        mBinding.recyclerView.itemAnimator?.w(0L)
        // With no item animator, refilled rows appear without animation.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.adapter = adapter
    }
}
