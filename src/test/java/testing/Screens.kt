package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AuthRepository
import app.api.ServerRepository
import app.api.TokenRepository
import app.storage.AppSettings
import app.ui.MineFragment
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.TokenBean
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import util.Crypto

/** Signs a device in through the server stand-in and keeps its session and init, as the launch screen does. */
fun signIn(uuid: String = "device-6"): String = runBlocking {
    val token = (TokenRepository.fetchTokenByUuid(uuid).toList()[1].data as TokenBean).token
    AppSettings.session = token
    AppSettings.setInit(ServerRepository.fetchInit().toList()[1].data as InitBean)
    token
}

/** The signed-in account's id, as the server gives it. */
fun accountId(): String = runBlocking { (AuthRepository.getUserInfo().toList()[1].data as UserInfoBean).id.toString() }

/** Has the server text a code to [phone] and returns it. */
fun smsCode(phone: String): String = runBlocking {
    AuthRepository.sendSmsCode(Crypto.encrypt(phone)).toList()
    ApiServer.lastCode(phone)!!
}

/** Texts of the toasts shown so far (utilcode's ToastUtils puts them in its own view). */
@Suppress("DEPRECATION")
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map {
    it.view!!.findViewById<TextView>(android.R.id.message).text.toString()
}

/** The text of the latest toast. */
fun toast(): String? = toasts().lastOrNull()

/** The main screen of the signed-in account, switched to its "我的" tab, with the user info loaded. */
fun AppTest.openMine(): Pair<MainActivityMy, MineFragment> {
    val activity = Robolectric.buildActivity(MainActivityMy::class.java).setup().get()
    idleUntil { activity.supportFragmentManager.findFragmentByTag("f2") != null }
    (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
    val mine = activity.supportFragmentManager.findFragmentByTag("f2") as MineFragment
    idleUntil { mine.binding.idText.text.isNotEmpty() }
    return activity to mine
}

/** Taps [view] on [from] and starts the screen that the tap asked for. */
fun AppTest.open(from: Activity, view: View): Activity {
    view.performClick()
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(screen, intent).setup().get()
}
