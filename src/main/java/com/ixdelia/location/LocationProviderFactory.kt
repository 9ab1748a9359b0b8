/*
 * Each call builds a new Play Services backed provider for the context.
 */
package com.ixdelia.location

import android.content.Context

object LocationProviderFactory {
    @JvmStatic
    fun createLocationProvider(context: Context) =
            GooglePlayServicesLocationProvider(context)
}
