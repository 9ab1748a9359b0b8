/*
 * Singleton events for the browser screen's share, help, error-shown and back actions.
 */
package com.calbelor.ui.screen.hotel.browser

sealed class BrowserEvent {
    object OnShareClicked : BrowserEvent()
    object OnHelpClicked : BrowserEvent()
    object OnErrorShown : BrowserEvent()
    object OnBackPressed : BrowserEvent()
}
