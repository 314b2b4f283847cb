/*
 * Wraps any suspend call that returns ApiResponse into a cold Flow of ApiResult states for
 * subclass repositories. Nothing runs until the flow is collected, and each collection calls the
 * API again.
 */
package app.api

import app.exception.ApiException
import app.network.toApiException
import app.result.ApiCompleteResult
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import com.altavo.xmjsqrj.helper.network.model.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class BaseRepository {

    /**
     * Loading, then Success (code 0; Empty for an empty list) or Error, then Complete.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> request(call: suspend () -> ApiResponse<T>): Flow<ApiResult<T>> = flow {
        emit(ApiLoadingResult())
        val result: ApiResult<T> = try {
            val response = call()
            val data = response.data
            when {
                !response.success -> ApiErrorResult(ApiException(response.code, response.msg))
                // Only an empty collection maps to Empty; null data or any other value takes the
                // success branch as it is.
                data is Collection<*> && data.isEmpty() -> ApiEmptyResult()
                else -> ApiSuccessResult(data as T)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine stops instead of receiving an
            // Error result.
            throw e
        } catch (e: Throwable) {
            // Any other thrown failure becomes an Error, and Complete is still emitted afterwards.
            ApiErrorResult(toApiException(e))
        }
        emit(result)
        emit(ApiCompleteResult())
    }
}
