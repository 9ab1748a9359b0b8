/*
 * Drives the detailed reviews screen. On attach it loads the hotel's review view model and binds
 * it to the view. It also turns the view's click actions into navigation: gate label clicks open a
 * gate selector bottom sheet, while logo and all-reviews clicks go to the router's review link.
 * Errors from both streams are only logged as warnings.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorFragment
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DetailedReviewsPresenter(
    private val rxSchedulers: RxSchedulers,
    private val component: DetailedReviewsComponent,
    private val interactor: DetailedReviewsInteractor,
    private val router: HotelScreenRouter,
    private val analyticsData: HotelAnalyticsData
) : BasePresenter<DetailedReviewsView>() {

    override fun attachView(view: DetailedReviewsView) {
        super.attachView(view)
        // The hotel id comes from the initial data of the router's hotel component. Loading runs
        // on the io scheduler and results arrive on the ui scheduler, so bindTo touches views on
        // the main thread.
        interactor.viewModel(router.hotelComponent.initialData().hotelId)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)
        view.screenActions()
            .subscribeUntilDetach(
                onNext = { action ->
                    when (action) {
                        is ScreenAction.OnGateLabelClick -> {
                            // A new child component is built for each click and carries the
                            // clicked GateSelector item as its initial data, so the sheet starts
                            // from the gate selected at that moment.
                            val gateSelectorComponent = component.gateSelectorComponentBuilder()
                                .dataModule(
                                    ReviewGateSelectorComponent.DataModule(
                                        ReviewGateSelectorComponent.InitialData(action.data)
                                    )
                                )
                                .build()
                            val fragment = ReviewGateSelectorFragment().apply {
                                initialComponent = gateSelectorComponent
                            }
                            router.appRouter.openModalBottomSheet(
                                fragment,
                                router.strings.getString(R.string.hl_hotel_reviews_detailed_gate_selector_title)
                            )
                        }
                        is ScreenAction.OnLogoClick -> {
                            router.openReviewLink(action.gate, action.link)
                        }
                        is ScreenAction.OnGateReviewsClick -> {
                            // Unlike the logo click, this passes only the gate and a null link.
                            router.openReviewLink(action.gate, null)
                        }
                    }
                },
                onError = Timber::w
            )

        // This is set on every attach, after both subscriptions are made, whether or not loading
        // succeeds.
        analyticsData.userReviewsViewed.set(true)
    }
}
