package app.exception

/** A failed server call: the server's code and message, or one of [ErrorCode]. */
class ApiException(val code: Int?, val msg: String?) : Exception(msg)
