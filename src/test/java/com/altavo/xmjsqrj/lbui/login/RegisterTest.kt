/*
 * Tests the register screen as the login screen's register link opens it, so the screen gets that
 * same intent. loginLayout signs an existing account in with phone and password, so the first test
 * creates the account with signUp beforehand. loginButton signs in by device id.
 */
package com.altavo.xmjsqrj.lbui.login

import app.storage.AppSettings
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RegisterActivityMy
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest
import testing.toast

class RegisterTest : AppTest() {
    /** The register screen as the login screen's "register" opens it. */
    private fun registerScreen(): RegisterActivityMy {
        val login = open(LoginActivityMy::class.java, nextIntent(launch(first = false)))
        click(login.binding.tvRegister)
        return open(RegisterActivityMy::class.java, nextIntent(login))
    }

    @Test
    fun checksInOrderThenLogsInWithPhoneAndPassword() {
        signUp("13800000003", "secret3")
        val register = registerScreen()
        assertEquals("注册", register.binding.viewTitle.titleText.text.toString())
        // Checks run in order: phone, then password, then agreement, and each click shows only the
        // first one that fails.
        click(register.binding.loginLayout)
        assertEquals("请输入手机号", toast())
        register.binding.emailInput.setText("13800000003")
        click(register.binding.loginLayout)
        assertEquals("请输入密码", toast())
        register.binding.passwordInput.setText("secret3")
        click(register.binding.loginLayout)
        assertEquals("请阅读并同意协议", toast())
        click(register.binding.loginCheckbox)
        click(register.binding.loginLayout)
        assertEquals(MainActivityMy::class.java.name, nextIntent(register).component!!.className)
        assertTrue(AppSettings.isSessionValid)
        // Success stores the session, opens the main screen and finishes the register screen.
        assertTrue(register.isFinishing)
    }

    @Test
    fun deviceIdSignInNeedsTheAgreement() {
        val register = registerScreen()
        // The device-id sign-in asks for nothing but the agreement.
        click(register.binding.loginButton)
        assertEquals("请阅读并同意协议", toast())
        click(register.binding.loginCheckbox)
        click(register.binding.loginButton)
        assertEquals(MainActivityMy::class.java.name, nextIntent(register).component!!.className)
        assertTrue(AppSettings.isSessionValid)
    }
}
