/*
 * Sends each level to the matching android.util.Log call, with tag and message unchanged.
 */
package app.log

import android.util.Log

/**
 * 默认的日志实现，使用 Android 原生 Log
 */
class LogcatLogger : Logger {

    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    /**
     * Log.e accepts a null message and throwable, so both pass straight through.
     */
    override fun error(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
