/*
 * Dagger subcomponent whose single provision method yields a CurrencyPresenter.
 */
package com.calbelor.feature.profile.currency

import dagger.Subcomponent

@Subcomponent
interface CurrencyComponent {

    fun presenter(): CurrencyPresenter

}
