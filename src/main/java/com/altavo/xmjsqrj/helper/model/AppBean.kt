/*
 * Describes one app by icon, name and package, with a mutable check flag.
 */
package com.altavo.xmjsqrj.helper.model

import android.graphics.drawable.Drawable

data class AppBean(
    var icon: Drawable,
    val name: String,
    val packageName: String,
    var check: Boolean
)
