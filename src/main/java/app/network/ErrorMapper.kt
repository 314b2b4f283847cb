@file:JvmName("ErrorMapper")

package app.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.exception.ApiException
import app.exception.ErrorCode
import java.net.UnknownHostException
import response.ErrorBody
import retrofit2.HttpException

/**
 * Maps any failure to an ApiException; an ApiException is returned unchanged.
 */
fun toApiException(e: Throwable): ApiException =
    when (e) {
        is UnknownHostException -> ApiException(ErrorCode.NETWORK_ERROR, e.message)
        is HttpException -> {
            // string() consumes the body, so it can be read only once. A missing or empty body,
            // or one that is not JSON (an HTML error page), falls back to a default ErrorBody.
            val errorBody =
                e.response()?.errorBody()?.string()?.let {
                    runCatching { Gson().fromJson(it, ErrorBody::class.java) }.getOrNull()
                } ?: ErrorBody()
            ApiException(msg = errorBody.msg, code = errorBody.code)
        }
        is JsonParseException -> ApiException(ErrorCode.JSON_PARSE_ERROR, e.message)
        is ApiException -> e
        else -> ApiException(ErrorCode.UNKNOWN, e.message)
    }
