/*
 * Tests the launch screen's path from privacy consent to the next screen under Robolectric. On a
 * first start the PrivacyDialog shows. Its links open the agreement pages, and its confirm stores
 * consent, fetches init, signs in by device id and opens the main screen. Closing the dialog, or a
 * failed init, must ask to exit, which exits() catches with a SecurityManager. Once consent is
 * given, routing opens main for a session the server renews, and login otherwise.
 */
package com.altavo.xmjsqrj

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.TokenRepository
import app.keys.IntentKeys
import app.storage.AppSettings
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.nextIntent
import com.altavo.xmjsqrj.lbui.main.activity.LaunchActivityMy
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import dialog.PrivacyDialog
import java.security.Permission
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import testing.AppTest
import testing.toast

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {
    @Test
    fun firstStartShowsPrivacyDialogOverLaunchScreen() {
        val activity = Robolectric.buildActivity(LaunchActivityMy::class.java).setup().get()
        // Runs the posted work so the dialog fragment is attached and showing.
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        assertTrue(privacy.dialog!!.isShowing)

        // the two highlighted links open the agreement pages
        val text = privacy.binding.contentText
        // Clicks each ClickableSpan in the order it appears in the text and collects the title of
        // the web page it opens.
        val pages = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).map {
            it.onClick(text)
            // A second of looper time lets a posted or delayed start go out before the intent is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(UrlWebActivityMy::class.java.name, intent.component!!.className)
            (intent.getSerializableExtra(IntentKeys.WEB_INFO_KEY) as WebInfo).title
        }
        assertEquals(listOf("用户协议", "隐私政策"), pages)

        // confirm stores the consent, and the launch goes on: init, device-id sign-in, main screen
        privacy.binding.confirmButton.performClick()
        assertTrue(AppSettings.isAgreed)
        // The main screen comes next even though no session was stored, so the device-id sign-in
        // succeeded.
        assertEquals(MainActivityMy::class.java.name, nextScreen(activity))
        assertFalse(privacy.dialog?.isShowing ?: false)
        // The init answer is kept in settings; its support email field must hold the server's
        // value.
        assertEquals("support@service.example", AppSettings.init.kefu_email)
        assertTrue(AppSettings.isSessionValid)
        // The first-start flag is cleared once the launch has gone through.
        assertFalse(AppSettings.isFirst)
    }

    private fun launch(): LaunchActivityMy {
        val activity = Robolectric.buildActivity(LaunchActivityMy::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Only the class name of the intent that nextIntent returns for the activity is compared.
     */
    private fun nextScreen(activity: Activity): String? = nextIntent(activity).component?.className

    /** Runs [block] with System.exit refused; true when the app asked to exit. */
    private fun exits(block: () -> Unit): Boolean {
        var asked = false
        val old = System.getSecurityManager()
        // checkPermission allows everything, so installing the manager and all other checks pass;
        // only checkExit refuses, recording the request and throwing so the JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                asked = true
                throw SecurityException("exit")
            }
        })
        try {
            block()
            // Idling inside the try also catches an exit that runs later from the looper.
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally even if block throws something else, so later tests run with the
            // old manager.
            System.setSecurityManager(old)
        }
        // Reports whether an exit was requested, not whether an exception was caught.
        return asked
    }

    @Test
    fun privacyDialogComesBackWhenTheLaunchScreenIsRecreatedAndItsConfirmGoesOn() {
        val controller = Robolectric.buildActivity(LaunchActivityMy::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // the restored dialog comes first; the new screen asks for consent once more behind it
        val privacy = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().first()
        assertTrue(privacy.dialog!!.isShowing)
        privacy.binding.confirmButton.performClick()
        assertEquals(MainActivityMy::class.java.name, nextScreen(activity))
    }

    @Test
    fun closingThePrivacyDialogExitsWithoutConsent() {
        val activity = launch()
        val privacy = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        // The close button must ask to exit; exits() refuses and catches it.
        assertTrue(exits { privacy.binding.closeButton.performClick() })
        assertTrue(activity.isFinishing)
        // Closing stores no consent.
        assertFalse(AppSettings.isAgreed)
    }

    @Test
    fun routingOrderValidSessionThenFirstStartThenLogin() {
        // With consent given and no first start, the dialog is skipped and routing depends only on
        // the session.
        AppSettings.setAgreed(true)
        AppSettings.isFirst = false
        // neither a session nor a first start: init is stored, then the login screen
        assertEquals(LoginActivityMy::class.java.name, nextScreen(launch()))
        assertEquals("support@service.example", AppSettings.init.kefu_email)

        // a session the server does not know fails to renew: its message, then the login screen
        AppSettings.session = "stale"
        assertEquals(LoginActivityMy::class.java.name, nextScreen(launch()))
        // toast() reads the toast shown; it is the same server message for a missing login that
        // RepositoryTest expects.
        assertEquals("请先登录", toast())

        // a valid session is renewed and opens the main screen
        val old = runBlocking { TokenRepository.fetchTokenByUuid("device-a").toList() }[1].data!!.token
        AppSettings.session = old
        assertEquals(MainActivityMy::class.java.name, nextScreen(launch()))
        // Renewal replaces the stored token with a new one.
        assertNotEquals(old, AppSettings.session)
        assertTrue(AppSettings.isSessionValid)
    }

    @Test
    fun initFailureShowsBlockingDialogWhoseButtonExits() {
        AppSettings.setAgreed(true)
        // With the server stopped, the init request fails.
        ApiServer.stop()
        val activity = launch()
        // The dialog only appears after the request fails, so this waits for it instead of idling
        // once.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("启动失败，请前往应用商店下载最新版本", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Not cancelable: back or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)
        // The negative button must ask to exit.
        assertTrue(exits { dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() })
        assertTrue(activity.isFinishing)
    }
}
