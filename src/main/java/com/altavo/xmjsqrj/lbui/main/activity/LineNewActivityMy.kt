/*
 * Shows the lines loaded through LineViewModel and lets the user pick one. setupViews starts
 * collecting lineNews and then requests it. Each ApiResult goes to LineLoadCollector, which drives
 * the shared loading dialog and toast on MyAppLocation.lbeventViewModel. On success it swaps in
 * the new list and marks the line whose id matches AppSettings.chosenLine. Tapping a row makes it
 * the only selected line, posts it on the "choose_line" LiveEventBus channel and closes the
 * screen.
 */
package com.altavo.xmjsqrj.lbui.main.activity

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.LineData
import com.altavo.xmjsqrj.helper.model.LineNewBean
import com.altavo.xmjsqrj.lbui.main.adapter.LineAdapter
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiCompleteResult
import app.result.ApiSuccessResult
import app.binding.ActivityLinelistBinding
import kotlinx.coroutines.flow.FlowCollector
import app.storage.AppSettings
import app.ext.launch
import app.account.LineViewModel

class LineNewActivityMy : MyBaseActivity<ActivityLinelistBinding>(R.layout.activity_linelist), OnItemClickListener {

    private val viewModel by viewModels<LineViewModel>()
    /**
     * Each successful result replaces this list rather than clearing it, so a reference taken
     * earlier keeps the old list; it stays empty until then.
     */
    private var lines: MutableList<LineData> = mutableListOf()
    private val adapter by lazy {
        LineAdapter(lines).apply {
            animationEnable = false
            // Clearing every flag first keeps at most one line selected. Only the tapped row is
            // redrawn, since the activity finishes right after posting the choice.
            setOnItemClickListener { adapter, view, position ->
                lines.forEach { it.sel = false }
                lines[position].sel = true
                notifyItemChanged(position)
                LiveEventBus.get<LineData>("choose_line").post(lines[position])
                finish()
            }
        }
    }

    override fun setupViews() {
        launch {
            viewModel.lineNews.collect(LineLoadCollector(true, "加载中...", true))
        }
        // After the collector subscribes, as in LbOrderActivity.
        viewModel.fetchLineNews()
    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.titleLayout)
        binding.titleLayout.backIcon.setOnClickListener(::onBackClicked)
        // 关闭列表动画
        binding.recyclerView.itemAnimator?.addDuration = 0
        binding.recyclerView.itemAnimator = null
        // The first read of adapter, here or in the success branch, creates it with whatever list
        // lines holds at that moment.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Turns each ApiResult from lineNews into UI effects. The flags decide whether the loading
     * dialog and the error toast appear, and setupViews passes true for both.
     */
    private inner class LineLoadCollector<T>(
        private val showLoading: Boolean,
        private val loadingText: String,
        private val showError: Boolean
    ) : FlowCollector<ApiResult<T?>> {

        override suspend fun emit(value: ApiResult<T?>) {
            handleResult(value)
        }

        /**
         * The dialog is shown on ApiLoadingResult and dismissed on ApiCompleteResult, and each
         * happens only when showLoading is true.
         */
        suspend fun handleResult(it: ApiResult<T?>) {
            when (it) {
                is ApiLoadingResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.showLoading(loadingText)
                }
                is ApiSuccessResult -> {
                    // The cast throws if the success payload is not a LineNewBean. With chosenLine
                    // id 5 and list ids 3, 5, 7, only the second line ends with sel true; with no
                    // chosen line, the sel values from the response are kept.
                    val data = it.data as LineNewBean
                    lines = data.lists
                    lines.forEach { line ->
                        if (ObjectUtils.isNotEmpty(AppSettings.chosenLine)) {
                            line.sel = AppSettings.chosenLine!!.id == line.id
                        }
                    }
                    binding.titleLayout.titleText.text = data.title
                    adapter.setList(lines)
                }
                is ApiEmptyResult -> {}
                is ApiErrorResult -> {
                    // Failures are logged in every case; only the toast depends on showError.
                    LogUtils.d("请求失败 = ${it.msg} ", it.data.toString())
                    if (showError) MyAppLocation.lbeventViewModel.showToast(it.exception.msg)
                }
                is ApiCompleteResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.hideLoading(loadingText)
                }
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Keeps the same one-selected rule as the adapter's click lambda, but redraws every row
        // and neither posts the choice nor finishes.
        lines.forEach { it.sel = false }
        lines[position].sel = true
        this.adapter.notifyDataSetChanged()
    }

    private fun onBackClicked(view: View) {
        this@LineNewActivityMy.finish()
    }

}
