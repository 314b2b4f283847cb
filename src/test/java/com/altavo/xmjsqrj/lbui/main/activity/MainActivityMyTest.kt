/*
 * Tests MainActivityMy's tabs, the to_buy event, the double back press that exits, and the update
 * dialog with its download. start signs in, builds the activity and waits for the page fragment
 * tagged f2, so later lookups by tag find it. exits turns System.exit into a SecurityException so
 * that an exit can be observed. The update tests offer versions through ApiServer and check the
 * file in DownloadDirectory.
 */
package com.altavo.xmjsqrj.lbui.main.activity

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.keys.DownloadDirectory
import app.keys.IntentKeys
import app.ui.BuyFragment
import app.ui.MineFragment
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.AppUpdateDialog
import java.io.File
import java.net.ServerSocket
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import testing.AppTest
import testing.signIn
import testing.toasts

class MainActivityMyTest : AppTest() {
    private fun start(): MainActivityMy {
        signIn()
        val activity = Robolectric.buildActivity(MainActivityMy::class.java).setup().get()
        // Pager fragments are found by the tag f plus their position, as with f1 and f2 here.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f2") != null }
        return activity
    }

    private fun icon(activity: MainActivityMy, tab: Int) =
        shadowOf(activity.binding.tabLayout.getIconView(tab).drawable).createdFromResId

    @Test
    fun tabTapAndToBuyEventSwitchPagerAndTabs() {
        val activity = start()
        val tabs = activity.binding.tabLayout
        assertEquals(listOf("首页", "会员", "我的"), (0..2).map { tabs.getTitleView(it).text.toString() })
        assertEquals(listOf(R.mipmap.home_sel, R.mipmap.vip_unsel, R.mipmap.mine_unsel), (0..2).map { icon(activity, it) })

        (tabs.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The click just above taps the third child of the tab layout's first child, which should
        // select the mine page; waiting for f2 to resume confirms the pager moved.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f2")!!.lifecycle.currentState == Lifecycle.State.RESUMED }
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f2") is MineFragment)
        assertEquals(listOf(R.mipmap.home_unsel, R.mipmap.vip_unsel, R.mipmap.mine_sel), (0..2).map { icon(activity, it) })

        // Posting 1 on to_buy must move both the pager and the tab selection to the membership
        // page.
        LiveEventBus.get<Int>("to_buy").post(1)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f1")!!.lifecycle.currentState == Lifecycle.State.RESUMED }
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(1, tabs.currentTab)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f1") is BuyFragment)
    }

    @Test
    fun toBuyEventMovesTheRecreatedScreenAndLeavesTheDestroyedOne() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivityMy::class.java).setup()
        val old = controller.get()
        // After recreate, only the new activity should follow the event; the old instance stays on
        // page 0.
        controller.recreate()
        LiveEventBus.get<Int>("to_buy").post(1)
        idleUntil { controller.get().binding.viewPager.currentItem == 1 }
        assertEquals(0, old.binding.viewPager.currentItem)
    }

    @Test
    fun backToastsFirstAndExitsOnASecondPressWithinTwoSeconds() {
        val activity = start()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press is consumed and only shows the toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals(listOf("再次点击退出"), toasts().filter { it == "再次点击退出" })

        // Sleeping 2.1 s of real time lets the two-second window lapse, so the next press counts
        // as a first press again and toasts instead of exiting.
        Thread.sleep(2100)
        assertFalse(exits { activity.onKeyDown(KeyEvent.KEYCODE_BACK, back) })
        assertEquals(2, toasts().count { it == "再次点击退出" })
        assertFalse(activity.isFinishing)

        // A second press within two seconds calls System.exit, which exits catches, and finishes
        // the activity.
        assertTrue(exits { activity.onKeyDown(KeyEvent.KEYCODE_BACK, back) })
        assertTrue(activity.isFinishing)
    }

    /** Runs [block] with System.exit turned into an exception; true when it tried to exit. */
    @Suppress("DEPRECATION")
    private fun exits(block: () -> Unit): Boolean {
        // This manager allows every permission check except exit, so only System.exit throws. The
        // finally block removes it again so later code runs without it.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        return try {
            block()
            false
        } catch (e: SecurityException) {
            true
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun newerServerVersionOffersUpdateThatDownloadsAndInstalls() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Publishing 54 makes start's version check open the update dialog under the tag update.
        ApiServer.publishVersion(54)
        val activity = start()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("update") as? AppUpdateDialog)?.dialog?.isShowing == true }
        val update = activity.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog
        assertEquals("版本号1.0.54", update.binding.versionText.text.toString())
        assertEquals("修复已知问题，提升连接稳定性。", update.binding.contentText.text.toString())
        // The app's own version (53) is not offered.
        IntentKeys.handleCheckApp(activity, CheckAppBean(53, "1.0.53"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Still one dialog, so offering version 53 added none.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is AppUpdateDialog })

        // The tap shows the progress layout, and the install intent arrives only after the
        // download reaches 100.
        update.binding.updateText.performClick()
        assertEquals(View.VISIBLE, update.binding.progressLayout.visibility)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(100, update.binding.progressBar.progress)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed to the installer through the FileProvider authority.
        assertEquals("com.altavo.bjjsqrj.fileprovider", install.data!!.authority)
        val apk = File(DownloadDirectory.path(), activity.getString(R.string.app_name) + ".apk")
        // The file is saved as the app name plus .apk in the download directory, and it must hold
        // the full 64 KiB.
        assertEquals(64 * 1024L, apk.length())
    }

    @Test
    fun failedDownloadKeepsNoFileInstallsNothingAndOffersTheUpdateAgain() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = start()
        // Binding port 0 takes a free port, and closing it leaves nothing listening there, so the
        // second URL fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // the server answers 404, then no server answers at all
        for (url in listOf(System.getProperty("app.baseUrl") + "download/missing.apk", "http://127.0.0.1:$closedPort/app.apk")) {
            // Each pass offers a new dialog for version 54 with the failing URL.
            IntentKeys.handleCheckApp(activity, CheckAppBean(54, "1.0.54", "", url))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val update = activity.supportFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().last()
            update.binding.updateText.performClick()
            // After a failure the update button comes back and the progress layout hides. No file
            // is kept and no install screen starts.
            idleUntil { update.binding.updateText.visibility == View.VISIBLE }
            assertEquals(View.GONE, update.binding.progressLayout.visibility)
            assertEquals("下载失败，请重试", toasts().last())
            assertEquals(null, shadowOf(activity).peekNextStartedActivity())
            assertFalse(File(DownloadDirectory.path(), activity.getString(R.string.app_name) + ".apk").exists())
        }
    }
}
