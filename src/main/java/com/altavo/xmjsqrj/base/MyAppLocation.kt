/*
 * Runs once when the application process starts and sets up process-wide state. It publishes the
 * application context and a shared LoadViewModel through the companion object, then initializes
 * MMKV, the settings and user stores, the utility library and screen auto-sizing, and turns
 * logging off. Both companion fields are lateinit, so reading them before onCreate runs throws. A
 * background thread starts only when the user has agreed and this is the main process.
 */
package com.altavo.xmjsqrj.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.storage.AppSettings
import app.storage.UserStore
import app.ui2.LoadViewModel
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class MyAppLocation : Application(), ViewModelStoreOwner {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        lateinit var lbeventViewModel: LoadViewModel


        fun prepare() {
        }

    }

    /**
     * Built on first access from getViewModelProvider, with the Android view model factory bound
     * to this application.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // Assigned before any store is initialized, so activities collecting its flows always find
        // it set.
        lbeventViewModel = getViewModelProvider().get(LoadViewModel::class.java)

        MMKV.initialize(this)
        MMKV.setLogLevel(MMKVLogLevel.LevelNone)//禁止打印日志
        AppSettings.initialize()
        UserStore.initialize()
        Utils.init(this)

        if (AppSettings.isAgreed && ProcessUtils.isMainProcess()) {
            // 通过 Thread 启动一个新线程
            Thread {
                startBackgroundTask()
            }.start()

        }

        AutoSize.initCompatMultiProcess(context)
        AutoSizeConfig.getInstance().setCustomFragment(true)

        LogUtils.getConfig().setLogSwitch(false)
    }

    private fun getViewModelProvider(): ViewModelProvider {
        return viewModelLazy.value
    }


    private fun startBackgroundTask() {
        prepare()
    }
    override val viewModelStore: ViewModelStore get() {
        return ViewModelStore()
    }



}
