package com.altavo.xmjsqrj.helper.model

/**
 * The default empty prepay allows no-argument construction.
 */
data class AilPayEntity(var prepay: String="")
