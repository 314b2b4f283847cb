/*
 * Checks the mine screen of the main activity under Robolectric, using the account that signIn
 * creates. It covers what the header shows for a plain and a VIP account, which screen each entry
 * opens, and that the real-name entry opens nothing once the account is verified. Server state is
 * changed through ApiServer and AuthRepository, and an update_user event makes the fragment load
 * the user again.
 */
package app.ui

import android.view.View
import app.api.AuthRepository
import app.keys.IntentKeys
import app.storage.AppSettings
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RealNameActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.AboutUsActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.BindPhoneActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.CancellationActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.LbOrderActivity
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import testing.AppTest
import testing.accountId
import testing.openMine
import testing.signIn
import testing.smsCode
import util.Crypto

class MineFragmentTest : AppTest() {
    private val base get() = System.getProperty("app.baseUrl")

    @Test
    fun userInfoLoadsOnResumeAndOnUpdateUser() {
        signIn()
        val id = accountId()
        val (_, mine) = openMine()
        val b = mine.binding
        assertEquals("ID $id", b.idText.text.toString())
        // For a non-VIP account, the text label and the open button show and the VIP badge is
        // hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(b.vipText, b.vipImage, b.openImage).map { it.visibility })
        assertEquals("会员享加速权益", b.stateText.text.toString())
        assertEquals("未认证", b.realNameText.text.toString())

        ApiServer.makeVip(id)
        // Posting true on the update_user channel triggers the reload; idleUntil waits until the
        // badge appears.
        LiveEventBus.get<Boolean>("update_user").post(true)
        idleUntil { b.vipImage.visibility == View.VISIBLE }
        // As a VIP, the label and open button hide and the expiry time shows.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.vipText, b.openImage, b.timeText).map { it.visibility })
        assertEquals("会员有效期：", b.stateText.text.toString())
        // The expiry must be a four-digit year, then two-digit month and day, then two-digit hour,
        // minute and second.
        assertTrue(b.timeText.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    @Suppress("DEPRECATION")
    fun entriesOpenTheirScreens() {
        val token = signIn()
        val (activity, mine) = openMine()
        val b = mine.binding
        // Each tap returns the intent it started and removes it from the queue, so one tap never
        // sees another's intent.
        fun tap(view: View) = view.performClick().let { shadowOf(activity).nextStartedActivity }
        // All web entries go to UrlWebActivityMy; only their WebInfo extra tells them apart.
        fun web(view: View) = tap(view).let {
            assertEquals(UrlWebActivityMy::class.java.name, it.component!!.className)
            it.getSerializableExtra(IntentKeys.WEB_INFO_KEY) as WebInfo
        }

        // Compared position by position with the expected classes; note that settingLayout leads
        // to the bind-phone screen.
        val screens = listOf(b.nameLayout, b.cancellationLayout, b.orderLayout, b.aboutLayout, b.settingLayout)
            .map { tap(it).component!!.className }
        assertEquals(
            listOf(RealNameActivityMy::class, CancellationActivityMy::class, LbOrderActivity::class,
                AboutUsActivityMy::class, BindPhoneActivityMy::class).map { it.java.name },
            screens
        )
        assertEquals("用户协议", web(b.userLayout).title)
        assertEquals("隐私政策", web(b.privacyLayout).title)
        // The feedback link carries the account id and the session token as query parameters, and
        // the WebInfo is compared whole.
        assertEquals(WebInfo("反馈", "${base}h5/feedback?uid=${accountId()}&token=$token"), web(b.feedbackLayout))

        b.openImage.performClick()
        // The open button switches the main pager to page 1 instead of starting a screen.
        idleUntil { activity.binding.viewPager.currentItem == 1 }

        b.logoutLayout.performClick()
        // Logout empties the stored session, opens login and finishes the main screen.
        assertEquals("", AppSettings.session)
        assertEquals(LoginActivityMy::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun realNameEntryOnlyWhenNotVerified() {
        signIn()
        val phone = "13800000006"
        runBlocking {
            // Phone, name and ID number go to the server encrypted with Crypto, while the SMS code
            // goes as it is.
            AuthRepository.verifyIdentity(
                Crypto.encrypt(phone), smsCode(phone), Crypto.encrypt("张三"), Crypto.encrypt("110101199001011234")
            ).toList()
        }
        val (activity, mine) = openMine()
        assertEquals("已认证", mine.binding.realNameText.text.toString())
        mine.binding.nameLayout.performClick()
        // Null: once the account is verified, tapping the entry starts no screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
