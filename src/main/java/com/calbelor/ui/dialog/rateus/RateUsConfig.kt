/*
 * Settings that the rate presenter receives through RateModule; RateUsDevConfig fixes them through
 * constructor arguments.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode

abstract class RateUsConfig {
    abstract val rateMode: RateMode
    abstract val controlType: ControlType
    abstract val emojiType: EmojiType
    abstract val confirmAfterRate: Boolean
}
