package com.altavo.xmjsqrj.lbui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.style.ClickableSpan
import android.view.View
import app.api.AuthRepository
import app.api.TokenRepository
import app.storage.AppSettings
import com.altavo.xmjsqrj.lbui.main.activity.LaunchActivityMy
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import testing.AppTest
import util.Crypto

/** Starts the app with consent given; [first] false means a later start without a session. */
fun AppTest.launch(first: Boolean): LaunchActivityMy {
    AppSettings.setAgreed(true)
    AppSettings.isFirst = first
    return Robolectric.buildActivity(LaunchActivityMy::class.java).setup().get()
}

/** Waits for the next screen [from] opens. */
fun AppTest.nextIntent(from: Activity): Intent {
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** Opens the screen that [intent] names, as the system would. */
fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

/** Clicks [view] (or its text's [span]) after the 1 s debounce has passed, and runs what the click posts. */
fun click(view: View, span: ClickableSpan? = null) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    if (span != null) span.onClick(view) else view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Makes an account with [phone] and [password] through the server (device-id sign-in, then bind phone). */
fun signUp(phone: String, password: String) = runBlocking {
    AppSettings.session = TokenRepository.fetchTokenByUuid("device-$phone").toList()[1].data!!.token
    AuthRepository.sendSmsCode(Crypto.encrypt(phone)).toList()
    AuthRepository.resetPassword(phone, ApiServer.lastCode(phone)!!, password).toList()
    AppSettings.clearSession()
}

/** Signs in with [phone] and [password] at the server; true when it accepts them. */
fun canSignIn(phone: String, password: String): Boolean =
    runBlocking { TokenRepository.login(phone, password).toList()[1].success }
