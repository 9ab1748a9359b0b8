/*
 * Hotel navigation A/B test for CYVATIX, reported through the HotelRoomSelect property. Stored and
 * remote values must be the stateNames "variant_a" to "variant_d", not the enum names: "variant_b"
 * resolves FLOATING_BUTTON_ROOM_SELECT, while "FLOATING_BUTTON_ROOM_SELECT" matches nothing and
 * falls back to DEFAULT_FLOW.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object HotelNavigation : AbTest<HotelNavigation.HotelNavigationState>(
    key = "avs-mon-exp-hotelNavigation",
    property = StatisticsProperty.HotelRoomSelect,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(
        HotelNavigation.HotelNavigationState.FLOATING_BUTTON_BOOKING,
        HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT,
        HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM,
        HotelNavigation.HotelNavigationState.DEFAULT_FLOW
    ),
    defaultState = HotelNavigation.HotelNavigationState.DEFAULT_FLOW,
    apps = listOf(BuildInfo.AppType.CYVATIX),
) {
    enum class HotelNavigationState(override val stateName: String) : AbTest.AbState {
        FLOATING_BUTTON_BOOKING("variant_a"),
        FLOATING_BUTTON_ROOM_SELECT("variant_b"),
        FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM("variant_c"),
        DEFAULT_FLOW("variant_d"),
    }
}
