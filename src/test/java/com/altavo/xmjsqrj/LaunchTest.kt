package com.altavo.xmjsqrj

import android.os.Looper
import com.altavo.xmjsqrj.lbui.main.activity.LaunchActivityMy
import dialog.PrivacyDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstStartShowsPrivacyDialogOverLaunchScreen() {
        val activity = Robolectric.buildActivity(LaunchActivityMy::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        assertTrue(privacy.dialog!!.isShowing)
    }
}
