/*
 * Immutable name and logo strings, with data-class value equality and copy().
 */
package com.altavo.xmjsqrj.helper.model

data class SpeedAppsInfo(
    val name: String,
    val logo: String
)
