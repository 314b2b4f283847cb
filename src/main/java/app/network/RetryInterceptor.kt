package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * okhttp retry
 *
 * @property max 最多重试次数
 */
class RetryInterceptor(private val max: Int) : Interceptor {
    /**
     * The counter belongs to this call, so max bounds the retries of each request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request() // 获取本次的 request
        var response = chain.proceed(request) // 发起本次请求,并获取响应
        // 已经重试了多少次了
        var retryCount = 0

        // 没成功并且小于最大重试次数的话,发起重试
        while (!response.isSuccessful && retryCount < this.max) {
            retryCount += 1
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
