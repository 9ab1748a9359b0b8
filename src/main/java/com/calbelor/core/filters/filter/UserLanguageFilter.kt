/*
 * Scores a hotel 1.0 or 0.0 by comparing the percentage listed for the user's language in its
 * TrustYou language split with the median percentage held in the params. The state picks the test:
 * at most the median, at least the median, or any value.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams

import com.calbelor.api.model.TrustYou
import com.calbelor.sdk.model.GodHotel

import java.io.Serializable

class UserLanguageFilter : SerializableFilterWithParams<GodHotel, UserLanguageFilter.Params>() {

    override val tag = "USER_LANGUAGE_FILTER"

    override fun match(item: GodHotel): Double {
        val params = checkNotNull(params)
        val userLanguage = params.userLanguage
        // A hotel with no TrustYou data, or no split entry whose name equals the user language,
        // scores 0.0 even in NEUTRAL state.
        val userLanguagePercentage = item.hotel.trustYou
            ?.languageSplit
            ?.find { it.name == userLanguage }
            ?.percentage ?: return 0.0
        // Both bounds are inclusive: with a median of 30, a hotel at exactly 30 passes both LESS
        // and MORE.
        return if (when (params.state) {
                Params.State.LESS -> userLanguagePercentage <= params.medianPercentage
                Params.State.NEUTRAL -> true
                Params.State.MORE -> userLanguagePercentage >= params.medianPercentage
            }
        ) {
            1.0
        } else {
            0.0
        }
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val currentParams = params

        // With params unset this returns false, and it is true only when language, median and
        // threshold all match while the state differs.
        return currentParams != null &&
            snapshot.userLanguage == currentParams.userLanguage &&
            snapshot.medianPercentage == currentParams.medianPercentage &&
            snapshot.medianPercentageThreshold == currentParams.medianPercentageThreshold &&
            snapshot.state != currentParams.state
    }

    data class Params(
        val state: State,
        val userLanguage: String,
        val medianPercentage: Int,
        val medianPercentageThreshold: Int
    ) : Serializable {
        enum class State { LESS, NEUTRAL, MORE }
    }
}
