/*
 * Checks that Google Play services report success for a Context, and builds a Bundle from a map
 * instead of pairs.
 */
package com.ixdelia.utils.kotlin

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGoogleServicesAvailable(): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

fun bundleOf(params: Map<String, Any?>): Bundle {
    // Map entries become Pair objects spread as varargs into androidx bundleOf, so each value must
    // be a type that bundleOf accepts.
    return bundleOf(*params.toList().toTypedArray())
}
