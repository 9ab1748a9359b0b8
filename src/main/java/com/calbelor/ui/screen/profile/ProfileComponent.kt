package com.calbelor.ui.screen.profile

import com.calbelor.dependencies.CalbelorComponent
import dagger.Component

@Component(
        dependencies = [CalbelorComponent::class]
)
/**
 * With no modules, everything ProfilePresenter needs must come from CalbelorComponent's exposed
 * provision methods.
 */
interface ProfileComponent {
    fun presenter(): ProfilePresenter
}
