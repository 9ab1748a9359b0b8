/*
 * Opens the private feature_flags SharedPreferences file, alongside an isDebug flag.
 */
package com.ixdelia.core.featureflags

import android.content.Context

class FeatureFlagsOverriddenValueStorage(context: Context, val isDebug: Boolean) {

    val prefs = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
}
