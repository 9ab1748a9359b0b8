/*
 * Picks the dark or the light detailed style from the context's night-mode flag and applies it
 * through original; the mode is read once per call, so a later mode change needs another call.
 */
package com.calbelor.utils

import android.content.Context
import android.content.res.Configuration
import com.google.android.gms.maps.model.MapStyleOptions
import com.ixdelia.maps.JetMap

fun JetMap.setDetailedMapStyle(context: Context) {
    val isNightMode = ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    val resourceId = if (isNightMode) {
        com.calbelor.R.raw.map_style_detailed_dark
    } else {
        com.calbelor.R.raw.map_style_detailed
    }
    original.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resourceId))
}
