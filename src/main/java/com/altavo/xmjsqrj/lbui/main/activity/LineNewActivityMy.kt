package com.altavo.xmjsqrj.lbui.main.activity

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.v_2
import com.blankj.utilcode.util.x_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.LineData
import com.altavo.xmjsqrj.helper.model.LineNewBean
import com.altavo.xmjsqrj.lbui.main.adapter.LineAdapter
import api.ApiCompletionResult
import api.ApiErrorResult
import api.ApiLoadingResult
import api.ApiResult
import api.ApiStartResult
import api.ApiSuccessResult
import databinding.ActivityLinelistBinding
import flow.FlowCollector
import app.storage.AppSettings
import util.launchMain
import app.account.LineViewModel

/**
 * Shows the selectable lines; tapping one posts it on "choose_line" and closes the screen.
 */
class LineNewActivityMy : MyBaseActivity<ActivityLinelistBinding>(R.layout.activity_linelist), OnItemClickListener {

    private val viewModel by viewModels<LineViewModel>()
    /**
     * Replaced wholesale on each successful load; the click handler reads this property, so it
     * always indexes the latest list.
     */
    private var lines: MutableList<LineData> = mutableListOf()
    private val adapter by lazy {
        LineAdapter(lines).apply {
            animationEnable = false
            // Only the tapped line ends up with sel set, so at most one line is marked as chosen.
            setOnItemClickListener { adapter, view, position ->
                lines.forEach { it.sel = false }
                lines[position].sel = true
                notifyItemChanged(position)
                // Posted before finish() so observers receive the chosen LineData while this
                // screen is closing.
                LiveEventBus.get("choose_line").post(lines[position])
                finish()
            }
        }
    }

    override fun setupViews() {
        viewModel.fetchLineNews()
        launchMain(this) {
            // Loading dialog and error message are both shown here, unlike the silent update check
            // on the main screen.
            viewModel.lineNews.collect(LineLoadCollector(true, "加载中...", true))
        }
    }

    override fun loadData() {
        e_2.a(binding.titleLayout.statusBar)
        binding.titleLayout.backButton.setOnClickListener(::onBackClicked)
        // 关闭列表动画
        binding.recyclerView.itemAnimator?.w(0L)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    private inner class LineLoadCollector<T>(
        private val showLoading: Boolean,
        private val loadingText: String,
        private val showError: Boolean
    ) : FlowCollector<ApiResult<T?>> {

        override suspend fun emit(value: ApiResult<T?>) {
            handleResult(value)
        }

        /**
         * The dialog is shown on ApiLoadingResult and dismissed on ApiStartResult, and each
         * happens only when showLoading is true.
         */
        suspend fun handleResult(it: ApiResult<T?>) {
            when (it) {
                is ApiLoadingResult -> {
                    if (showLoading) MyAppLocation.getViewModelProvider().showLoadingDialog(loadingText)
                }
                is ApiSuccessResult -> {
                    // A null or non-LineNewBean payload throws here instead of showing an empty
                    // list.
                    val data = it.data as LineNewBean
                    lines = data.lists
                    lines.forEach { line ->
                        if (x_2.e(AppSettings.getChosenLine())) {
                            line.sel = AppSettings.getChosenLine()!!.id == line.id
                        }
                    }
                    binding.titleLayout.titleText.text = data.title
                    adapter.setList(lines)
                }
                is ApiCompletionResult -> {}
                is ApiErrorResult -> {
                    v_2.j("请求失败 = ${it.msg} ", it.data.toString())
                    if (showError) MyAppLocation.getViewModelProvider().showErrorMessage(it.error.errorMsg)
                    it.error
                }
                is ApiStartResult -> {
                    if (showLoading) MyAppLocation.getViewModelProvider().dismissLoadingDialog(loadingText)
                }
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        lines.forEach { it.sel = false }
        lines[position].sel = true
        this.adapter.notifyDataSetChanged()
    }

    private fun onBackClicked(view: View) {
        this@LineNewActivityMy.finish()
    }

}
