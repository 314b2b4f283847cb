/*
 * A titled group of lines; lists defaults to a new empty list.
 */
package com.altavo.xmjsqrj.helper.model

data class LineNewBean(
    var title: String = "",
    var lists: MutableList<LineData> = mutableListOf()
)
