/*
 * Tests RegisteredActivityMy in two modes: forgot password (user type "3", reached from the login
 * screen) and bind phone (user type "2", started with RegisteredActivityMy.start on a device-id
 * session). Each flow sends a code, reads it back with ApiServer.lastCode, and submits it with a
 * new password. canSignIn then asks the server whether the new phone and password pair is
 * accepted. The send button's 60 s countdown starts only when the server accepts the request, and
 * the looper's clock is advanced to run the countdown out.
 */
package com.altavo.xmjsqrj.lbui.login

import android.os.Looper
import app.keys.IntentKeys
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RegisteredActivityMy
import com.altavo.xmjsqrj.lbui.main.dialog.LoadingDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import testing.AppTest
import testing.toast

class RegisteredTest : AppTest() {
    /** Forgot password ("3"), as the login screen opens it. */
    private fun forgotScreen(): RegisteredActivityMy {
        val login = open(LoginActivityMy::class.java, nextIntent(launch(first = false)))
        click(login.binding.tvLoginPassword)
        return open(RegisteredActivityMy::class.java, nextIntent(login))
    }

    @Test
    fun forgotPasswordSendsCodeAndSetsTheNewPassword() {
        signUp("13800000004", "old4")
        val forgot = forgotScreen()
        val b = forgot.binding
        assertEquals("忘记密码", b.viewTitle.titleText.text.toString())
        assertEquals("修改密码", b.submitButton.text.toString())
        b.emailInput.setText("13800000004")
        click(b.sendCodeButton)
        idleUntil { toast() == "验证码已发送" }
        // the countdown has just started: its first tick (the clock may have moved a millisecond)
        assertTrue(b.sendCodeButton.text.toString().matches(Regex("(60|59)s 后重新获取")))
        // the global loading dialog showed while the code was sent, and is gone
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>()
        // The dialog must have been shown at least once and be closed by now.
        assertTrue(loading.isNotEmpty() && loading.none { it.isShowing })

        b.codeInput.setText(ApiServer.lastCode("13800000004"))
        b.confirmInput.setText("new4")
        click(b.submitButton)
        idleUntil { forgot.isFinishing }
        assertEquals("修改成功，请重新登录", toast())
        // canSignIn asks the server directly, so this proves the password changed there and not
        // just that the screen closed.
        assertTrue(canSignIn("13800000004", "new4"))
    }

    @Test
    fun countdownStartsOnlyOnSuccessAndAWrongCodeShowsTheError() {
        signUp("13800000005", "old5")
        val forgot = forgotScreen()
        val b = forgot.binding
        click(b.sendCodeButton)
        // With no phone entered, the server's parameter error becomes the toast, and the button
        // keeps its label and stays enabled.
        idleUntil { toast() == "参数错误: email" }
        assertEquals("发送验证码", b.sendCodeButton.text.toString())
        assertTrue(b.sendCodeButton.isEnabled)

        b.emailInput.setText("13800000005")
        click(b.sendCodeButton)
        idleUntil { !b.sendCodeButton.isEnabled }
        // Advancing the looper clock 60 s runs every countdown tick, after which the button gets
        // its label back and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("发送验证码", b.sendCodeButton.text.toString())
        assertTrue(b.sendCodeButton.isEnabled)

        b.codeInput.setText("wrong")
        b.confirmInput.setText("new5")
        click(b.submitButton)
        idleUntil { toast() == "验证码错误" }
        assertFalse(forgot.isFinishing)
        // After the code is rejected, the server must still refuse the new password.
        assertFalse(canSignIn("13800000005", "new5"))
    }

    @Test
    fun bindPhoneBindsTheSignedInAccount() {
        val launch = launch(first = true)
        nextIntent(launch) // signed in with the device id
        // start builds the intent on the launch activity, and it is read back with nextIntent so
        // its type extra can be checked before the screen opens.
        RegisteredActivityMy.start(launch, "2")
        val intent = nextIntent(launch)
        assertEquals("2", intent.getStringExtra(IntentKeys.USER_TYPE_KEY))
        val bind = open(RegisteredActivityMy::class.java, intent)
        val b = bind.binding
        assertEquals("绑定手机", b.viewTitle.titleText.text.toString())
        assertEquals("绑定", b.submitButton.text.toString())
        // In bind mode the phone field's hint asks for a phone number.
        assertEquals("请输入手机号", b.emailInput.hint.toString())
        b.emailInput.setText("13800000006")
        click(b.sendCodeButton)
        idleUntil { toast() == "验证码已发送" }
        b.codeInput.setText(ApiServer.lastCode("13800000006"))
        b.confirmInput.setText("secret6")
        click(b.submitButton)
        idleUntil { bind.isFinishing }
        assertEquals("绑定成功", toast())
        // The bound phone and the password set here now sign in at the server.
        assertTrue(canSignIn("13800000006", "secret6"))
    }
}
