/*
 * Keeps the result screen's item list up to date by feeding rebuild signals and hotel lists into
 * one combined stream. Favorites count changes and per-night price setting changes are reduced to
 * Unit and pushed into recalculateItemsTrigger. combineLatest pairs the latest hotel list with
 * that trigger, StartObservingCombineLatestFunction builds the items, and each list goes out
 * through itemsRelay. All subscriptions are held until destroy, and each call to startObserving
 * adds another set of them.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.GodHotel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class ResultsListInteractor(
    val deviceInfo: DeviceInfo,
    val filtersRepository: FiltersRepository,
    val favoritesRepository: FavoritesRepository,
    val rxSchedulers: RxSchedulers,
    val profilePreferences: ProfilePreferences,
    val processor: ResultsProcessor
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A PublishRelay keeps no last value, so a signal sent before anyone subscribes is lost.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()
    /**
     * Subscribers get only the lists emitted after they subscribe.
     */
    val itemsRelay = PublishRelay.create<List<Any>>()

    /**
     * Rebuilds the item list from the filtered and sorted hotels whenever they change, a rebuild
     * is asked for, the favorites change or the price display changes.
     */
    fun startObserving() {
        // The count and the setting matter here only as rebuild signals, so their values are
        // dropped.
        favoritesRepository.observeSizeChanges()
            .map(IntegerToUnit)
            .subscribeBy(onNext = UnitRelayAccept(recalculateItemsTrigger), onError = LogThrowableOther)
            .keepUntilDestroy()
        profilePreferences.totalPricePerNight.asObservable()
            .map(BooleanToUnit)
            .subscribeBy(onNext = UnitRelayAcceptOther(recalculateItemsTrigger), onError = LogThrowableLast)
            .keepUntilDestroy()
        Observable.combineLatest(
            filtersRepository.filteredAndSortedHotelsStream,
            recalculateItemsTrigger.startWith(Unit),
            StartObservingCombineLatestFunction<List<GodHotel>, Unit, List<Any>>(this)
        )
            .subscribeOn(rxSchedulers.computation())
            .subscribeBy(onNext = ListRelayAccept(itemsRelay), onError = LogThrowable)
            .keepUntilDestroy()
    }
}
