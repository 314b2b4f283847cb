/*
 * Robolectric tests for three screens reached from the "我的" tab of the main screen: the about
 * page, the account-settings page and the account-cancellation page. Each test signs a device in
 * on the test server, opens the main screen on that tab with openMine, and taps a row. The open
 * helper turns the intent started by that tap into a live activity. The tests then check the texts
 * shown, the intents each screen starts, and the server and local state left behind. idleUntil
 * runs the main looper between a tap and any result that depends on the server.
 */
package com.altavo.xmjsqrj.lbui.mine.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.api.AuthRepository
import app.api.ServerRepository
import app.keys.IntentKeys
import app.result.ApiErrorResult
import app.storage.AppSettings
import app.storage.UserStore
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RegisteredActivityMy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.open
import testing.openMine
import testing.signIn
import testing.smsCode
import testing.toasts

class AccountScreensTest : AppTest() {

    @Test
    fun aboutShowsServiceHoursAndEmailAndCopiesTheEmail() {
        signIn()
        val (main, mine) = openMine()
        val about = open(main, mine.binding.aboutLayout) as AboutUsActivityMy
        // The value is read from the row's child at index 1, which must be a TextView or the cast
        // fails.
        fun value(row: Int) = (about.findViewById<RelativeLayout>(row).getChildAt(1) as TextView).text.toString()
        assertEquals("09:00-21:00", value(R.id.rl_work))
        assertEquals("support@service.example", value(R.id.rl_email))

        about.binding.rightIcon.performClick()
        val clipboard = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@service.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toasts().last())
    }

    @Test
    fun accountSettingsShowsTheBoundPhoneOrOffersToBindOne() {
        signIn()
        val (main, mine) = openMine()
        val settings = open(main, mine.binding.settingLayout) as BindPhoneActivityMy
        assertEquals("绑定手机", settings.binding.emailText.text.toString())
        settings.binding.bindLayout.performClick()
        val bind = shadowOf(settings).nextStartedActivity
        assertEquals(RegisteredActivityMy::class.java.name, bind.component!!.className)
        // With no phone bound, this test expects the settings row to open RegisteredActivityMy
        // with USER_TYPE_KEY set to "2".
        assertEquals("2", bind.getStringExtra(IntentKeys.USER_TYPE_KEY))

        val phone = "13800000006"
        // The test puts the phone on the account by resetting the password with that phone and a
        // code the server issued for it. It posts "update_user" and then waits until
        // UserStore.user carries the phone.
        runBlocking { AuthRepository.resetPassword(phone, smsCode(phone), "secret66").toList() }
        LiveEventBus.get<Boolean>("update_user").post(true)
        idleUntil { UserStore.user.phone == phone }
        // A new settings screen is built here rather than reusing settings, whose texts were set
        // before the phone was bound.
        val bound = Robolectric.buildActivity(BindPhoneActivityMy::class.java).setup().get()
        assertEquals(phone, bound.binding.emailText.text.toString())
        assertEquals(View.GONE, bound.binding.moreIcon.visibility)
    }

    @Test
    fun cancellationDeletesTheAccountAndReturnsToLogin() {
        val token = signIn()
        val (main, mine) = openMine()
        val cancel = open(main, mine.binding.cancellationLayout) as CancellationActivityMy
        cancel.binding.logoutButton.performClick()
        idleUntil { AppSettings.session.isEmpty() }
        assertNull(MMKV.defaultMMKV().decodeString("user"))
        assertEquals(LoginActivityMy::class.java.name, shadowOf(cancel).nextStartedActivity.component!!.className)
        assertTrue(cancel.isFinishing && main.isFinishing)

        // The old token is put back to show that the server no longer accepts it: the second
        // result emitted by fetchOrders is an ApiErrorResult with code 401.
        AppSettings.session = token
        val gone = runBlocking { ServerRepository.fetchOrders().toList()[1] } as ApiErrorResult
        assertEquals(401, gone.code)
    }
}
