/*
 * Search-results A/B test for CYVATIX and IXDELIA choosing WAITING or REALTIME. Only the exact
 * value "realtime" selects REALTIME; anything else resolves to the default WAITING, and an
 * unmatched value leaves the statistics property unset.
 */
package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

object SearchResultsType : AbTest<SearchResultsType.SearchResultsTypeState>(
    key = "avs-exp-searchType",
    property = StatisticsProperty.SearchResultsType,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(SearchResultsType.SearchResultsTypeState.WAITING, SearchResultsType.SearchResultsTypeState.REALTIME),
    defaultState = SearchResultsType.SearchResultsTypeState.WAITING,
    apps = listOf(BuildInfo.AppType.CYVATIX, BuildInfo.AppType.IXDELIA)
) {

    enum class SearchResultsTypeState(override val stateName: String) : AbTest.AbState {
        REALTIME("realtime"),
        WAITING("waiting")
    }
}
