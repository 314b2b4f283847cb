/*
 * Holds one mutable id string, defaulting to empty so it can be built without arguments.
 */
package com.altavo.xmjsqrj.helper.model

data class StartBean(
    var id: String = ""
)
