package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

/**
 * Each object below is one test; its key is looked up in both the local overrides and remote
 * config.
 */
sealed class AbTest<out T : AbTest.AbState>(
    val key: String,
    val property: StatisticsProperty,
    val startEvent: StartEvent,
    val configStates: Set<T>,
    val defaultState: T,
    val apps: List<BuildInfo.AppType>
) {
    /**
     * The state of this test named stateName, or null when no state has that name.
     */
    fun findState(stateName: String): T? = configStates.find { it.stateName == stateName }

    interface AbState {
        val stateName: String
    }

    /**
     * ExistentEvent triggers nothing in the repository; only CustomEvent tracks its eventId.
     */
    sealed class StartEvent {
        object ExistentEvent : StartEvent()
        data class CustomEvent(val eventId: String) : StartEvent()
    }
}
