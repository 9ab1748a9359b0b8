package com.calbelor.ui.screen.favorite

import com.calbelor.dependencies.CalbelorComponent

import dagger.Component

/**
 * Dagger component built on CalbelorComponent's bindings, exposing only the favorites presenter.
 */
@Component(dependencies = [CalbelorComponent::class])
interface FavoritesComponent {

    fun presenter(): FavoritesPresenter
}
