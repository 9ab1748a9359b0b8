/*
 * Builds the room amenity child filters in a fixed order from offers paired with their hotels. The
 * double bed and twin beds filters are left out unless bed types are switched on, either by remote
 * config or by a developer preference that forces them. The private bathroom filter starts
 * disabled whenever the profile preference to show dormitory rooms and shared bathrooms is set.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.config.RemoteConfigRepository
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.filter.AirConditioningFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.HairdryerFilter
import com.calbelor.core.filters.filter.PrivateBathroomFilter
import com.calbelor.core.filters.filter.PrivatePoolFilter
import com.calbelor.core.filters.filter.RoomAmenityFilter
import com.calbelor.core.filters.filter.RoomAmenityFilters
import com.calbelor.core.filters.filter.SafeFilter
import com.calbelor.core.filters.filter.SmokingAllowedFilter
import com.calbelor.core.filters.filter.TvFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import com.calbelor.core.filters.filter.ViewFilter
import com.calbelor.core.filters.filter.WiFiFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.GodHotel

object RoomAmenityFiltersInitializer {

    fun init(
        filter: RoomAmenityFilters,
        profilePreferences: ProfilePreferences,
        developerPreferences: DeveloperPreferences,
        remoteConfigRepository: RemoteConfigRepository,
        items: List<Pair<Proposal, GodHotel>>,
    ) {
        // Either source alone is enough, so the developer flag can turn bed types on but cannot
        // turn them off.
        val areBedTypeFiltersAvailable = remoteConfigRepository.showBedTypes() ||
            developerPreferences.forceShowBedTypes.get()

        val privateBathroomFilters = PrivateBathroomFilter(items)
        privateBathroomFilters.isEnabled =
            !profilePreferences.showDormitoryRoomsAndSharedBathrooms.get()

        // listOfNotNull drops the null entries left for hidden bed filters, so the group holds
        // eleven children, or nine without bed types.
        filter.childFilters = listOfNotNull<RoomAmenityFilter>(
            AirConditioningFilter(items),
            HairdryerFilter(items),
            privateBathroomFilters,
            if (areBedTypeFiltersAvailable) DoubleBedFilter(items) else null,
            if (areBedTypeFiltersAvailable) TwinBedsFilter(items) else null,
            PrivatePoolFilter(items),
            SafeFilter(items),
            SmokingAllowedFilter(items),
            TvFilter(items),
            ViewFilter(items),
            WiFiFilter(items),
        )
    }
}
