/*
 * Holds one mutable token string, and the empty default allows construction without arguments.
 */
package com.altavo.xmjsqrj.helper.model

data class TokenBean(
    var token: String = ""
)
