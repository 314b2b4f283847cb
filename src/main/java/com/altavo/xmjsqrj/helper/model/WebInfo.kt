/*
 * Serializable pair of nullable title and content strings, both defaulting to empty.
 */
package com.altavo.xmjsqrj.helper.model

import java.io.Serializable

data class WebInfo(
    var title: String? = "",
    var content: String? = ""
) : Serializable
