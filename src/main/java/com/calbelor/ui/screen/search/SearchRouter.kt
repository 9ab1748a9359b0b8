/*
 * Decides where hotel and hotel-group screens open during a search, based on whether the device is
 * a tablet. On tablets, content goes to a side panel through tabletNavigator, which must be
 * assigned from outside first. On phones, it goes through the app router's persistent bottom sheet
 * and screens. Hotel opens and side-panel resets are also published on navigationEventStream.
 */
package com.calbelor.ui.screen.search

import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet.HotelGroupBottomSheetFragment
import com.calbelor.ui.screen.search.map.hotelgroup.fragment.side.HotelGroupSideFragment
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider

class SearchRouter(
    val appRouter: AppRouter,
    val deviceInfo: DeviceInfo,
    val externalNavigator: SearchFeatureExternalNavigator,
    val searchParams: SearchParams,
    val strings: StringProvider
) : HotelExternalRouter {

    /**
     * A PublishRelay replays nothing, so late subscribers miss events that were already emitted.
     */
    val navigationEventStream: PublishRelay<NavigationEvent> = PublishRelay.create()
    /**
     * While this is null, tablet panel changes are skipped because every call on it is a safe
     * call, and resetSideDetails emits no event either.
     */
    var tabletNavigator: SearchTabletNavigator? = null

    fun closeHotel() {
        if (deviceInfo.isTablet) {
            resetSideDetails()
        } else {
            appRouter.closePersistentBottomSheet()
        }
    }

    override fun handleHotelBackPressed() {
        if (deviceInfo.isTablet) {
            resetSideDetails()
        }
    }

    /**
     * OnHotelOpen is emitted before the screen opens, on both phones and tablets. On phones, the
     * persistent bottom sheet is closed before the hotel screen opens.
     */
    override fun openHotel(initialData: HotelScreenInitialData) {
        navigationEventStream.accept(NavigationEvent.OnHotelOpen(initialData))
        if (deviceInfo.isTablet) {
            tabletNavigator?.showSideDetails(
                HotelFragment.create(initialData, this)
            )
        } else {
            appRouter.closePersistentBottomSheet()
            appRouter.openScreen(
                HotelFragment.create(initialData, this)
            )
        }
    }

    /**
     * A tapped group of hotels: a side panel on tablets, a persistent bottom sheet on phones.
     */
    fun openHotelGroup(component: HotelGroupComponent) {
        if (deviceInfo.isTablet) {
            tabletNavigator?.showSideDetails(
                HotelGroupSideFragment().also { it.initialComponent = component }
            )
        } else {
            appRouter.openPersistentBottomSheet(
                HotelGroupBottomSheetFragment().also { it.initialComponent = component }
            )
        }
    }

    /**
     * Emits OnSideDetailsReset, closes the side panel and shows the filters panel in its place.
     * With no tabletNavigator, none of this happens.
     */
    fun resetSideDetails() {
        tabletNavigator?.apply {
            navigationEventStream.accept(NavigationEvent.OnSideDetailsReset)
            closeSideDetails()
            showFiltersDetails()
        }
    }

    sealed class NavigationEvent {
        data class OnHotelOpen(val initialData: HotelScreenInitialData) : NavigationEvent()
        object OnStateChanged : NavigationEvent()
        object OnFiltersOpen : NavigationEvent()
        object OnSideDetailsReset : NavigationEvent()
    }
}
