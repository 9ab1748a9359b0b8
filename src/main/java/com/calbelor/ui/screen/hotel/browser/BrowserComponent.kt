/*
 * Declares how the browser screen's presenter, router, help and external-browser components and
 * sharing delegate are obtained. A Builder must receive a BrowserDataModule before build() yields
 * the component.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpComponent
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserComponent
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate

interface BrowserComponent {

    fun presenter(): BrowserPresenter
    fun router(): BrowserRouter
    fun browserHelpComponent(): BrowserHelpComponent
    fun externalBrowserComponent(): ExternalBrowserComponent
    fun sharingDelegate(): SharingDelegate

    interface Builder
 {
        fun browserDataModule(module: BrowserDataModule): Builder

        fun build(): BrowserComponent
    }
    class BrowserDataModule(@JvmField val browserData: BrowserData)
}
