/*
 * Drives the hotel offers filter bottom sheet. On attach it builds one merged stream of view
 * models for the view and one subscription that applies the user's filter actions. State flows
 * from the interactor's sort, meals, payment, bed type and global-filter streams through mappers
 * into OffersFilterViewModel instances, which are delivered to view.bindTo on the UI scheduler.
 * Actions change those same interactor objects, and analytics fields are recorded along the way. A
 * closing analytics event is sent on detach only if the user changed something.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferMealsFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import timber.log.Timber

class OffersFilterPresenter(
    val interactor: OffersFilterInteractor,
    val appRouter: AppRouter,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<OffersFilterContract.View>() {

    /**
     * Set by any action except Done, even one that undoes an earlier change; detachView reads it
     * to decide whether to send the closing analytics event.
     */
    var isFiltersChanged = false

    override fun attachView(view: OffersFilterContract.View) {
        super.attachView(view)

        // Emits a single availability model per attach, read from the interactor at that moment.
        val filterAvailabilityStream: Observable<OffersFilterViewModel.OffersFiltersAvailability> =
            Observable.just(OffersFilterViewModel.OffersFiltersAvailability(interactor.isGlobalFiltersAvailable))

        // Each emitted value is also copied into the view-all analytics field before it reaches
        // the combined model.
        val disableGlobalFiltersStream: Observable<Boolean> = interactor
            .run { offersInteractor.disableGlobalFilters.stream.firstImmediate() }
            .doOnNext { interactor.hotelAnalyticsData.offersFilterViewAll.set(it) }

        // distinctUntilChanged drops a repeated sort type, so the analytics write and the mapping
        // run only when the group actually changes.
        val groupsViewModel: Observable<OffersGroupFilterViewModel> = interactor
            .run { offersInteractor.groupSort.sortTypeStream.firstImmediate() }
            .distinctUntilChanged()
            .doOnNext { interactor.hotelAnalyticsData.offersFilterGroup.set(it) }
            .map(GroupSortMapper(interactor))

        // Meals and payment changes share one stream, so an emission of either kind rebuilds the
        // whole meals/payment model through FiltersMapper.
        val filtersViewModel: Observable<OffersMealsPaymentFilterViewModel> = interactor
            .run { Observable.merge(mealsFilters.observe(), paymentFilters.observe()).firstImmediate() }
            .map(FiltersMapper(interactor))

        val bedTypeViewModel: Observable<BedTypeFilterViewModel> = interactor
            .bedTypeFilters
            .observe()
            .map(BedTypeFilterViewModelMapper(interactor))

        // combineLatest emits nothing until all four sources have emitted at least once; after
        // that, any change yields a new OffersFilterData holding the latest values of the other
        // three.
        val commonFilterParamsViewModel: Observable<OffersFilterViewModel.OffersFilterData> = Observable.combineLatest(
            disableGlobalFiltersStream,
            groupsViewModel,
            filtersViewModel,
            bedTypeViewModel,
            Function4 { disableGlobalFiltersEnabled: Boolean,
                        groupSortViewModel: OffersGroupFilterViewModel,
                        mealsPaymentViewModel: OffersMealsPaymentFilterViewModel,
                        bedTypeFilterViewModel: BedTypeFilterViewModel ->
                OffersFilterViewModel.OffersFilterData(
                    disableGlobalFiltersEnabled,
                    groupSortViewModel,
                    mealsPaymentViewModel,
                    bedTypeFilterViewModel
                )
            }
        )

        // Compares total offers with those left after filtering; for example, 12 offers with 5
        // passing gives OffersFilterResult(12, 5).
        val filterResultViewModel: Observable<OffersFilterViewModel.OffersFilterResult> = Observable.combineLatest(
            interactor.hotelOffersRepository.hotelDataWithAllOffers,
            interactor.offersInteractor.filteredOffersStream,
            BiFunction { hotelData, filteredOffers ->
                OffersFilterViewModel.OffersFilterResult(hotelData.offers.size, filteredOffers.size)
            }
        )

        // The three models arrive as separate interleaved emissions, so bindTo receives each
        // subtype on its own rather than one combined state.
        val viewModelStream: Observable<OffersFilterViewModel> = Observable.merge<OffersFilterViewModel>(
            filterAvailabilityStream,
            commonFilterParamsViewModel,
            filterResultViewModel
        )

        subscribeUntilDetach(viewModelStream.observeOn(rxSchedulers.ui()), view::bindTo)

        subscribeUntilDetach(
            view.screenActions(),
            {
                if (it != OffersFilterUiAction.OnDoneClick) {
                    isFiltersChanged = true
                }
                when (it) {
                    OffersFilterUiAction.OnDoneClick -> {
                        appRouter.closeModalBottomSheet()
                    }
                    is OffersFilterUiAction.OnToggleGroupItem -> {
                        // The string key is parsed to Int: a non-numeric key throws
                        // NumberFormatException, and a key missing from the map makes getValue
                        // throw NoSuchElementException.
                        val type = interactor.groupsByKey.getValue(it.key.toInt())
                        interactor.offersInteractor.groupSort.type = type
                    }
                    is OffersFilterUiAction.OnToggleFilterItem -> {
                        // Same key parsing and lookup rules as the group case, applied to the
                        // meals/payment map.
                        val filter = interactor.mealsPaymentFiltersByKey.getValue(it.key.toInt())
                        filter.toggle()
                        // Analytics run after toggle, so they record the new enabled state; filter
                        // types not listed here are toggled with no analytics.
                        when (filter) {
                            is OfferMealsFilter ->
                                interactor.hotelAnalyticsData.offersFilterFood.setData(filter.meal)
                            is OfferPaymentAtHotelFilter ->
                                interactor.hotelAnalyticsData.offersFilterPayLater.set(filter.isEnabled)
                            is OfferPaymentNowFilter ->
                                interactor.hotelAnalyticsData.offersFilterPayNow.set(filter.isEnabled)
                            is OfferRefundableFilter ->
                                interactor.hotelAnalyticsData.offersFilterCancellation.set(filter.isEnabled)
                        }
                    }
                    is OffersFilterUiAction.OnToggleBedTypeFilterItem -> {
                        // Same pattern for bed types: toggle first, then record the resulting
                        // state for the double and twin filters.
                        val filter = interactor.bedTypeFiltersByKey.getValue(it.key.toInt())
                        filter.toggle()
                        when (filter) {
                            is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed ->
                                interactor.hotelAnalyticsData.offersFilterBedTypeDouble.set(filter.isEnabled)
                            is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds ->
                                interactor.hotelAnalyticsData.offersFilterBedTypeTwin.set(filter.isEnabled)
                        }
                    }
                    is OffersFilterUiAction.OnCheckedGlobalFiltersDisable -> {
                        // Writes the checkbox value into the same setting whose stream feeds
                        // disableGlobalFiltersStream.
                        interactor.offersInteractor.disableGlobalFilters.value = it.checked
                    }
                }
            },
            Timber::w
        )
    }

    override fun detachView() {
        super.detachView()
        // Runs after super.detachView, and only if some non-Done action has set isFiltersChanged.
        if (isFiltersChanged) {
            interactor.hotelAnalytics.sendEvent(HotelAnalyticsEvent.OnOffersFiltersClosed)
        }
    }
}
