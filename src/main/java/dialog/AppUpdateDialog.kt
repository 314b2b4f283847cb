/*
 * Shows an app-update offer from a CheckAppBean carried in the fragment arguments, then downloads
 * and installs the new package when the user taps update. newInstance puts the bean in a Bundle,
 * and initView reads it back, fills the text views and builds the apk file name. A tap swaps the
 * button for the progress layout, asks for storage permissions and starts an OkHttp download.
 * DownloadCallback runs off the main thread: it writes the file, posts progress and failure
 * changes through the main-thread handler, and on success passes the file to the system installer.
 * initView must run before any tap, because the download reads updateInfo and apkName with !!.
 */
package dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import app.binding.VersionUpdateBinding
import app.keys.DownloadDirectory
import app.keys.IntentKeys
import app.ui2.BaseBindingDialogFragment
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 版本更新弹框
 */
class AppUpdateDialog : BaseBindingDialogFragment<VersionUpdateBinding>() {
    /**
     * Null until initView reads it from the arguments.
     */
    private var updateInfo: CheckAppBean? = null // 更新信息
    /**
     * The app name plus ".apk", for example "X" gives "X.apk". The same name is used to write the
     * file into DownloadDirectory.path() and to read it back for install.
     */
    private var apkName: String? = null // 安装包的名字
    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @SuppressLint("NonConstantResourceId")
    private val clickListener = View.OnClickListener { v ->
        // 点击事件
        handleClick(v)
    }

    /**
     * DownloadCallback runs on an OkHttp worker thread, so each view change it makes is posted
     * through this main-looper handler.
     */
    val handler = Handler(Looper.getMainLooper())


    companion object {
        // The bean goes into the fragment arguments rather than a field, so it is still there when
        // the system re-creates the fragment.
        fun newInstance(check: CheckAppBean): AppUpdateDialog {
            val bundle = Bundle()
            bundle.putSerializable(IntentKeys.CHECK_APP_KEY, check)
            val appUpdateDialog = AppUpdateDialog()
            appUpdateDialog.setArguments(bundle)
            return appUpdateDialog
        }
    }

    /**
     * Each call builds a new client with 15 s connect and read timeouts. enqueue returns at once.
     * The one-element progress array is shared with the callback so it can remember the last
     * percent it posted.
     */
    private fun downloadApk(downloadUrl: String, savePath: String, fileName: String) {
        val progress = intArrayOf(0) // 记录当前的下载进度
        val client = OkHttpClient().newBuilder()
            .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .build()
        val request =
            Request.Builder().url(downloadUrl).addHeader("Connection", "close").build()
        client.newCall(request).enqueue(DownloadCallback(savePath, fileName, progress, this))
    }

    /**
     * From Android 7 (N) on, the apk is exposed through a FileProvider content URI with a
     * temporary read grant, and that authority must match the provider declared for the app. Older
     * versions pass the plain file URI.
     */
    private fun installApk(context: Context, savePath: String?, fileName: String?) {
        val file = File(savePath, fileName)
        // 创建一个Intent用于安装APK
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                "com.altavo.bjjsqrj.fileprovider",
                file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }

        // 启动安装Intent
        context.startActivity(intent)
    }

    // 点击事件
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.tv_close -> dismissAllowingStateLoss()

            R.id.tv_update -> {  // 去升级
                // Hides the update button while the download runs. showDownloadFailed brings it
                // back.
                binding.progressLayout.visibility = View.VISIBLE
                binding.updateText.visibility = View.GONE
                // 权限请求
                requestPermissionAndDownload()
            }
        }
    }

    //请求相关权限，并且进行下载
    private fun requestPermissionAndDownload() {
        PermissionUtils.permission(*storagePermissions).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                // The !! operators throw if initView has not yet set updateInfo and apkName.
                downloadApk(updateInfo!!.url, DownloadDirectory.path(), apkName!!)
            }

            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                ToastUtils.showShort("拒绝了权限申请")
            }
        }).request()
    }

    /**
     * Owns the whole response: it streams the body to savePath/fileName and then reports back to
     * the dialog it holds.
     */
    private class DownloadCallback(
        private val apkPath: String,
        private val fileName: String,
        private val progress: IntArray,
        private val dialog: AppUpdateDialog
    ) : Callback {
        /**
         * Network-level failures such as no connection or a timeout arrive here, not in
         * onResponse.
         */
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            LogUtils.e("download failed")
            dialog.handler.post { showDownloadFailed(dialog) }
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            var input: InputStream? = null
            val buf = ByteArray(2048)
            var len = 0
            var fos: FileOutputStream? = null
            // Creates the target directory if needed, so that opening the output stream does not
            // fail on a missing folder.
            FileUtils.createOrExistsDir(apkPath)
            try {
                input = response.body!!.byteStream()
                // An error answer (404, 500) carries a page, not the apk.
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                // Progress is sum/total×100 using Content-Length; for example 512000 of 2048000
                // bytes gives 25.
                val total = response.body!!.contentLength()
                val file = File(apkPath, fileName)
                fos = FileOutputStream(file)
                var sum: Long = 0
                while ((input.read(buf).also { len = it }) != -1) {
                    fos.write(buf, 0, len)
                    sum += len.toLong()
                    val p = (sum * 1.0f / total * 100).toInt()
                    // When the length is known, a post happens only when the whole percent
                    // changes, so there is at most one UI update per percent instead of one per 2
                    // KB chunk.
                    if (p != progress[0]) {
                        dialog.handler.post { updateProgress(dialog, p) }
                        progress[0] = p
                    }
                }
                fos.flush()
                // The installer is launched on the UI thread only after the whole body has been
                // written and flushed.
                ThreadUtils.runOnUiThread {
                    openDownloadedApk(
                        dialog,
                        apkPath,
                        fileName
                    )
                }
                LogUtils.d("download success")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.d("download failed : " + e.message)
                // Removes the partly written file, so a truncated apk is not left under the
                // install name.
                File(apkPath, fileName).delete()
                dialog.handler.post { showDownloadFailed(dialog) }
            } finally {
                // Close errors are swallowed, so they cannot replace the success or failure
                // already reported.
                if (input != null) {
                    try {
                        input.close()
                    } catch (ignored: IOException) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        }

        // 在需要更新 UI 的地方调用 updateProgress
        private fun updateProgress(dialog: AppUpdateDialog, p: Int) {
            dialog.binding.progressBar.progress = p
        }

        // 下载失败: the update button comes back, so the user can try again
        private fun showDownloadFailed(dialog: AppUpdateDialog) {
            ToastUtils.showShort("下载失败，请重试")
            dialog.binding.progressLayout.visibility = View.GONE
            dialog.binding.updateText.visibility = View.VISIBLE
        }

        private fun openDownloadedApk(
            dialog: AppUpdateDialog,
            apkPath: String,
            fileName: String
        ) {
            // The dialog may be detached by the time the download ends. Its activity is then null
            // and the install is skipped without an error.
            val activity = dialog.activity
            if (activity != null) {
                dialog.installApk(activity, apkPath, fileName)
            }
        }
    }

    override fun initView() {
        updateInfo = requireArguments().getSerializable(IntentKeys.CHECK_APP_KEY) as CheckAppBean
        binding.contentText.setText(updateInfo!!.content)
        binding.updateText.setOnClickListener(clickListener)
        binding.versionText.setText("版本号" + updateInfo!!.versionShow)
        // Must run before a tap, since requestPermissionAndDownload depends on this name.
        apkName = requireActivity().resources.getString(R.string.app_name) + ".apk"
    }

    override fun getLayoutId(): Int = R.layout.dialog_app_update
}
