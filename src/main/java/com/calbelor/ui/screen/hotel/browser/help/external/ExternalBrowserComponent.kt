/*
 * Exposes the external-browser presenter from a Dagger subcomponent of its host graph.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import dagger.Subcomponent

@Subcomponent
interface ExternalBrowserComponent {

    fun presenter(): ExternalBrowserPresenter
}
