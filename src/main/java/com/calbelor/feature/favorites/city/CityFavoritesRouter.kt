/*
 * Routes hotel details and their back action by device type: on tablets through the
 * tabletNavigator pane, otherwise as a full screen through appRouter. The router passes itself to
 * each created hotel screen as its router.
 */
package com.calbelor.feature.favorites.city

import cyvatix.common.navigation.AppRouter
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator
import com.ixdelia.utils.DeviceInfo

class CityFavoritesRouter(
    private val deviceInfo: DeviceInfo,
    val externalNavigator: FavoritesFeatureExternalNavigator,
    private val appRouter: AppRouter
) : HotelExternalRouter {
    /**
     * Assigned from outside; while it is null, tablet open and back calls do nothing.
     */
    var tabletNavigator: CityFavoritesTabletNavigator? = null

    override fun openHotel(initialData: HotelScreenInitialData) {
        if (deviceInfo.isTablet) {
            tabletNavigator?.showHotelDetails(externalNavigator.createHotelScreen(initialData, this))
        } else {
            appRouter.openScreen(externalNavigator.createHotelScreen(initialData, this))
        }
    }

    override fun handleHotelBackPressed() {
        if (deviceInfo.isTablet) {
            tabletNavigator?.clearDetails()
        } else {
            appRouter.back()
        }
    }
}
