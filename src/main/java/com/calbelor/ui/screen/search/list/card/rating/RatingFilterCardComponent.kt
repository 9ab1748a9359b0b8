/*
 * Declares a Dagger component that exposes the rating filter card presenter under the shared
 * RatingFilterPresenter type.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import dagger.Component

/**
 * There is no scope annotation, so each cardPresenter() call yields a fresh presenter.
 */
@Component(
	dependencies = [RatingFilterCardDependencies::class],
	modules = [RatingFilterCardModule::class]
)
interface RatingFilterCardComponent {

	fun cardPresenter(): RatingFilterPresenter<in RatingFilterContract.View>
}
