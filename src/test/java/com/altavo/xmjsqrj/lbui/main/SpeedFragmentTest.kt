/*
 * Drives the home tab, SpeedFragmentMy, inside MainActivityMy against ApiServer and VpnClient.
 * open signs in by device id and stores the init data. It can also grant membership days, verify a
 * phone and identity, and choose the first line before it builds the activity. Tests tap the
 * speed, line, mode and app controls, then check the popups, the started screens, AppSettings
 * values and the tunnel's state. State is shared through AppSettings, MMKV, LiveEventBus and the
 * server, and close disconnects VpnClient and destroys the activity after each test so a
 * connection does not carry over to the next one.
 */
package com.altavo.xmjsqrj.lbui.main

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AuthRepository
import app.api.LineRepository
import app.api.ServerRepository
import app.api.TokenRepository
import app.result.ApiResult
import app.storage.AppSettings
import app.ui.MineFragment
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.LineData
import com.altavo.xmjsqrj.lbui.main.activity.LineNewActivityMy
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import com.altavo.xmjsqrj.lbui.main.adapter.LineAdapter
import com.altavo.xmjsqrj.lbui.main.adapter.SpeedAppAdapter
import com.altavo.xmjsqrj.lbui.main.dialog.BindDialog
import com.altavo.xmjsqrj.lbui.main.dialog.ExpireDialog
import com.altavo.xmjsqrj.lbui.main.dialog.LoadingDialog
import com.altavo.xmjsqrj.lbui.main.dialog.ModeDialog
import com.altavo.xmjsqrj.lbui.main.dialog.VipDialog
import com.altavo.xmjsqrj.lbui.main.fragment.SpeedFragmentMy
import com.altavo.xmjsqrj.lbui.tool.activity.ChooseAppActivityMy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import dialog.SwitchLineDialog
import de.blinkt.openvpn.core.VpnClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import testing.AppTest
import testing.toast
import util.Crypto
import java.time.Duration
import java.time.LocalDateTime

class SpeedFragmentTest : AppTest() {
    /**
     * Kept so that recreate and destroy act on the same controller, while main reads its current
     * activity, which changes after recreate.
     */
    private lateinit var controller: ActivityController<MainActivityMy>
    private val main get() = controller.get()
    private lateinit var account: String
    /**
     * Looked up on every read, so it follows the new fragment after recreate; single fails unless
     * exactly one is present.
     */
    private val home get() = main.supportFragmentManager.fragments.filterIsInstance<SpeedFragmentMy>().single()

