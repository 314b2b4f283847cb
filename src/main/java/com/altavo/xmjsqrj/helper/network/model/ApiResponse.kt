/*
 * Carries a server reply's data, code and message as an ApiResult; only code 0 counts as success,
 * and an ApiException yields a reply without data.
 */
package com.altavo.xmjsqrj.helper.network.model

import app.exception.ApiException
import app.result.ApiResult

open class ApiResponse<T>(
    override val data: T? = null,
    override val code: Int? = null,
    override val msg: String? = null
) : ApiResult<T>() {

    constructor(exception: ApiException) : this(code = exception.code, msg = exception.msg)

    override val success: Boolean
        get() = (code == 0)
}
