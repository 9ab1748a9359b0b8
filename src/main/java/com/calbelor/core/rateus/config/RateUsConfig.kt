/*
 * Immutable rate-us settings: prompt mode, rating control, rating icons, and whether to confirm
 * after rating.
 */
package com.calbelor.core.rateus.config

data class RateUsConfig(
    val rateMode: RateMode,
    val controlType: ControlType,
    val emojiType: EmojiType,
    val confirmAfterRate: Boolean
)
