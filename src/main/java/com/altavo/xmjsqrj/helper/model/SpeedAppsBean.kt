/*
 * Pairs one category string with a mutable list of SpeedAppsInfo entries.
 */
package com.altavo.xmjsqrj.helper.model

data class SpeedAppsBean(
    var category: String,
    var data: MutableList<SpeedAppsInfo>
)
