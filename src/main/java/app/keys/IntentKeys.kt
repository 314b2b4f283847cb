package app.keys

import androidx.fragment.app.FragmentActivity
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.blankj.utilcode.util.AppUtils
import dialog.AppUpdateDialog
import dialog.PrivacyDialog

/** Extra keys of the app's intents and bundles, and the dialogs that screens ask for. */
object IntentKeys {
    const val CHECK_APP_KEY = "check_app"
    const val WEB_KEY = "web"
    const val WEB_INFO_KEY = "web_info"
    const val USER_TYPE_KEY = "user_type"

    /** Shows the privacy dialog; its confirm posts "agreement". */
    fun requestAgreement(activity: FragmentActivity) {
        PrivacyDialog().show(activity.supportFragmentManager, "privacy")
    }

    /** Offers the update when the server has a newer version than this app. */
    fun handleCheckApp(activity: FragmentActivity, check: CheckAppBean) {
        if (check.version > AppUtils.getAppVersionCode()) {
            AppUpdateDialog.newInstance(check).show(activity.supportFragmentManager, "update")
        }
    }
}
