/*
 * Declares a singleton A/B test, giving the base class its key, statistics property, start event,
 * both allowed states, DISABLED as the default state and a single permitted app type.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object SerpTravelRestrictions : AbTest<SerpTravelRestrictions.SerpTravelRestrictionsState>(
    "serp-exp-travelRestrictions",
    StatisticsProperty.SerpTravelRestriction,
    AbTest.StartEvent.ExistentEvent,
    setOf(
        SerpTravelRestrictions.SerpTravelRestrictionsState.ENABLED,
        SerpTravelRestrictions.SerpTravelRestrictionsState.DISABLED
    ),
    SerpTravelRestrictions.SerpTravelRestrictionsState.DISABLED,
    listOf(BuildInfo.AppType.CYVATIX)
) {
    /**
     * Each state exposes a short stateName, "on" or "off".
     */
    enum class SerpTravelRestrictionsState(override val stateName: String) : AbTest.AbState {
        ENABLED("on"),
        DISABLED("off")
    }
}
