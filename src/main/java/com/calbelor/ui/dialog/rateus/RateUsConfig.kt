package com.calbelor.ui.dialog.rateus

/**
 * Chooses the rate dialog's mode, control and emoji style.
 */
abstract class RateUsConfig {
    abstract val rateMode: RateMode
    abstract val controlType: ControlType
    abstract val emojiType: EmojiType
    abstract val confirmAfterRate: Boolean
}
