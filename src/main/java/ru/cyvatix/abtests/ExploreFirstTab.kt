/*
 * Chooses between EXPLORE and FLIGHTS for CYVATIX by the state name "explore" or "flights"; any
 * other value gives EXPLORE, and in that case the statistics property is not set.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object ExploreFirstTab : AbTest<ExploreFirstTab.FirstTabState>(
    key = "ex-exp-mainTab",
    property = StatisticsProperty.ExploreFirstTab,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(ExploreFirstTab.FirstTabState.EXPLORE, ExploreFirstTab.FirstTabState.FLIGHTS),
    defaultState = ExploreFirstTab.FirstTabState.EXPLORE,
    apps = listOf(BuildInfo.AppType.CYVATIX)
) {
    enum class FirstTabState(override val stateName: String) : AbTest.AbState {
        EXPLORE("explore"),
        FLIGHTS("flights")
    }
}
