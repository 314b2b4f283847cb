/*
 * Runs the home screen's connect button as a chain of server calls. A tap with a chosen line sets
 * startPending and reloads user info, and onUser then shows the VIP or bind dialog or requests a
 * start session for the line's ip. The session id is stored, the line's details are fetched, and
 * connect passes their config to VpnClient with the package list for the current mode. VPN state
 * changes refresh the label and a one-second timer, and each disconnect reports the last recorded
 * byte counts under the session id.
 */
package com.altavo.xmjsqrj.lbui.main.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.account.AccountViewModel
import app.account.AppViewModel
import app.account.LineViewModel
import app.binding.SpeedBinding
import app.ext.launch
import app.result.ApiErrorResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import app.storage.AppSettings
import app.storage.UserStore
import app.ui2.BaseBindingFragment
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.helper.model.AppBean
import com.altavo.xmjsqrj.helper.model.LineData
import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.altavo.xmjsqrj.lbui.main.activity.LineNewActivityMy
import com.altavo.xmjsqrj.lbui.main.adapter.SmartSpeedAdapter
import com.altavo.xmjsqrj.lbui.main.dialog.BindDialog
import com.altavo.xmjsqrj.lbui.main.dialog.ExpireDialog
import com.altavo.xmjsqrj.lbui.main.dialog.ModeDialog
import com.altavo.xmjsqrj.lbui.main.dialog.VipDialog
import com.altavo.xmjsqrj.lbui.tool.activity.ChooseAppActivityMy
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import de.blinkt.openvpn.core.VpnClient
import dialog.SwitchLineDialog
import kotlinx.coroutines.flow.FlowCollector
import util.ImageLoader

/**
 * 功能：首页加速
 */
class SpeedFragmentMy : BaseBindingFragment<SpeedBinding>(R.layout.fragment_home), VpnClient.StateListener {

    private val appViewModel: AppViewModel by viewModels()
    private val lineViewModel: LineViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    /**
     * Built on first use with an empty list; showApps replaces its rows, and item animation is
     * off.
     */
    private val adapter by lazy { SmartSpeedAdapter(mutableListOf()).apply { animationEnable = false } }
    private val handler = Handler(Looper.getMainLooper())

    /** The session of the current connection (api/line/start), reported with its traffic on disconnect. */
    var startId = ""
        private set
    /**
     * Tunnel byte counts, refreshed by recordTraffic and sent as decimal strings when the VPN
     * reports DISCONNECTED.
     */
    private var down = 0L
    private var up = 0L
    /** Set by a tap on rl_speed: the fresh user info then decides whether to start. */
    private var startPending = false

