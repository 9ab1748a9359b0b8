/*
 * Builds a RateUsConfig from remote config string and boolean parameters, starting from defaults
 * of OFF, BUTTONS and STARS. Instant builds never read remote config, keep every default and get
 * no confirmation.
 */
package com.calbelor.core.rateus.config

import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.utils.BuildInfo
import timber.log.Timber

object RateUsConfigFactory {

    @JvmStatic
    fun create(buildInfo: BuildInfo, remoteConfigRepository: HlRemoteConfigRepository): RateUsConfig {
        var rateMode = RateMode.OFF
        var controlType = ControlType.BUTTONS
        var emojiType = EmojiType.STARS
        val confirmAfterRate: Boolean
        // Instant builds skip remote config entirely, so rate mode stays OFF and confirmAfterRate
        // is false.
        if (buildInfo.isInstant) {
            confirmAfterRate = false
        } else {
            val value = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_DIALOG)
            // A value matching no RateMode only logs a warning and leaves the OFF default in
            // place.
            when (value) {
                RateMode.OFF.value -> rateMode = RateMode.OFF
                RateMode.DIRECT.value -> rateMode = RateMode.DIRECT
                RateMode.SMART.value -> rateMode = RateMode.SMART
                else -> Timber.tag("RateUsConfig").w("Rate mode $value not found")
            }
            val controlTypeValue = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_CONTROL)
            when (controlTypeValue) {
                // controlType still holds BUTTONS at this point, so this branch matches the
                // BUTTONS value.
                controlType.value -> controlType = ControlType.BUTTONS
                ControlType.SLIDER.value -> controlType = ControlType.SLIDER
                else -> Timber.tag("RateUsConfig").w("ControlType $controlTypeValue not found")
            }
            val emojiValue = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.REVIEW_EMOJI)
            when (emojiValue) {
                // As with the control type, emojiType still holds STARS here, and unknown values
                // keep it.
                emojiType.value -> emojiType = EmojiType.STARS
                EmojiType.FACES.value -> emojiType = EmojiType.FACES
                else -> Timber.tag("RateUsConfig").w("EmojiType $emojiValue not found")
            }
            confirmAfterRate = remoteConfigRepository.remoteConfig.getBoolean(HlRemoteConfigParam.REVIEW_CONFIRM)
        }
        return RateUsConfig(
            rateMode,
            controlType,
            emojiType,
            confirmAfterRate
        )
    }
}
