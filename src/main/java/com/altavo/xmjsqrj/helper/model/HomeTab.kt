/*
 * Gives the tab bar a fixed title and selected and unselected icon ids, which the three
 * CustomTabEntity getters return unchanged.
 */
package com.altavo.xmjsqrj.helper.model

import com.flyco.tablayout.listener.CustomTabEntity

/** One tab of the main screen's tab bar. */
class HomeTab(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
