/*
 * Enumerates switchable features, each with a string id, a human-readable description, the
 * BuildInfo.AppType values it is declared for, and whether dev builds start with it on. The
 * entries are plain constants with no logic of their own. Because this is an enum, inserting an
 * entry before others shifts the ordinal of every later entry, so new flags are best appended if
 * anything relies on ordinals.
 */
package com.ixdelia.core.featureflags

import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.BuildInfo.AppType.CYVATIX
import com.ixdelia.utils.BuildInfo.AppType.IXDELIA

/**
 * Arguments go id, description, apps, then the optional dev-build default, which every entry
 * except DARK_THEME leaves at false.
 */
enum class FeatureFlag(
    val id: String,
    private val description: String,
    private val apps: List<BuildInfo.AppType>,
    val enabledByDefaultForDevBuild: Boolean = false
) {
    /**
     * Entries listing only CYVATIX are declared for that app type alone; entries listing CYVATIX
     * and IXDELIA cover both.
     */
    EXPLORE_FILTERS_VISA_RULES("EXPAND-885", "Explore Filters: Geography: Visa Rules", listOf(CYVATIX)),
    EXPLORE_MAPBOX("EXPAND-789", "Replace GoogleMap to MapBox", listOf(CYVATIX)),
    EXPLORE_DIRECTION_CAR_RENT("MON-431", "Show car rent offers for selected district", listOf(CYVATIX, IXDELIA)),
    EXPLORE_EXCURSIONS("MON-715", "Show excursions for selected district", listOf(CYVATIX, IXDELIA)),
    EXPLORE_TRIPS_EXCURSIONS("MON-728", "Show excursions block on trips screen", listOf(CYVATIX, IXDELIA)),
    EXPLORE_INITIAL_CONTENT_MY_TRIPS("MON-611", "Show my trips block on flights initial screen", listOf(CYVATIX, IXDELIA)),
    COUNTRY_BANNER_CONFIGURATION("MON-473", "Show banners according to banner configuration", listOf(CYVATIX, IXDELIA)),
    PAYMENT_SUCCESS_SCREEN("MON-533", "Add payment success screen", listOf(CYVATIX, IXDELIA)),
    PAYMENT_SUCCESS_AUTHORIZATION("MON-646", "Add authorization block to payment success screen", listOf(CYVATIX, IXDELIA)),
    SERVER_BADGES("AA-4082", "Server Badges", listOf(CYVATIX, IXDELIA)),
    PRICE_ALERTS_CHANNELS("EXP-304", "Price alerts channels settings", listOf(CYVATIX, IXDELIA)),
    REDESIGN_TOOLBAR_INPUT("AA-2839", "Redesign Toolbar input (city picker, currency picker, etc.)", listOf(CYVATIX, IXDELIA)),
    GOOGLE_AD_MANAGER("MPA-259", "Google Ad Manager migration", listOf(CYVATIX, IXDELIA)),
    RENTAL_CARS_TAB("MPA-254", "Cars tab", listOf(CYVATIX, IXDELIA)),
    /**
     * enumValues() makes this the only entry tied to every AppType, so an AppType added later is
     * covered without editing this line; toList() turns the array into the List the constructor
     * expects.
     */
    APP_RESTRICTION_FLOW("MPA-591", "451 Error. Restrict app access in case", enumValues<BuildInfo.AppType>()
        .toList()),
    /**
     * The named argument keeps the three positional values and changes only the dev-build default.
     */
    DARK_THEME("MPA-377", "Dark theme", listOf(CYVATIX, IXDELIA), enabledByDefaultForDevBuild = true),
    EXPLORE_DIRECTION_SUBSCRIPTIONS("EXPAND-234", "Flexible subscriptions on direction", listOf(CYVATIX, IXDELIA)),
    EXPLORE_AUTOSEARCH("EXPAND-551", "Best prices tickets autosearch", listOf(CYVATIX, IXDELIA)),
    MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT("MON-503", "Enable room selection experiment", listOf(CYVATIX)),
    MONETIZATION_HOTELS_DOWNGRADE_SOLD_OUT("MON-750", "Move sold out hotel offers to the bottom", listOf(CYVATIX)),
    MONETIZATION_TRAVEL_MAP("MON-836", "Enable travel map screen and logic", listOf(CYVATIX)),
    MONETIZATION_OUR_PEOPLE("MON-882", "Enable direction trap our people block", listOf(CYVATIX)),
    EXPLORE_FILTERS("EXPAND-648", "Explore filters", listOf(CYVATIX)),
    SEARCH_V2("AA-3919", "New ∆ search engine", listOf(CYVATIX)),
    EXPLORE_COVID_ZERO_STATE("EXPAND-662", "Covid info: zero state", listOf(CYVATIX)),
    EXPLORE_COVID_DIRECTION("EXPAND-666", "Covid info: direction", listOf(CYVATIX)),
    EXPLORE_COVID_ANYWHERE("EXPAND-686", "Covid info: anywhere", listOf(CYVATIX)),
    EXPLORE_COVID_COUNTRY_CITIES("EXPAND-771", "Covid info: country sities", listOf(CYVATIX)),
    PROFILE_SUPPORT_NO_TICKET("DLVR-1002", "Didn't get a ticket support case", listOf(CYVATIX)),
    EXPLORE_DIRECT_TICKETS("EXPAND-758", "Explore direct tickets", listOf(CYVATIX)),
    PROFILE_CITIZENSHIP("DLVR-1092", "Profile citizenship", listOf(CYVATIX));
}
