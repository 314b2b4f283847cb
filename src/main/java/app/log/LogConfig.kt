package app.log

/**
 * 日志配置类
 *
 * 管理日志实现和启用状态
 */
object LogConfig {
    private var logger: Logger? = LogcatLogger()
    /**
     * Starts false, and AppLog writes nothing while it stays false.
     */
    private var enabled: Boolean = false

    /**
     * 获取当前的日志实现
     */
    fun getLogger(): Logger? = logger

    /**
     * 获取是否启用日志
     */
    fun isEnabled(): Boolean = enabled
}
