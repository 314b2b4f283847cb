/*
 * Read-only user record whose ten fields have no defaults, so construction must supply each one.
 */
package com.altavo.xmjsqrj.helper.model

data class UserInfoBean(
    val email: String,
    val expire_date: String,
    val id: Int,
    val ip: String,
    val phone: String,
    val vip: Int,
    val real: Int,
    val feedback:String,
    val vip_icon: String,
    val vip_name: String,
)
