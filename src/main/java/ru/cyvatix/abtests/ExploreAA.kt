/*
 * A/B test on key "ex-exp-aa-1" with states FAKE_A and FAKE_B for CYVATIX; an unmatched value
 * resolves to FAKE_A, which is also one of the configured states.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object ExploreAA : AbTest<ExploreAA.ExploreTabAAState>(
    key = "ex-exp-aa-1",
    property = StatisticsProperty.ExploreAA,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(ExploreAA.ExploreTabAAState.FAKE_A, ExploreAA.ExploreTabAAState.FAKE_B),
    defaultState = ExploreAA.ExploreTabAAState.FAKE_A,
    apps = listOf(BuildInfo.AppType.CYVATIX)
) {
    enum class ExploreTabAAState(override val stateName: String) : AbTest.AbState {
        FAKE_A("fake_a"),
        FAKE_B("fake_b")
    }
}
