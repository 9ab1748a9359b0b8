/*
 * On attach, shows the initial gate list and then handles each selection until detach. It
 * publishes the chosen gate to the interactor, flags that the gate changed, and closes the bottom
 * sheet.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor

import timber.log.Timber

class ReviewGateSelectorPresenter(
    private val initialData: ReviewGateSelectorComponent.InitialData,
    private val router: AppRouter,
    private val interactor: DetailedReviewsInteractor
) : BasePresenter<ReviewGateSelectorMvpView>() {

    override fun attachView(view: ReviewGateSelectorMvpView) {
        super.attachView(view)

        // Runs on every attach, so a re-attached view shows the initial selection again.
        view.bindTo(initialData.data)

        // The gate is published and the flag set before the sheet closes. Errors are only logged
        // at warn level.
        subscribeUntilDetach(
            observable = view.observeSelections(),
            onNext = { gateItem ->
                interactor.selectedGateStream.accept(gateItem.gate)
                interactor.gateChanged = true
                router.closeModalBottomSheet()
            },
            onError = { e -> Timber.w(e) }
        )
    }
}
