/*
 * Dark-mode A/B test for CYVATIX only: remote or local values "follow_system" or "disabled" select
 * a state, and any other value falls back to DISABLED without setting the statistics property.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object DarkMode : AbTest<DarkMode.DarkModeState>(
    key = "mp_dark_mode",
    property = StatisticsProperty.DarkModeAB,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(DarkMode.DarkModeState.FOLLOW_SYSTEM, DarkMode.DarkModeState.DISABLED),
    defaultState = DarkMode.DarkModeState.DISABLED,
    apps = listOf(BuildInfo.AppType.CYVATIX)
) {

    enum class DarkModeState(override val stateName: String) : AbTest.AbState {
        FOLLOW_SYSTEM("follow_system"),
        DISABLED("disabled")
    }
}
