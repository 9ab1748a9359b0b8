/*
 * Creates a new GooglePlayServicesLocationProvider for the given Context on each call.
 */
package com.calbelor.location

import android.content.Context

object LocationProviderFactory {
    @JvmStatic
    fun createLocationProvider(context: Context): GooglePlayServicesLocationProvider {
        return GooglePlayServicesLocationProvider(context)
    }
}
