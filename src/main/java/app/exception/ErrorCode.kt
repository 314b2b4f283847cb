package app.exception

/** Codes of failures that never reached the server's own answer. */
object ErrorCode {
    const val UNKNOWN = -1
    const val NETWORK_ERROR = -2
    const val JSON_PARSE_ERROR = -3
}
