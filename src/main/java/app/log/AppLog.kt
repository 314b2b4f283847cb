package app.log

/**
 * 日志工具类
 *
 * 提供统一的日志记录接口，支持多种实现
 * 默认使用 Logcat 实现
 */
object AppLog {

    /**
     * 输出调试日志
     *
     * @param tag 日志标签
     * @param message 日志内容
     */
    fun debug(tag: String, message: String) {
        // Every method checks the flag first, so disabled logging never reaches the logger. A null
        // logger is skipped without error.
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogger()?.debug(tag, message)
    }

    /**
     * 输出信息日志
     *
     * @param tag 日志标签
     * @param message 日志内容
     */
    fun info(tag: String, message: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogger()?.info(tag, message)
    }

    /**
     * 输出警告日志
     *
     * @param tag 日志标签
     * @param message 日志内容
     */
    fun warn(tag: String, message: String) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogger()?.warn(tag, message)
    }

    /**
     * 输出错误日志
     *
     * @param tag 日志标签
     * @param message 日志内容
     */
    fun error(tag: String, message: String) {
        if (!LogConfig.isEnabled()) return
        // Passes a null throwable, so only the message is logged.
        LogConfig.getLogger()?.error(tag, message, null)
    }

    /**
     * 输出错误日志（带异常）
     *
     * @param tag 日志标签
     * @param message 日志内容
     * @param throwable 异常对象
     */
    fun error(tag: String, message: String?, throwable: Throwable?) {
        if (!LogConfig.isEnabled()) return
        LogConfig.getLogger()?.error(tag, message, throwable)
    }

    /**
     * 输出错误日志（从异常获取消息）
     *
     * @param tag 日志标签
     * @param throwable 异常对象
     */
    fun error(tag: String, throwable: Throwable) {
        if (!LogConfig.isEnabled()) return
        // The throwable's message may be null. The throwable itself is still passed along.
        LogConfig.getLogger()?.error(tag, throwable.message, throwable)
    }
}
