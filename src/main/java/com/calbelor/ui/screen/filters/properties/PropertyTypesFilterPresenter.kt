/*
 * Wires the property-types filter view to its interactor in both directions. The interactor's
 * view-model stream is subscribed on the io scheduler and bound to the view on the ui scheduler.
 * The view's three toggle streams are moved to io before they reach the matching interactor calls.
 * All four subscriptions end on detach, and their errors are only logged.
 */
package com.calbelor.ui.screen.filters.properties

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class PropertyTypesFilterPresenter(
    private val interactor: PropertyTypesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // A view that does not implement PropertyTypesFilterContract.View fails here with
        // ClassCastException, before super.attachView runs.
        val propertyTypesFilterView = view as PropertyTypesFilterContract.View
        super.attachView(propertyTypesFilterView)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = propertyTypesFilterView::bindTo,
                onError = Timber::w
            )

        propertyTypesFilterView.togglePropertyType()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::togglePropertyType,
                onError = Timber::w
            )

        propertyTypesFilterView.toggleExcludeDormitories()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::toggleExcludeDormitories,
                onError = Timber::w
            )

        propertyTypesFilterView.toggleExcludeSoldOutProperties()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::toggleExcludeSoldOutProperties,
                onError = Timber::w
            )
    }
}
