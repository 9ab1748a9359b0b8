/*
 * Declares a Dagger component that builds the distance-target card presenter from externally
 * supplied dependencies.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import dagger.Component

@Component(
	dependencies = [DistanceTargetCardDependencies::class],
	modules = [DistanceTargetCardModule::class]
)
interface DistanceTargetCardComponent {

	fun presenter(): DistanceTargetCardPresenter
}
