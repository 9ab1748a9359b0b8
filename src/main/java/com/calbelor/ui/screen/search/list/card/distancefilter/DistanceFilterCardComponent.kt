/*
 * A Dagger component that builds the distance filter card's presenter from its dependencies and
 * module.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import dagger.Component

@Component(
    dependencies = [DistanceFilterCardDependencies::class],
    modules = [DistanceFilterCardModule::class]
)
interface DistanceFilterCardComponent {
    fun presenter(): DistanceFilterCardPresenter
}
