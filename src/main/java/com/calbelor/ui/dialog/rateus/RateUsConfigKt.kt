/*
 * Private helpers that turn strings into the rate enums. Each swallows any exception from from()
 * and falls back to OFF, BUTTONS or STARS. Matching is exact, so "Smart" becomes OFF.
 */
@file:JvmName("RateUsConfigKt")

package com.calbelor.ui.dialog.rateus

import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode

private fun convertRateMode(string: String): RateMode {
    return try {
        RateMode.from(string)
    } catch (e: Exception) {
        RateMode.OFF
    }
}

private fun convertControlType(string: String): ControlType {
    return try {
        ControlType.from(string)
    } catch (e: Exception) {
        ControlType.BUTTONS
    }
}

private fun convertEmojiType(string: String): EmojiType {
    return try {
        EmojiType.from(string)
    } catch (e: Exception) {
        EmojiType.STARS
    }
}
