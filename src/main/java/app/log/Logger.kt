package app.log

/**
 * 日志接口定义
 *
 * 支持 DEBUG、INFO、WARN、ERROR 四个级别
 */
interface Logger {
    /**
     * 输出调试日志
     */
    fun debug(tag: String, message: String)

    /**
     * 输出信息日志
     */
    fun info(tag: String, message: String)

    /**
     * 输出警告日志
     */
    fun warn(tag: String, message: String)

    /**
     * 输出错误日志
     */
    fun error(tag: String, message: String?, throwable: Throwable?)
}
