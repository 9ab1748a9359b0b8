/*
 * Builds the hotel screen fragment for callers that hold only the navigator interface. The Impl
 * passes the initial data and the external router straight to HotelFragment.create, and the caller
 * places the returned fragment itself.
 */
package com.calbelor.navigator

import androidx.fragment.app.Fragment

import cyvatix.common.navigation.AppRouter

import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.main.HotelFragment

interface HotelScreenNavigator {

    fun createHotelScreen(
        initialData: HotelScreenInitialData,
        router: HotelExternalRouter,
    ): Fragment

    class Impl(appRouter: AppRouter) : HotelScreenNavigator {
        override fun createHotelScreen(
            initialData: HotelScreenInitialData,
            router: HotelExternalRouter,
        ): Fragment = HotelFragment.create(initialData, router)
    }
}
