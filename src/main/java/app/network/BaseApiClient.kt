package app.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ssl.SslConfigs

/**
 * 基础 API 客户端抽象类
 *
 * 封装通用的 OkHttp 配置(超时、SSL、代理、重试、请求头)
 * 子类通过 configureClient() 注入特定的拦截器
 *
 * 使用示例:
 * ```
 * object MyService : BaseApiClient() {
 *     override fun configureClient(builder: OkHttpClient.Builder) {
 *         builder.addInterceptor(MyLoggingInterceptor())
 *     }
 * }
 * ```
 */
abstract class BaseApiClient {
    private val client: OkHttpClient by lazy {
        // Each timeout is 15 s. HeaderInterceptor runs before RetryInterceptor, so retries resend
        // the rewritten request. With max 0 that interceptor never retries, and OkHttp's own
        // connection-failure retry still applies. Subclass interceptors are added last.
        OkHttpClient.Builder()
            // 代理配置
            .proxy(Proxy.NO_PROXY)
            // 超时配置
            .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            // 通用拦截器
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(RetryInterceptor(0))
            .retryOnConnectionFailure(true)
            // SSL 配置
            .also {
                // The socket factory and its trust manager come from one call and must be passed
                // together.
                val sslParams = SslConfigs.getSslSocketFactory()
                it.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
            }
            // 子类自定义配置
            .also { configureClient(it) }
            .build()
    }

    /**
     * This is built eagerly, and .client(client) forces the lazy client during base construction.
     * So configureClient runs before the subclass's own initializers and must not depend on them.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl", "https://api.service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()


    /**
     * 子类实现,用于自定义 OkHttpClient 配置
     * 在标准配置应用后、build() 之前调用
     *
     * @param builder OkHttpClient.Builder 实例
     */
    abstract fun configureClient(builder: OkHttpClient.Builder)

    /**
     * 创建 API 服务实例
     *
     * @param serviceClass Retrofit 接口类
     * @return API 服务实例
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // Each call returns a new service proxy over the same Retrofit and client.
        return retrofit.create(serviceClass)
    }
}
