/*
 * Five string settings, each defaulting to empty, so a no-argument constructor exists.
 */
package com.altavo.xmjsqrj.helper.model

data class InitBean(
    var webH5: String = "",
    var kefu_work: String = "",
    var kefu_email: String = "",
    var mTwo: String = "",
    var black_bundle: String = ""
)
