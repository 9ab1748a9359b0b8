/*
 * Runs the currency picker screen. On attach it loads the currency list and handles view actions
 * until the view detaches. Loading turns the repository currencies into a content model, checks
 * the code saved in preferences, and shows Loading, Content or Error. Retry loads again, and
 * selecting an item saves its code and goes back.
 */
package com.calbelor.ui.screen.profile.currency

import com.calbelor.api.model.Currency
import com.calbelor.common.currency.CurrenciesRepository
import com.calbelor.preferences.AppPreferences
import com.calbelor.ui.screen.profile.currency.item.CurrencyItemModel
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter

import javax.inject.Inject

import timber.log.Timber

class CurrencyPresenter @Inject constructor(
    private val router: AppRouter,
    private val rxSchedulers: RxSchedulers,
    private val appPreferences: AppPreferences,
    private val currenciesRepository: CurrenciesRepository
) : BasePresenter<CurrencyView>() {

    override fun attachView(view: CurrencyView) {
        super.attachView(view)
        loadCurrencies()
        subscribeUntilDetach(view.observeViewActions(), ::handleViewActions)
    }

    private fun handleViewActions(action: CurrencyView.ViewAction) {
        when (action) {
            is CurrencyView.ViewAction.OnRetryClicked -> loadCurrencies()
            is CurrencyView.ViewAction.OnItemSelected -> handleItemSelection(action.item)
        }
    }

    private fun loadCurrencies() {
        val single = currenciesRepository.observeCurrencies()
            .map { it.toContentModel(appPreferences.currency.get()) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .doOnSubscribe { view?.bindTo(CurrencyView.ViewModel.Loading) }

        subscribeUntilDetach(
            single,
            { view?.bindTo(it) },
            {
                Timber.w(it, "Failed to load currencies")
                view?.bindTo(CurrencyView.ViewModel.Error)
            }
        )
    }

    private fun handleItemSelection(model: CurrencyItemModel) {
        // The code is saved before going back, so a later load marks this item as checked.
        appPreferences.currency.set(model.code)
        router.back()
    }

    private fun List<Currency>.toContentModel(selectedCode: String): CurrencyView.ViewModel {
        val data = map { it.toItemModel(selectedCode) }
        // Popular currencies are highlighted at the top of the list
        val highlightCount = count { it.popular }
        return CurrencyView.ViewModel.Content(data, highlightCount)
    }

    private fun Currency.toItemModel(selectedCode: String): CurrencyItemModel {
        return CurrencyItemModel(
            code = code,
            name = name,
            checked = code == selectedCode
        )
    }

}
