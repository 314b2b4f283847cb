package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.altavo.xmjsqrj.lbui.main.activity.LaunchActivityMy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiServer

/**
 * The start command (README): starts the server stand-in, then Robolectric, as the app's host,
 * creates MyAppLocation, launches LaunchActivityMy, and this prints what the screen shows.
 * Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("== server stand-in at ${ApiServer.start()}")
        val activity = Robolectric.buildActivity(LaunchActivityMy::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== screen: ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        for (dialog in ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing) continue
            println("== dialog over it:")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
