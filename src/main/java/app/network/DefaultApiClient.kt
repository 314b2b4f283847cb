package app.network

import okhttp3.OkHttpClient

/**
 * 默认 API 客户端,仅包含基础配置
 *
 * 适用于不需要额外拦截器的场景
 */
object DefaultApiClient : BaseApiClient() {
    /** The handle the repositories reach this client by. */
    val instance: DefaultApiClient
        get() = this

    /**
     * Left empty, so only the base configuration applies.
     */
    override fun configureClient(builder: OkHttpClient.Builder) {
        // 基础配置已在 BaseApiClient 中完成
        // 无需额外配置
    }
}
