package com.altavo.xmjsqrj.helper.model

import java.io.Serializable

/** expire is 1 when the account's membership has run out; img is the dialog's picture. */
data class ExpireBean(
    var expire: Int = 0,
    var img: String = ""
) : Serializable
