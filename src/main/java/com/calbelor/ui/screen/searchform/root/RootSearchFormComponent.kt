package com.calbelor.ui.screen.searchform.root

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.utils.BuildInfo
import dagger.Component

/**
 * Dagger component that takes its bindings from CalbelorComponent and exposes the search form
 * presenter and build info.
 */
@Component(dependencies = [CalbelorComponent::class])
interface RootSearchFormComponent {
    fun presenter(): RootSearchFormPresenter
    fun buildInfo(): BuildInfo
}
