/*
 * Supplies the rating filter card's Filters, interactor, search initial data and presenter to
 * RatingFilterCardComponent. Filters comes from the repository and is passed into the interactor.
 * The interactor is then passed into the presenter along with analytics and schedulers. Two
 * providers read repository state when called and throw if that state is still null.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides

@Module
class RatingFilterCardModule {

	/**
	 * Captures the Filters reference held at provision time and throws IllegalStateException if
	 * the repository has none yet. The interactor keeps that reference even if the repository
	 * later holds another one.
	 */
	@Provides
	fun provideFilters(filtersRepository: FiltersRepository): Filters = checkNotNull(filtersRepository.filters)

	@Provides
	fun provideRatingFilterInteractor(
		searchRepository: SearchRepository,
		filtersRepository: FiltersRepository,
		filters: Filters
	): RatingFilterCardContract.Interactor = RatingFilterCardInteractor(
		searchRepository = searchRepository,
		filtersRepository = filtersRepository,
		filters = filters
	)

	@Provides
	fun provideSearchInitialData(searchRepository: SearchRepository): SearchInitialData {
		// Throws IllegalStateException when searchStream holds no value yet, so this graph needs
		// an active search.
		return checkNotNull(searchRepository.searchStream.value).initialData
	}

	/**
	 * The cast exposes RatingFilterCardPresenter as the shared rating filter presenter type.
	 */
	@Provides
	fun provideRatingFilterPresenter(
		interactor: RatingFilterCardContract.Interactor,
		analyticsInteractor: FiltersAnalyticsInteractor,
		rxSchedulers: RxSchedulers
	): RatingFilterPresenter<in RatingFilterContract.View> = RatingFilterCardPresenter(
		interactor = interactor,
		analyticsInteractor = analyticsInteractor,
		rxSchedulers = rxSchedulers
	) as RatingFilterPresenter<in RatingFilterContract.View>
}
