package com.calbelor.ui.screen.profile.currency

import com.calbelor.dependencies.CalbelorComponent
import dagger.Component

/**
 * Builds the presenter from bindings exposed by CalbelorComponent.
 */
@Component(dependencies = [CalbelorComponent::class])
interface CurrencyComponent {
    fun presenter(): CurrencyPresenter
}
