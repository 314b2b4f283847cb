package app.result

import app.exception.ApiException

/**
 * What a server call gives its collectors: Loading, then Success / Empty / Error, then Complete.
 */
abstract class ApiResult<out T> {
    // Getters without backing fields, so Gson sees each field of ApiResponse once.
    open val data: T? get() = null
    open val code: Int? get() = null
    open val msg: String? get() = null
    open val success: Boolean get() = false
}

class ApiLoadingResult<T> : ApiResult<T>()

class ApiSuccessResult<T>(override val data: T) : ApiResult<T>() {
    override val success: Boolean
        get() = true
}

/** A successful call whose list came back empty. */
class ApiEmptyResult<T> : ApiResult<T>()

class ApiErrorResult<T>(val exception: ApiException) : ApiResult<T>() {
    override val code: Int?
        get() = exception.code
    override val msg: String?
        get() = exception.msg
}

class ApiCompleteResult<T> : ApiResult<T>()
