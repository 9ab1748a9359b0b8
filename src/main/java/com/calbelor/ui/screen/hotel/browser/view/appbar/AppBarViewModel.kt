/*
 * Immutable state shown in the browser app bar: page title and lock level.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

data class AppBarViewModel(
    val title: String,
    val lock: SecurityLevel
)
