package com.altavo.xmjsqrj.helper.model

/** One line of the list; sel marks the chosen one. */
data class LineData(
    var id: Int = 0,
    var name: String = "",
    var logo: String = "",
    var ping: Int = 0,
    var ip: String = "",
    var sel: Boolean = false
)
