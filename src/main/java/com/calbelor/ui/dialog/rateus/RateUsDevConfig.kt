/*
 * A RateUsConfig whose four values are fixed at construction, to be passed to RateUsDialog.create
 * instead of the default RateUsFirebaseConfig.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode

class RateUsDevConfig(
    override val rateMode: RateMode,
    override val controlType: ControlType,
    override val emojiType: EmojiType,
    override val confirmAfterRate: Boolean
) : RateUsConfig()
