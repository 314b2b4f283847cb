/*
 * Tool entry with a default for every field, and only logo may be null.
 */
package com.altavo.xmjsqrj.helper.model

data class ToolsBean(
    var id: Int = 0,
    val name: String = "",
    val url: String = "",
    val logo: String? = ""
)
