/*
 * Tests the real-name verification screen for an account that signed in by device id.
 * realNameScreen starts the app as a first launch, waits for that sign-in to finish, and then
 * opens RealNameActivityMy directly. real reads the account's verified flag from the server
 * through AuthRepository, so the outcome is checked at the server and not only on screen.
 */
package com.altavo.xmjsqrj.lbui.login

import android.content.Intent
import app.api.AuthRepository
import com.altavo.xmjsqrj.lbui.login.activity.RealNameActivityMy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.ApiServer
import testing.AppTest
import testing.toast

class RealNameTest : AppTest() {
    /** The real-name screen of an account signed in with the device id. */
    private fun realNameScreen(): RealNameActivityMy {
        val launch = launch(first = true)
        // The intent itself is discarded; waiting for it only makes sure the first-launch
        // device-id sign-in has stored a session before the screen opens.
        nextIntent(launch)
        return open(RealNameActivityMy::class.java, Intent(launch, RealNameActivityMy::class.java))
    }

    /**
     * Takes the flow's second emission as the answer, so the flow must emit at least two items.
     * real is 1 after a verification and 0 before one.
     */
    private fun real() = runBlocking { AuthRepository.getUserInfo().toList()[1].data!!.real }

    @Test
    fun verifiesPhoneNameAndIdNumber() {
        val screen = realNameScreen()
        val b = screen.binding
        assertEquals("实名认证", b.viewTitle.titleText.text.toString())
        b.emailInput.setText("13800000007")
        click(b.sendCodeButton)
        idleUntil { toast() == "验证码已发送" }
        // Once the code is sent, the send button stays disabled while its countdown runs.
        assertFalse(b.sendCodeButton.isEnabled)
        b.codeInput.setText(ApiServer.lastCode("13800000007"))
        b.nameInput.setText("张三")
        b.nameCodeInput.setText("110101199001011234")
        click(b.commitButton)
        idleUntil { screen.isFinishing }
        assertEquals("认证成功", toast())
        assertEquals(1, real())
    }

    @Test
    fun emptyFieldsInFieldOrderAndAWrongCode() {
        val screen = realNameScreen()
        val b = screen.binding
        click(b.sendCodeButton)
        assertEquals("手机号不能为空！", toast())
        // An empty phone sends no code, so the button stays enabled.
        assertTrue(b.sendCodeButton.isEnabled)
        click(b.commitButton)
        assertEquals("手机号不能为空！", toast())
        b.emailInput.setText("13800000008")
        click(b.commitButton)
        assertEquals("验证码不能为空！", toast())
        // A wrong code passes the screen's checks, which only test for empty fields; the server
        // rejects it after the id number is filled in.
        b.codeInput.setText("wrong")
        click(b.commitButton)
        assertEquals("姓名不能为空！", toast())
        b.nameInput.setText("李四")
        click(b.commitButton)
        assertEquals("身份证不能为空！", toast())
        b.nameCodeInput.setText("110101199001015678")
        click(b.commitButton)
        idleUntil { toast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertEquals(0, real())
    }
}
