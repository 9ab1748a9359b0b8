/*
 * Direct-tickets schedule A/B test with three states, run for both CYVATIX and IXDELIA. A value
 * resolves only through its stateName, such as "directs_only" giving DIRECTS_ONLY, and unmatched
 * values fall back to DISABLED. Its start event is ExistentEvent, so resolving it sends no start
 * event.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object DirectTicketsSchedule : AbTest<DirectTicketsSchedule.DirectTicketsScheduleState>(
    key = "avs-exp-directTicketsSchedule",
    property = StatisticsProperty.DirectTicketsSchedule,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(
        DirectTicketsSchedule.DirectTicketsScheduleState.DISABLED,
        DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_ONLY,
        DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST
    ),
    defaultState = DirectTicketsSchedule.DirectTicketsScheduleState.DISABLED,
    apps = listOf(BuildInfo.AppType.CYVATIX, BuildInfo.AppType.IXDELIA)
) {

    enum class DirectTicketsScheduleState(override val stateName: String) : AbTest.AbState {
        DIRECTS_WITH_CHEAPEST("directs_with_cheapest"),
        DIRECTS_ONLY("directs_only"),
        DISABLED("disabled")
    }
}
