/*
 * Declares a Dagger subcomponent whose only method supplies a BrowserHelpPresenter.
 */
package com.calbelor.ui.screen.hotel.browser.help

import dagger.Subcomponent

@Subcomponent
interface BrowserHelpComponent {
    fun presenter(): BrowserHelpPresenter
}
