package app.keys

import android.os.Environment
import com.altavo.xmjsqrj.base.MyAppLocation

/** Where the app update is downloaded (shared through the FileProvider). */
object DownloadDirectory {
    fun path(): String =
        (MyAppLocation.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: MyAppLocation.context.filesDir).absolutePath
}
