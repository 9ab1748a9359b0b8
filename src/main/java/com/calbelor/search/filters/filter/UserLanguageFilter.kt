/*
 * Filters hotels by the share of their reviews written in the device language, measured against
 * the median share across the loaded hotel list. Init computes that median, reads a threshold from
 * preferences, stores NEUTRAL initial params and marks the filter available only for listed
 * languages whose median is below the threshold. Match then reads the current params and compares
 * each hotel's percentage with the stored median according to the chosen state.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.TrustYou
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.GodHotel
import com.calbelor.utils.AndroidUtils
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import java.io.Serializable
import kotlin.math.roundToInt

class UserLanguageFilter : SerializableFilterWithParams<GodHotel, UserLanguageFilter.Params>() {

    override val tag: String = "USER_LANGUAGE_FILTER"

    override fun match(item: GodHotel): Boolean {
        // Params must be set before matching, otherwise checkNotNull throws IllegalStateException.
        val params = checkNotNull(this.params)
        val percentage = percentOfReviewsInLanguage(item, params.userLanguage)
        // A hotel with no figure for the language never matches, even in NEUTRAL.
        if (percentage != null) {
            return when (params.state) {
                Params.State.MORE -> {
                    // Both bounds are inclusive, so a hotel exactly at the median passes MORE and
                    // LESS alike.
                    percentage >= params.medianPercentage
                }
                Params.State.LESS -> {
                    percentage <= params.medianPercentage
                }
                Params.State.NEUTRAL -> {
                    true
                }
            }
        }
        return false
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val previousParams = params ?: return false
        // A snapshot can be restored only if its language, median and threshold equal the current
        // ones and its state differs.
        return snapshot.userLanguage == previousParams.userLanguage &&
            snapshot.medianPercentage == previousParams.medianPercentage &&
            snapshot.medianPercentageThreshold == previousParams.medianPercentageThreshold &&
            snapshot.state != previousParams.state
    }

    override val snapshotType: Class<Params> = Params::class.java

    companion object Initializer {

        private val SUPPORTED_LANGUAGES: List<String> = listOf(
            "ru", "es", "de", "fr", "it", "pt", "th", "ko", "zh", "ja"
        )

        fun init(filter: UserLanguageFilter, appPreferences: AppPreferences, hotels: List<GodHotel>) {
            val userLanguage = AndroidUtils.languageCode()
            // Falls back to 50 when no hotel reports a percentage for the language.
            val medianPercentage = calculateMedianPercentageOfReviewsInLanguage(hotels, userLanguage) ?: 50
            val medianPercentageThreshold = appPreferences.medianUserLanguagePercentageThreshold.get()
            filter.initialParams = Params(
                state = Params.State.NEUTRAL,
                userLanguage = userLanguage,
                medianPercentage = medianPercentage,
                medianPercentageThreshold = medianPercentageThreshold
            )
            // For example, with language "ru", a median of 30 and a threshold of 40, the filter is
            // available; with a median of 45 it is not.
            val isAvailable = userLanguage in SUPPORTED_LANGUAGES &&
                medianPercentage < medianPercentageThreshold
            filter.state = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }

        private fun calculateMedianPercentageOfReviewsInLanguage(
            hotels: List<GodHotel>,
            userLanguage: String,
        ): Int? {
            val percentages = hotels
                .mapNotNull { hotel ->
                    percentOfReviewsInLanguage(hotel, userLanguage)
                }
                .sorted()
            return when {
                percentages.isEmpty() -> null
                // For an even count, the two middle values are averaged and rounded: [10, 15]
                // gives 12.5, which becomes 13, and [10, 20, 30, 40] gives 25. For an odd count of
                // 3, index 1 is taken.
                percentages.size.rem(2) == 0 -> {
                    val medianIndex = percentages.size.floorDiv(2)
                    ((percentages[medianIndex] + percentages[medianIndex - 1]) / 2.0).roundToInt()
                }
                else -> percentages[percentages.size.minus(1).floorDiv(2)]
            }
        }

        private fun percentOfReviewsInLanguage(
            hotel: GodHotel,
            userLanguage: String,
        ): Int? {
            // Uses the first language split entry whose name equals the language code; returns
            // null if TrustYou data, the split list or a matching entry is missing.
            return hotel.hotel.trustYou?.languageSplit
                ?.firstOrNull { languageSplit -> languageSplit.name == userLanguage }
                ?.percentage
        }
    }

    data class Params(
        val state: State,
        val userLanguage: String,
        val medianPercentage: Int,
        val medianPercentageThreshold: Int
    ) : Serializable {

        enum class State {
            LESS,
            NEUTRAL,
            MORE
        }
    }
}
