/*
 * Hands the guests picker its presenter; nothing else is exposed.
 */
package com.calbelor.ui.screen.searchform.nested.guests

interface GuestsPickerComponent {
    fun presenter(): GuestsPickerPresenter
}
