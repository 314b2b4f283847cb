/*
 * Wraps one mutable avatar_url string, defaulting to empty, with data-class equality and copy().
 */
package com.altavo.xmjsqrj.helper.model

data class UpImageBean(
    var avatar_url: String = ""
)
