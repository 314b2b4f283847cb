/*
 * Robolectric tests drive the login screen end to end against ApiServer. Each test reaches the
 * screen through launch(first = false), which starts the app without a session, and then opens the
 * login intent that launch produces. Input goes through the binding's views and clicks go through
 * click, which first lets the 1 s debounce pass. Results are read from toasts, from the next
 * started intent through nextIntent, and from AppSettings.isSessionValid. Click order matters
 * because each click reports only the first check that fails.
 */
package com.altavo.xmjsqrj.lbui.login

import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import app.keys.IntentKeys
import app.storage.AppSettings
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RegisterActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RegisteredActivityMy
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.toast

class LoginTest : AppTest() {
    /** The login screen as a later start without a session opens it. */
    private fun loginScreen(): LoginActivityMy = open(LoginActivityMy::class.java, nextIntent(launch(first = false)))

    /**
     * Reads the target class of an explicit intent; the !! fails the test when an intent names no
     * component.
     */
    private fun screen(intent: android.content.Intent) = intent.component!!.className

    @Test
    fun goodLoginStoresSessionAndOpensMain() {
        // The account has to exist on the server before it can sign in, and signUp clears its own
        // session, so the login screen still starts signed out.
        signUp("13800000001", "secret1")
        val login = loginScreen()
        login.binding.etLoginEmail.setText("13800000001")
        login.binding.etLoginPassword.setText("secret1")
        // The agreement box must be ticked, or the login click only shows the agreement toast, as
        // the next test shows.
        click(login.binding.cbLoginImg)
        click(login.binding.rlLogin)
        assertEquals(MainActivityMy::class.java.name, screen(nextIntent(login)))
        assertTrue(AppSettings.isSessionValid)
        // A good login both stores the session and finishes the login screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun checksPhoneThenPasswordThenAgreementThenShowsServerMessage() {
        val login = loginScreen()
        // Checks run in a fixed order: empty phone, then empty password, then the unticked
        // agreement. Each click shows only the first failure, and the request reaches the server
        // only when all three pass.
        click(login.binding.rlLogin)
        assertEquals("请输入手机号", toast())
        login.binding.etLoginEmail.setText("13800000002")
        click(login.binding.rlLogin)
        assertEquals("请输入密码", toast())
        login.binding.etLoginPassword.setText("wrong")
        click(login.binding.rlLogin)
        assertEquals("请阅读并同意协议", toast())
        click(login.binding.cbLoginImg)
        click(login.binding.rlLogin)
        // The server's rejection arrives asynchronously, so idleUntil runs the looper until its
        // message is the latest toast.
        idleUntil { toast() == "账号或密码错误" }
        assertFalse(AppSettings.isSessionValid)
        // A failed login starts no screen, so nextStartedActivity is null.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun deviceIdSignInNeedsOnlyTheAgreement() {
        val login = loginScreen()
        // tvLoginCommit signs in with the device id and needs no phone or password, but the
        // agreement check still runs first.
        click(login.binding.tvLoginCommit)
        assertEquals("请阅读并同意协议", toast())
        click(login.binding.cbLoginImg)
        click(login.binding.tvLoginCommit)
        assertEquals(MainActivityMy::class.java.name, screen(nextIntent(login)))
        assertTrue(AppSettings.isSessionValid)
    }

    @Test
    fun passwordToggleAgreementLinksRegisterAndForgotPassword() {
        val login = loginScreen()
        val password = login.binding.etLoginPassword
        // Each tap on the eye icon flips the field: the first tap shows the password in plain text
        // and the second hides it again.
        click(login.binding.icPswShow)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        click(login.binding.icPswShow)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        val text = login.binding.tvAgreement
        // Every clickable span in the agreement text is clicked in turn. Each must start
        // UrlWebActivityMy, and the WebInfo title it carries is collected, so the list follows the
        // order of the spans in the text.
        val pages = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).map {
            click(text, it)
            val intent = nextIntent(login)
            assertEquals(UrlWebActivityMy::class.java.name, screen(intent))
            (intent.getSerializableExtra(IntentKeys.WEB_INFO_KEY) as WebInfo).title
        }
        assertEquals(listOf("用户协议", "隐私政策"), pages)

        click(login.binding.tvRegister)
        assertEquals(RegisterActivityMy::class.java.name, screen(nextIntent(login)))
        // Forgot password opens RegisteredActivityMy with user type "3". The bind-phone flow opens
        // the same screen with "2".
        click(login.binding.tvLoginPassword)
        val forgot = nextIntent(login)
        assertEquals(RegisteredActivityMy::class.java.name, screen(forgot))
        assertEquals("3", forgot.getStringExtra(IntentKeys.USER_TYPE_KEY))
    }
}
