package com.calbelor.ui.dialog.rateus

/**
 * A config whose values are all passed in directly.
 */
class RateUsDevConfig(
    override val rateMode: RateMode,
    override val controlType: ControlType,
    override val emojiType: EmojiType,
    override val confirmAfterRate: Boolean
) : RateUsConfig()
