/*
 * Holds five mutable strings with no defaults, and is Serializable for Java object serialization.
 */
package com.altavo.xmjsqrj.helper.model

import java.io.Serializable

data class PaymentResult(
    var payType: String,
    var refer: String,
    var cate: String,
    var url: String,
    var title: String
) : Serializable
