/*
 * Sends events and user properties to an injected AmplitudeClient and logs each call through
 * Timber. Every event gets app, build and connection parameters from AnalyticsPreferences and
 * Connectivity. Tracking calls catch any exception and report it as a separate error event, so no
 * exception from them reaches callers. Experiment keys get a prefix chosen by build app type
 * before they are sent as user properties.
 */
package com.calbelor.analytics.network.impl

import android.app.Application

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.calbelor.analytics.Connectivity
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.ixdelia.utils.BuildInfo

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

class AmplitudeTrackerImpl(
    private val application: Application,
    private val buildInfo: BuildInfo,
    private val analyticsPreferences: AnalyticsPreferences,
    private val amplitudeClient: AmplitudeClient,
) : AmplitudeTracker {

    override fun track(event: String, paramsMap: Map<String, Any>?, userParamsMap: Map<String, Any>?) {
        try {
            // Kotlin map `+` lets later keys win, so userParamsMap overrides mandatory params,
            // which override paramsMap. For example, paramsMap "App" to "x" is replaced by the
            // mandatory "App" value.
            val finalParams = JSONObject(paramsMap.orEmpty() + mandatoryParams() + userParamsMap.orEmpty())
            // The server experiment entry overrides a same-keyed user param. The server entry is
            // absent when no group is set.
            val mergedAbExperimentsParams = userParamsMap.orEmpty() + serverABExperimentParams()
            val abExperimentsParams = JSONObject(mergedAbExperimentsParams)
            // User properties are set before logEvent, so this event already carries them.
            amplitudeClient.setUserProperties(abExperimentsParams)
            amplitudeClient.logEvent(event, finalParams)
            Timber.i("Analytics Event : Amplitude : %s\n   params: %s\n   user params: %s", event, finalParams, abExperimentsParams)
        } catch (ex: Exception) {
            // The failed event's name goes into the error event, keeping the original failure
            // traceable.
            trackError(event, ex)
        }
    }

    override fun incrementUserProperty(property: String, value: Int) {
        try {
            Timber.i("Analytics Event : Amplitude User property incremented: %s (+%d)", property, value)
            // Identify.add increments the stored property by value, which defaults to 1 in the
            // interface.
            val identify = Identify().add(property, value)
            amplitudeClient.identify(identify)
        } catch (ex: Exception) {
            trackError("UserPropertiesIncrement", ex)
        }
    }

    override fun deviceId(): String {
        return amplitudeClient.deviceId
    }

    override fun trackUserProperties(properties: Map<String, Any>) {
        try {
            val json = JSONObject(properties)
            amplitudeClient.setUserProperties(json)
            Timber.i("Analytics Event : Amplitude User property changed: \n   %s", json)
        } catch (ex: Exception) {
            trackError("UserProperties", ex)
        }
    }

    override fun trackABExperiments(properties: Map<String, Any>) {
        // Only keys are rewritten. For example, under CALBELOR, "X" to "b" becomes "Calbelor AB:
        // X" to "b".
        val experimentsMap = properties
                .mapKeys { prepareABKey(it.key) }
        trackUserProperties(experimentsMap)
    }

    private fun trackError(event: String, ex: Exception) {
        // Error events carry the same mandatory params as normal events.
        val finalParams = JSONObject(errorParams(event, ex) + mandatoryParams())
        amplitudeClient.logEvent("Hotels Error Sending", finalParams)
        Timber.i(ex, "Analytics Event : Amplitude Error: %s\n   params: %s", event, finalParams)
    }

    private fun mandatoryParams(): Map<String, String> {
        // appType is lowercased with the device default locale.
        return mapOf(
            "App" to analyticsPreferences.appType.get().lowercase(Locale.getDefault()),
            "Android Build" to analyticsPreferences.appBuildType.get(),
            "Connection Type" to Connectivity.getNetwork(application),
        )
    }

    // Server-assigned experiment, sent only when a group is set
    private fun serverABExperimentParams(): Map<String, String> {
        val map = mapOf(
            "Hotels AB: ${analyticsPreferences.abName.get()}" to analyticsPreferences.abGroup.get()
        )
        // With abName "X" and abGroup "b", the result is {"Hotels AB: X" to "b"}. With abGroup "",
        // the result is an empty map.
        return map.filter { (_, value) -> value.isNotEmpty() }
    }

    /**
     * The when covers every AppType, so it needs no else branch. For example, SDK with "X" yields
     * "SDK AB: X".
     */
    private fun prepareABKey(name: String): String {
        return when (buildInfo.appType) {
            // CYVATIX uses the same "Hotels AB:" prefix as serverABExperimentParams, so their
            // keys can collide.
            BuildInfo.AppType.CYVATIX -> "Hotels AB:"
            BuildInfo.AppType.CALBELOR -> "Calbelor AB:"
            BuildInfo.AppType.IXDELIA -> "Ixdelia AB:"
            BuildInfo.AppType.SDK -> "SDK AB:"
        } + " " + name
    }

    private fun errorParams(event: String, ex: Exception): Map<String, String?> {
        val sw = StringWriter()
        // The full stack trace is captured as text so it can be sent as a parameter.
        ex.printStackTrace(PrintWriter(sw))
        return mapOf(
                "event" to event,
                "Message" to ex.message,
                "stack_trace" to sw.toString()
        )
    }
}
