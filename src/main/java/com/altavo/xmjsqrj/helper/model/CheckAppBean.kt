package com.altavo.xmjsqrj.helper.model

import java.io.Serializable

/**
 * The server's newest version: its code, the name shown, the change text and the apk address.
 */
data class CheckAppBean(
    var version: Int = 0,
    var versionShow: String = "",
    var content: String = "",
    var url: String = ""
) : Serializable
