package com.calbelor.ui.screen.search.list.interactor

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Holds the repositories and settings that the list builder reads, plus the relays that carry
 * rebuild requests and finished lists.
 */
class ResultsListInteractor(
    val deviceInfo: DeviceInfo,
    val filtersRepository: FiltersRepository,
    val favoritesRepository: FavoritesRepository,
    val rxSchedulers: RxSchedulers,
    val profilePreferences: ProfilePreferences,
    val processor: ResultsProcessor
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Each accepted value asks for the item list to be rebuilt; a PublishRelay keeps no last
     * value, so late subscribers miss earlier requests.
     */
    val recalculateItemsTrigger = PublishRelay.create<Unit>()
    val itemsRelay = PublishRelay.create<List<Any>>()

}
