/*
 * Declares Facebook event tracking. The Map overload converts its map to a Bundle and delegates,
 * so implementations only need the Bundle overload.
 */
package com.calbelor.analytics.network

import android.os.Bundle

import com.ixdelia.utils.kotlin.bundleOf

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

interface FacebookTracker {
    fun track(event: String, params: Bundle)
    fun track(event: String, params: Map<String, Any>) = track(event, bundleOf(params))

    companion object {
        val FACEBOOK_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
}
