/*
 * Loads currencies from the repository, flags the one whose code is stored in profile preferences,
 * and pushes loading, content or error states to the view. On attach it starts a load and listens
 * to view actions: retry starts another load, while choosing an item saves its code to preferences
 * and navigates back. Both kinds of subscription are tied to the attached view through
 * subscribeUntilDetach.
 */
package com.calbelor.feature.profile.currency

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewAction.ItemSelected
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewAction.RetryClicked
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel
import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class CurrencyPresenter(
    private val appRouter: AppRouter,
    private val currencyRepository: CurrencyRepository,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<CurrencyMvpView>() {

    override fun attachView(view: CurrencyMvpView) {
        super.attachView(view)

        loadCurrencies()

        subscribeUntilDetach(view.observeViewActions(), { viewAction ->
            when (viewAction) {
                RetryClicked -> loadCurrencies()
                is ItemSelected -> {
                    profilePreferences.currency.set(viewAction.item.code)
                    appRouter.back()
                }
            }
        }, { Timber.w(it) })
    }

    private fun loadCurrencies() {
        val currencies = currencyRepository.observeCurrencies()
            .map { list ->
                val defaultCurrencyCode = profilePreferences.currency.get()
                val data = list.map {
                    CurrencyItemModel(
                        it.code,
                        it.name,
                        it.code == defaultCurrencyCode
                    )
                }
                // Counts popular entries but leaves data in the repository's order; for example, 3
                // popular out of 150 gives highlightCount 3.
                val highlightCount = list.count { it.popular }
                ViewModel.Content(data, highlightCount)
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())

        subscribeUntilDetach(
            currencies
                .doOnSubscribe { view?.bindTo(ViewModel.Loading) },
            { view?.bindTo(it) },
            {
                Timber.w(it, "Failed to load currencies")
                // An error ends this stream, so the view stays on Error until RetryClicked starts
                // a fresh load.
                view?.bindTo(ViewModel.Error)
            }
        )
    }
}
