/*
 * Wraps one mutable prepay string, which is empty when constructed without arguments.
 */
package com.altavo.xmjsqrj.helper.model

data class AliPayEntity(var prepay: String="")
