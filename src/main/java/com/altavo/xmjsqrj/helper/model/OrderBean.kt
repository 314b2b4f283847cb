/*
 * One order's fields; money defaults to null, unlike the empty-string fields.
 */
package com.altavo.xmjsqrj.helper.model

data class OrderBean(
    var title: String = "",
    var money: Double? = null,
    var pay_type: String = "",
    var pay_time: String = ""
)
