package response

import app.exception.ErrorCode

/** The JSON body of an HTTP error answer. */
data class ErrorBody(val code: Int = ErrorCode.UNKNOWN, val msg: String = "请求失败")
