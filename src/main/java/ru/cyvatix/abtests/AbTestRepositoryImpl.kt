/*
 * Resolves which state of an AbTest applies, preferring a debug-only local override, then the
 * remote-config value, then the test's defaultState. fetchTestState fetches the remote value
 * reactively, while getTestState reads it synchronously; both send the start event and set the
 * test's statistics property to the resolved state name. A name matching no configured state
 * counts as unresolved, and the property is then left unset.
 */
package ru.cyvatix.abtests

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import io.reactivex.Single
import ru.cyvatix.abtests.AbTest.AbState

class AbTestRepositoryImpl(
    private val localConfig: AbTestLocalConfig,
    private val remoteConfig: RemoteConfig,
    private val statisticsTracker: StatisticsTracker,
) : AbTestRepository {

    /**
     * Null in release builds or when the stored name matches no state.
     */
    private fun <T : AbState> getLocalState(test: AbTest<T>): T? {
        val localName = localConfig.getString(test.key)
        return localName?.let { test.findState(it) }
    }

    private fun <T : AbState> getRemoteState(test: AbTest<T>): T? {
        val remoteName = remoteConfig.getString(AbTestRemoteConfigParam(key = test.key))
        return test.findState(remoteName)
    }

    /**
     * ExistentEvent sends nothing, so only tests with a CustomEvent send a start event.
     */
    private fun sendStartEvent(event: AbTest.StartEvent) {
        when (event) {
            is AbTest.StartEvent.CustomEvent -> {
                statisticsTracker.trackEvent(StatisticsEvent.AbTestEvent(event.eventId))
            }
            AbTest.StartEvent.ExistentEvent -> Unit
        }
    }

    private fun sendUserProperty(property: StatisticsProperty, stateName: String) {
        statisticsTracker.setProperty(property, stateName)
    }

    /**
     * Example with DarkMode: a fetched "follow_system" gives FOLLOW_SYSTEM and sets the property,
     * while a fetched "dark" matches nothing, sets no property and emits DISABLED.
     */
    override fun <T : AbState> fetchTestState(abTest: AbTest<T>): Single<T> =
        remoteConfig.fetchString(AbTestRemoteConfigParam(key = abTest.key))
            .doOnSubscribe {
                // Runs on every subscription, so resubscribing sends the start event again.
                sendStartEvent(abTest.startEvent)
            }
            .map {
                val state: T?

                val localState = getLocalState(abTest)
                state = if (localState != null) {
                    localState
                } else {
                    abTest.findState(it)
                }

                val stateName = state?.stateName

                if (stateName != null) {
                    sendUserProperty(abTest.property, stateName)
                }

                state ?: abTest.defaultState
            }

    /**
     * The start event goes out before resolution, on every call.
     */
    override fun <T : AbState> getTestState(abTest: AbTest<T>): T {
        val state: T?

        sendStartEvent(abTest.startEvent)

        val localState = getLocalState(abTest)
        state = if (localState != null) {
            localState
        } else {
            getRemoteState(abTest)
        }

        state?.stateName?.let { stateName ->
            sendUserProperty(abTest.property, stateName)
        }

        return state ?: abTest.defaultState
    }
}
