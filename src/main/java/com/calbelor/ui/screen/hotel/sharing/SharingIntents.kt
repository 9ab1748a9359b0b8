package com.calbelor.ui.screen.hotel.sharing

import android.content.Intent

/**
 * Groups an image intent, a text intent and a sharing URL into one value.
 */
data class SharingIntents(
    @JvmField val imageIntent: Intent,
    @JvmField val textIntent: Intent,
    @JvmField val sharingUrl: String
)
