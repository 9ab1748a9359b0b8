/*
 * Badge redesign A/B test for both apps with key "badges_redesign_2". The fallback is NEW_BADGES,
 * so only an explicit "without_badges" value selects WITHOUT_BADGES; any other value, including
 * unknown ones, gives NEW_BADGES.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object RedesignBadges : AbTest<RedesignBadges.ResultDesignState>(
    key = "badges_redesign_2",
    property = StatisticsProperty.RedesignBadges,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(RedesignBadges.ResultDesignState.WITHOUT_BADGES, RedesignBadges.ResultDesignState.NEW_BADGES),
    defaultState = RedesignBadges.ResultDesignState.NEW_BADGES,
    apps = listOf(BuildInfo.AppType.CYVATIX, BuildInfo.AppType.IXDELIA)
) {

    enum class ResultDesignState(override val stateName: String) : AbTest.AbState {
        WITHOUT_BADGES("without_badges"),
        NEW_BADGES("new_badges")
    }
}
