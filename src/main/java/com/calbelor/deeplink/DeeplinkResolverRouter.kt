package com.calbelor.deeplink

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter

import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.utils.CompositeDisposableComponent
import com.ixdelia.utils.BuildInfo

/**
 * What DeeplinkResolverPresenter needs to open the screen that a deeplink asks for.
 */
class DeeplinkResolverRouter(
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val destinationHistoryStorage: DestinationHistoryStorage,
    val profilePreferences: ProfilePreferences,
    val searchPreferences: SearchPreferences,
    val searchRepository: SearchRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * True when the fragment is the hotel screen of the deeplinked hotel and the current search has
     * the same dates, guests and currency.
     */
    fun openedHotelFragmentFitsSearchData(fragment: Fragment?, searchParams: SearchParams): Boolean {
        val destinationData = searchParams.destinationData
        val currentParams = searchRepository.searchStream.value?.initialData?.searchParams
        return fragment is HotelFragment &&
            destinationData is DestinationData.Hotel &&
            fragment.component.initialData().hotelId == destinationData.hotel.id &&
            currentParams != null &&
            currentParams.calendarData == searchParams.calendarData &&
            currentParams.guestsData == searchParams.guestsData &&
            currentParams.additionalData.currency == searchParams.additionalData.currency
    }

    /**
     * Opens the search results as the root of the Hotels tab.
     */
    fun openSearchResultsAsRoot(): SearchFragment =
        SearchFragment.create(searchFeatureDependencies()).also { appRouter.launch(HotelsTab, it) }
}
