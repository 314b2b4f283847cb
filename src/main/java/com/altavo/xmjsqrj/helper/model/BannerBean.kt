/*
 * Immutable banner entry holding id, image, name, type and url values.
 */
package com.altavo.xmjsqrj.helper.model

data class BannerBean(
    val id: Int,
    val img: String,
    val name: String,
    val type: String,
    val url: String
)
