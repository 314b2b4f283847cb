package com.altavo.xmjsqrj.helper.model

/** What the VPN needs to connect through a line. */
data class LineDetailBean(
    var id: Int = 0,
    var ip: String = "",
    var port: Int = 0,
    var config: String = ""
)
