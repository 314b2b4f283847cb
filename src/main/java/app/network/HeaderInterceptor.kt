package app.network

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import app.storage.AppSettings

/**
 * 统一请求头和请求体处理拦截器
 *
 * 功能:
 * 1. 添加统一请求头 (oem、version、token)
 * 2. 将已有表单参数复制到新的请求体
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // 1. 添加统一请求头
        val headersBuilder = Headers.Builder()
        // Read on every request; this is an empty string when no session is stored.
        val accessToken: String = AppSettings.session
        // Only these three headers are sent; headers on the original request are not carried over.
        headersBuilder.add("oem", "demo_vivo")
        headersBuilder.add("version", "53")
        headersBuilder.add("token", accessToken)

        // 2. 处理请求体 - 读取已有表单参数
        val key2value: MutableMap<String?, String?> = HashMap()
        val oldRequestBody: RequestBody? = request.body // 缓存老的

        // Only FormBody parameters are copied; a JSON or multipart body is sent as it is (step 4).
        if (oldRequestBody is FormBody) {
            // 从缓存的 FormBody 中获取表单参数
            val formBody: FormBody = oldRequestBody
            for (i in 0 until formBody.size) {
                // With a HashMap, a repeated name keeps its last value, and parameter order is not
                // preserved.
                key2value[formBody.name(i)] = formBody.value(i)
            }
        }

        // 3. 创建新的表单请求体
        val builder: FormBody.Builder = FormBody.Builder()
        for (key in key2value.keys) {
            builder.add(key!!, key2value[key].toString())
        }

        // 4. 构建最终请求: a GET keeps no body and a JSON or multipart body goes on unchanged; a form,
        // or a POST's empty body, is sent as the new form body
        val keepBody = oldRequestBody == null || oldRequestBody !is FormBody && oldRequestBody.contentType() != null
        request =
            Request.Builder()
                .headers(headersBuilder.build())
                .url(request.url)
                .method(request.method, if (keepBody) oldRequestBody else builder.build())
                .build()

        return chain.proceed(request)
    }
}
