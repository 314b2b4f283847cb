package com.altavo.xmjsqrj.helper.model

/** Show or hide the loading dialog, with its text. */
data class LoadModel(val isShow: Boolean, val message: String)