    @After
    fun close() {
        VpnClient.disconnect()
        // A test that fails before open never sets the controller, hence the check.
        if (::controller.isInitialized) controller.destroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> data(call: suspend () -> Flow<ApiResult<T>>): T = runBlocking { call().toList()[1].data as T }

    /** Signs this device in through the server stand-in, then opens the main screen. */
    private fun open(vipDays: Long = 0, verified: Boolean = false, line: Boolean = true) {
        // All setup goes through the repositories before the activity exists, so the screen sees a
        // signed-in account on its first load.
        AppSettings.session = data { TokenRepository.fetchTokenByUuid("device-home") }.token
        AppSettings.setInit(data { ServerRepository.fetchInit() })
        account = data { AuthRepository.getUserInfo() }.id.toString()
        // Negative days give an already expired membership, as the expire test does with -1, and
        // zero leaves the account without membership.
        if (vipDays != 0L) ApiServer.makeVip(account, LocalDateTime.now().plusDays(vipDays))
        if (verified) runBlocking {
            // The code must be sent first because lastCode returns the code the server issued for
            // PHONE. Phone, name and id number are passed encrypted.
            AuthRepository.sendSmsCode(Crypto.encrypt(PHONE)).collect()
            AuthRepository.verifyIdentity(Crypto.encrypt(PHONE), ApiServer.lastCode(PHONE)!!, Crypto.encrypt("张三"), Crypto.encrypt(ID)).collect()
        }
        if (line) {
            // Storing the first server line as chosen makes a speed tap connect instead of opening
            // the line list.
            AppSettings.chosenLine = data { LineRepository.fetchNewLines() }.lists[0]
            AppSettings.isChoose = true
        }
        controller = Robolectric.buildActivity(MainActivityMy::class.java).setup()
        // Fragment lookups through home are only made after the home tab has resumed.
        await { home.isResumed }
    }

    /** Waits longer than idleUntil's default: the server answers come slowly on a busy machine. */
    private fun await(condition: () -> Boolean) = idleUntil(30000, condition)

    /**
     * Lets 1 s pass so the debounce accepts the tap, then runs whatever the tap posted.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The popup shown now, as its own view. */
    private fun popup(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    @Test
    fun acceleratesThroughTheChosenLineAndReportsTrafficOnDisconnect() {
        install("com.example.chat")
        // chat is allowed and bank is disallowed. Mode 0 tunnels every app except the disallowed
        // ones, as the checks below show.
        AppSettings.speedAllowedPackages = "com.example.chat"
        MMKV.defaultMMKV().encode("speed_disallowed_packages", "com.example.bank")
        open(vipDays = 30, verified = true)
        tap(home.binding.speedLayout)
        await { VpnClient.isConnected() }
        // The generated config must point at the chosen line's address.
        assertTrue(VpnClient.getServer().contains("remote 203.0.113.10 1194"))
        assertEquals("已连接", home.binding.stateText.text.toString())
        assertEquals(View.VISIBLE, home.binding.speedGif.visibility)
        // mode 0 (stored default): every app but the disallowed ones
        assertTrue(VpnClient.isTunnelled("com.example.game"))
        assertFalse(VpnClient.isTunnelled("com.example.bank"))
        // 2.5 s on the looper clock shows as two whole seconds in the timer text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("00:00:02", home.binding.timeText.text.toString())

        // The byte counts are read before disconnecting. After the tap, the home tab reports them
        // to the server under home.startId, which the await compares against these values.
        val traffic = VpnClient.getBytesIn() to VpnClient.getBytesOut()
        // No extra debounce wait is needed, because 2.5 s have already passed since the last tap.
        home.binding.speedLayout.performClick()
        assertFalse(VpnClient.isConnected())
        assertEquals("点击加速", home.binding.stateText.text.toString())
        await { ApiServer.traffic(home.startId) == traffic }
        assertTrue(traffic.first > 0)
    }

    @Test
    fun speedTapAsksForALineThenVipThenVerification() {
        // Each speed tap stops at the first unmet need: no line opens the line list, no membership
        // shows VipDialog, and no verification shows BindDialog.
        open(line = false)
        tap(home.binding.speedLayout)
        assertEquals(LineNewActivityMy::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // A line reaches the home tab as a post on choose_line, the way the line list would send
        // it.
        LiveEventBus.get<LineData>("choose_line").post(data { LineRepository.fetchNewLines() }.lists[0])
        tap(home.binding.speedLayout)
        await { popup() is VipDialog }
        popup()!!.findViewById<View>(R.id.iv_go_vip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The VipDialog button moves the pager to the membership page, index 1.
        assertEquals(1, main.binding.viewPager.currentItem)

        ApiServer.makeVip(account)
        tap(home.binding.speedLayout)
        await { popup() is BindDialog }
        // Even for a member, an unverified account stays disconnected and gets the bind dialog.
        assertFalse(VpnClient.isConnected())
    }

    @Test
    fun bindDialogVerifiesThePhoneAndUpdatesTheUser() {
        open(vipDays = 30)
        tap(home.binding.speedLayout)
        await { popup() is BindDialog }
        val bind = popup()!!
        val send = bind.findViewById<TextView>(R.id.tv_send)
        // Sending with an empty phone only shows the empty-phone toast.
        send.performClick()
        await { toast() == "手机号不能为空！" }
        bind.findViewById<EditText>(R.id.et_phone).setText(PHONE)
        send.performClick()
        // The countdown text and the disabled button show that the server sent the code.
        await { send.text.endsWith("后重新获取") && !send.isEnabled }
        bind.findViewById<View>(R.id.tv_go_bind).performClick()
        await { toast() == "验证码不能为空！" }

        bind.findViewById<EditText>(R.id.et_code).setText(ApiServer.lastCode(PHONE))
        bind.findViewById<EditText>(R.id.et_name).setText("张三")
        bind.findViewById<EditText>(R.id.et_name_code).setText(ID)
        bind.findViewById<View>(R.id.tv_go_bind).performClick()
        // A successful verification closes the dialog.
        await { popup() == null }
        // the home tab's "update_user" makes the account tab reload the user
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        await { mine.binding.realNameText.text == "已认证" }
    }

    @Test
    fun choosingALineMarksTheChosenOneAndSwitchingWhileConnectedDisconnectsFirst() {
        open(vipDays = 30, verified = true)
        val list = Robolectric.buildActivity(LineNewActivityMy::class.java).setup().get()
        val adapter = list.binding.recyclerView.adapter as LineAdapter
        // The server has three lines, and only the first is marked sel because open stored it as
        // chosen.
        await { adapter.data.size == 3 }
        // the loading dialog shown while the list loaded has closed
        await { ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().let { it.isNotEmpty() && it.none { d -> d.isShowing } } }
        assertEquals(listOf(true, false, false), adapter.data.map { it.sel })
        // Tapping row 1 picks line id 2 and closes the list. Idling then delivers the choice to
        // the home tab, which shows that line's name and ping.
        row(list.binding.recyclerView, 1).performClick()
        assertTrue(list.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppSettings.chosenLine!!.id)
        assertEquals("日本 01", home.binding.nameText.text.toString())
        assertEquals("56 ms", home.binding.pingText.text.toString())

        tap(home.binding.speedLayout)
        await { VpnClient.isConnected() }
        assertTrue(VpnClient.getServer().contains("remote 203.0.113.20 1194"))
        // A line tap while connected puts SwitchLineDialog in the home tab's child fragments, not
        // in a plain dialog.
        tap(home.binding.lineLayout)
        // the dialog comes back when the screen is recreated
        controller.recreate()
        await { home.isResumed }
        val switch = home.childFragmentManager.fragments.filterIsInstance<SwitchLineDialog>().single()
        // Confirming disconnects first, then opens the line list.
        switch.binding.confirmButton.performClick()
        assertFalse(VpnClient.isConnected())
        assertEquals(LineNewActivityMy::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun modeDialogStoresTheChoiceAndModeOneTunnelsOnlyTheAllowedApps() {
        install("com.example.chat")
        AppSettings.speedAllowedPackages = "com.example.chat"
        open(vipDays = 30, verified = true)
        tap(home.binding.modeIcon)
        val mode = popup() as ModeDialog
        // iv_whole marks the stored default, mode 0, and tapping rl_game stores mode 1.
        assertEquals(View.VISIBLE, mode.findViewById<View>(R.id.iv_whole).visibility)
        mode.findViewById<View>(R.id.rl_game).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AppSettings.speedType)

        tap(home.binding.speedLayout)
        await { VpnClient.isConnected() }
        // Mode 1 tunnels only the allowed packages.
        assertTrue(VpnClient.isTunnelled("com.example.chat"))
        assertFalse(VpnClient.isTunnelled("com.example.game"))
    }

    @Test
    fun chosenAppsAreSavedAndListedOnHome() {
        install("com.example.chat", "com.example.game", "com.android.vending")
        AppSettings.speedAllowedPackages = "com.example.chat"
        open()
        assertEquals(1, home.binding.recyclerView.adapter!!.itemCount)
        tap(home.binding.appIcon)
        assertEquals(ChooseAppActivityMy::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val choose = Robolectric.buildActivity(ChooseAppActivityMy::class.java).setup().get()
        val adapter = choose.binding.recyclerView.adapter as SpeedAppAdapter
        await { adapter.data.isNotEmpty() }
        // The list holds only chat and game, so com.android.vending does not appear; chat comes
        // pre-checked from the stored list.
        assertEquals(mapOf("com.example.chat" to true, "com.example.game" to false), adapter.data.associate { it.packageName to it.check })
        val game = adapter.data.indexOfFirst { it.packageName == "com.example.game" }
        row(choose.binding.recyclerView, game).findViewById<View>(R.id.iv_switch).performClick()
        // Switching game on puts it in front of the stored comma-separated list.
        assertEquals("com.example.game,com.example.chat", AppSettings.speedAllowedPackages)
        // After a short idle the home list follows the stored setting, going from one app to two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(2, home.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun expiredMembershipShowsExpireDialogWhoseImageOpensTheVipTab() {
        open(vipDays = -1)
        // An expired membership makes the home tab show ExpireDialog under the tag expire.
        await { home.childFragmentManager.findFragmentByTag("expire") != null }
        val expire = home.childFragmentManager.findFragmentByTag("expire") as ExpireDialog
        // The background image loads asynchronously, so each wait step advances the looper 50 ms
        // until a drawable is set.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); expire.binding.backgroundImage.drawable != null }
        expire.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing dismisses the dialog and leaves the pager on the home page.
        assertEquals(0, main.binding.viewPager.currentItem)
        assertTrue(expire.dialog == null || !expire.dialog!!.isShowing)

        // A fresh dialog is built from the first one's ExpireBean argument, because the first was
        // already dismissed, so the image tap can be tested.
        val again = ExpireDialog.newInstance(expire.requireArguments().getSerializable("data") as ExpireBean)
        again.show(home.childFragmentManager, "again")
        shadowOf(Looper.getMainLooper()).idle()
        again.binding.backgroundImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the image moves the pager to the membership page and dismisses the dialog.
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(again.dialog == null || !again.dialog!!.isShowing)
    }

    /**
     * Registers each name as an installed package with the shadow package manager, using the name
     * as its label.
     */
    private fun install(vararg names: String) = names.forEach { name ->
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name }
        })
    }

    /** The row view at [position], after the list is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // The 100 ms idle lets the RecyclerView lay out so the holder exists; !! fails when the
        // row is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    companion object {
        const val PHONE = "13800000000"
        const val ID = "110101199001011234"
    }
}
