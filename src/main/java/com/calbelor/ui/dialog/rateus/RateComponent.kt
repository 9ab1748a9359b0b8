package com.calbelor.ui.dialog.rateus

import com.calbelor.dependencies.CalbelorComponent
import dagger.Component

/**
 * Both RateModule and CalbelorComponent must be supplied before build().
 */
@Component(modules = [RateModule::class], dependencies = [CalbelorComponent::class])
interface RateComponent {
    fun presenter(): RateUsDialogPresenter
}
