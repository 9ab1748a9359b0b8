/*
 * Routes hotel screens by device type: on tablets it hands the hotel fragment to the registered
 * tablet navigator for a side pane, and on phones it opens it as a full screen through AppRouter.
 * It passes itself to HotelFragment.create, so the hotel screen's back presses come back to
 * handleHotelBackPressed here. While no tablet navigator is set, tablet calls do nothing.
 */
package com.calbelor.ui.screen.favorite.city

import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.HotelExternalRouter
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.DeviceInfo

import javax.inject.Inject

class CityFavoritesRouter @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val externalNavigator: FavoritesFeatureExternalNavigator,
    private val appRouter: AppRouter
) : HotelExternalRouter {

    /**
     * Set and cleared by the fragment's view lifecycle, so it is null while no view exists.
     */
    private var tabletNavigator: CityFavoritesTabletNavigator? = null

    override fun openHotel(initialData: HotelScreenInitialData) {
        if (deviceInfo.isTablet()) {
            // A null navigator here means the hotel is never shown.
            tabletNavigator?.showHotelDetails(HotelFragment.create(initialData, this))
        } else {
            appRouter.openScreen(HotelFragment.create(initialData, this))
        }
    }

    fun showSearchForm(searchParams: SearchParams) {
        externalNavigator.openSearchForm(searchParams, false)
    }

    internal fun setTabletNavigator(navigator: CityFavoritesTabletNavigator?) {
        tabletNavigator = navigator
    }

    override fun handleHotelBackPressed() {
        if (deviceInfo.isTablet()) {
            tabletNavigator?.clearDetails()
        } else {
            appRouter.back()
        }
    }
}