    companion object {
        fun newInstance(): SpeedFragmentMy {
            val args = Bundle()
            val fragment = SpeedFragmentMy()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One debounced listener serves all five views, and onItemClick tells them apart by view id,
     * so those ids must match the layout's.
     */
    override fun initData() {
        binding.recyclerView.adapter = adapter
        binding.speedLayout.setOnClickListener(clickListener)
        binding.lineLayout.setOnClickListener(clickListener)
        binding.lineIcon.setOnClickListener(clickListener)
        binding.modeIcon.setOnClickListener(clickListener)
        binding.appIcon.setOnClickListener(clickListener)
        showLine()
        showApps()
        showState()
    }

    override fun initView() {
        // 选择线路
        LiveEventBus.get<LineData>("choose_line").observe(this) {
            // isChoose is set along with the line because showLine and onSpeedClick both require
            // it before they use chosenLine.
            AppSettings.chosenLine = it
            AppSettings.isChoose = true
            showLine()
        }
        // 加速应用
        LiveEventBus.get<AppBean>("white_app").observe(this) { showApps() }
        VpnClient.addStateListener(this)

        // A failed user load clears startPending, so a later load cannot start a connection left
        // over from an old tap.
        launch { accountViewModel.userInfoFlow.collect(ResultCollector({ startPending = false }, ::onUser)) }
        // BindDialog 认证成功，更新用户信息
        launch { accountViewModel.loginFlow.collect { if (it is ApiSuccessResult) LiveEventBus.get<Boolean>("update_user").post(true) } }
        launch { appViewModel.startState.collect(ResultCollector { onStart(it.id) }) }
        launch { lineViewModel.lineDetails.collect(ResultCollector { connect(it) }) }
        launch {
            appViewModel.expireState.collect(ResultCollector {
                if (it.expire == 1) ExpireDialog.newInstance(it).show(childFragmentManager, "expire")
            })
        }
        appViewModel.loadExpire()
    }

    /**
     * DebouncingUtils ignores a second tap on the same view within 1000 ms, so a fast double tap
     * cannot start two connect chains.
     */
    private val clickListener = View.OnClickListener { v ->
        if (DebouncingUtils.isValid(v, 1000)) {
            onItemClick(v)
        }
    }

    private fun onItemClick(v: View) {
        when (v.id) {
            R.id.rl_speed -> onSpeedClick()
            R.id.rl_line, R.id.iv_line -> {
                if (VpnClient.isConnected()) {
                    SwitchLineDialog().show(childFragmentManager, "switch_line")
                } else {
                    ActivityUtils.startActivity(LineNewActivityMy::class.java)
                }
            }
            R.id.iv_mode -> {
                val dialog = ModeDialog(requireContext())
                // The chosen mode is saved only when the dialog's lifecycle reaches ON_DESTROY;
                // connect reads speedType at the next start.
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) AppSettings.speedType = dialog.getType()
                })
                dialog.show()
            }
            R.id.iv_app -> ActivityUtils.startActivity(ChooseAppActivityMy::class.java)
        }
    }

    private fun onSpeedClick() {
        if (VpnClient.isConnected()) {
            // Sampling before disconnecting makes the DISCONNECTED report carry counts up to this
            // moment, not just those from the last tick.
            recordTraffic()
            VpnClient.disconnect()
            return
        }
        if (!AppSettings.isChoose || AppSettings.chosenLine == null) {
            ActivityUtils.startActivity(LineNewActivityMy::class.java)
            return
        }
        // onResume loads user info without setting this flag, so any load that finds the flag
        // clear only saves the user.
        startPending = true
        accountViewModel.loadUserInfo()
    }

    private fun onUser(user: UserInfoBean) {
        UserStore.setUser(user)
        if (!startPending) return
        startPending = false
        when {
            // Example: vip 1 with real 0 shows BindDialog, vip 0 shows VipDialog whatever real is,
            // and only vip 1 with real 1 requests a start.
            user.vip != 1 -> VipDialog(requireContext()).show()
            user.real != 1 -> BindDialog(requireContext(), accountViewModel).show()
            else -> appViewModel.loadStart(AppSettings.chosenLine!!.ip)
        }
    }

    private fun onStart(id: String) {
        // startId is kept for the traffic report in onStateChanged; chosenLine!! relies on the
        // line checked at tap time still being set.
        startId = id
        lineViewModel.fetchLineDetail(AppSettings.chosenLine!!.id)
    }

    // 模式 1 只加速选中的应用，模式 0 加速屏蔽之外的全部应用
    private fun connect(detail: LineDetailBean) {
        if (AppSettings.speedType == 1) {
            // A null package list becomes an empty string, and the list argument of the other mode
            // is always empty.
            VpnClient.connect(requireContext(), detail.config, AppSettings.speedAllowedPackages ?: "", "")
        } else {
            VpnClient.connect(requireContext(), detail.config, "", AppSettings.speedDisallowedPackages ?: "")
        }
    }

    private fun recordTraffic() {
        down = VpnClient.getBytesIn()
        up = VpnClient.getBytesOut()
    }

    override fun onStateChanged(state: VpnClient.State) {
        ThreadUtils.runOnUiThread {
            showState()
            // An empty startId means no session was granted yet, so nothing is reported.
            if (state == VpnClient.State.DISCONNECTED && startId.isNotEmpty()) {
                lineViewModel.updateLine(startId, "$down", "$up")
            }
        }
    }

    private val ticker = object : Runnable {
        override fun run() {
            recordTraffic()
            // Example: 3725000 ms gives 3725 s, shown as 01:02:05.
            val seconds = VpnClient.getConnectedMillis() / 1000
            binding.timeText.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            handler.postDelayed(this, 1000)
        }
    }

    private fun showState() {
        // Removing any pending tick first keeps a single ticker chain however often the state
        // changes.
        handler.removeCallbacks(ticker)
        if (VpnClient.isConnected()) {
            binding.stateText.text = "已连接"
            binding.speedGif.visibility = View.VISIBLE
            // Runs the first tick at once so the time shows without a one-second wait; each tick
            // then posts the next.
            ticker.run()
        } else {
            binding.stateText.text = "点击加速"
            binding.timeText.text = ""
            binding.speedGif.visibility = View.GONE
        }
    }

    private fun showLine() {
        val line = AppSettings.chosenLine
        if (!AppSettings.isChoose || line == null) return
        binding.nameText.text = line.name
        binding.pingText.text = "${line.ping} ms"
        ImageLoader.loadImage(binding.logoImage, line.logo)
    }

    private fun showApps() {
        val apps = mutableListOf<AppBean>()
        // The setting is a comma-separated package list; a null list gives no rows, and packages
        // getAppInfo cannot find are skipped.
        AppSettings.speedAllowedPackages?.split(",")?.forEach { name ->
            AppUtils.getAppInfo(name)?.let { apps.add(AppBean(it.icon, it.name, it.packageName, true)) }
        }
        adapter.setList(apps)
    }

    /** Hands a success to [onSuccess] and shows an error's message. */
    private class ResultCollector<T>(
        private val onError: () -> Unit = {},
        private val onSuccess: (T) -> Unit
    ) : FlowCollector<ApiResult<T>> {
        // Loading, Empty and Complete results are ignored; an error runs onError before its
        // message is shown as a toast.
        override suspend fun emit(value: ApiResult<T>) {
            when (value) {
                is ApiSuccessResult -> onSuccess(value.data)
                is ApiErrorResult -> {
                    onError()
                    MyAppLocation.lbeventViewModel.showToast(value.exception.msg)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        accountViewModel.loadUserInfo()
    }

    override fun onDestroyView() {
        // Both the state callback and the ticker write to binding views, so they stop here before
        // the view goes.
        VpnClient.removeStateListener(this)
        handler.removeCallbacks(ticker)
        super.onDestroyView()
    }
}
