/*
 * Supplies the price filter card's interactor, search initial data and presenter to
 * PriceFilterCardComponent. The interactor is built from repositories, formatters and profile
 * preferences. It is then injected into the presenter together with schedulers, preferences and
 * analytics. None of the providers is scoped, so each request creates a new object.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.ui.screen.filters.price.PriceFilterContract
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides

@Module
class PriceFilterCardModule {

	/**
	 * Binds the contract interface to PriceFilterCardInteractor.
	 */
	@Provides
	fun providePriceFilterInteractor(
		searchRepository: SearchRepository,
		filtersRepository: FiltersRepository,
		priceFormatter: PriceFormatter,
		currencySignFormatter: CurrencySignFormatter,
		profilePreferences: ProfilePreferences
	): PriceFilterCardContract.Interactor = PriceFilterCardInteractor(
		searchRepository = searchRepository,
		filtersRepository = filtersRepository,
		priceFormatter = priceFormatter,
		currencySignFormatter = currencySignFormatter,
		profilePreferences = profilePreferences
	)

	@Provides
	fun provideSearchInitialData(searchRepository: SearchRepository): SearchInitialData {
		// Reads the current value of searchStream when the graph is built. If no search has been
		// emitted yet, checkNotNull throws IllegalStateException.
		return checkNotNull(searchRepository.searchStream.value).initialData
	}

	/**
	 * Returns PriceFilterCardPresenter cast to the shared PriceFilterPresenter type. That lets the
	 * card reuse code written against the general price filter presenter.
	 */
	@Provides
	fun providePriceFilterPresenter(
		interactor: PriceFilterCardContract.Interactor,
		rxSchedulers: RxSchedulers,
		priceFormatter: PriceFormatter,
		searchPreferences: SearchPreferences,
		analyticsInteractor: FiltersAnalyticsInteractor
	): PriceFilterPresenter<in PriceFilterContract.View> = PriceFilterCardPresenter(
		priceFormatter = priceFormatter,
		searchPreferences = searchPreferences,
		interactor = interactor,
		analyticsInteractor = analyticsInteractor,
		rxSchedulers = rxSchedulers
	) as PriceFilterPresenter<in PriceFilterContract.View>
}
