/*
 * Gson model of a TrustYou hotel review summary: per-category sentiment scores with highlights and
 * summary sentences, good-to-know items, an overall hotel summary, and trip-type and language
 * percentage splits. Each nested class maps one JSON object through @SerializedName names, and
 * every class implements Serializable so the whole tree can go through Java serialization, which
 * also needs each field's runtime type to be serializable.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrustYou(
    @SerializedName("sentiment_score_list")
    val sentimentScoreList: List<Score>,

    @SerializedName("good_to_know")
    private val goodToKnow: List<GoodToKnow>,

    @SerializedName("hotel_summary")
    val hotelSummary: HotelSummary,

    @SerializedName("trip_type_split")
    val tripTypeSplit: List<TripType>,

    @SerializedName("language_split")
    val languageSplit: List<Language>,
) : Serializable {

    data class Highlight(
        @SerializedName("text")
        @JvmField
        val text: String,

        @SerializedName("confidence")
        @JvmField
        val confidence: Float,
    ) : Serializable

    /**
     * One sentiment category; ratio and subcategories are deserialized but kept private like
     * goodToKnow.
     */
    data class Score(
        @SerializedName("ratio")
        private val ratio: String,

        @SerializedName("review_count")
        val reviewCount: Int,

        @SerializedName("category_id")
        val categoryId: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("short_text")
        val shortText: String,

        @SerializedName("score")
        val score: Int,

        @SerializedName("subcategories")
        private val subcategories: List<Subcategory>,

        @SerializedName("highlights")
        val highlights: List<Highlight>,

        @SerializedName("summary_sentences")
        val summarySentences: List<SummarySentence>,
    ) : Serializable {

        /**
         * Every field is private, so instances are only reachable through Score's private
         * subcategories and count only toward equality and string output.
         */
        data class Subcategory(
            @SerializedName("category_name")
            private val categoryName: String,

            @SerializedName("text")
            private val text: String,

            @SerializedName("count")
            private val count: Float,

            @SerializedName("ratio")
            private val ratio: String,

            @SerializedName("category_id")
            private val categoryId: String,

            @SerializedName("short_text")
            private val shortText: String,

            @SerializedName("score")
            private val score: Int,

            @SerializedName("relevance")
            private val relevance: Float,
        ) : Serializable

        /**
         * Only text is public; the category ids and sentiment label stay private.
         */
        data class SummarySentence(
            @SerializedName("category_id_list")
            private val categoryIdList: List<String>,

            @SerializedName("sentiment")
            private val sentiment: String,

            @SerializedName("text")
            val text: String,
        ) : Serializable
    }

    data class HotelSummary(
        @SerializedName("score")
        val score: Int,

        @SerializedName("text")
        val text: String,

        @SerializedName("popularity")
        private val popularity: Int,

        @SerializedName("reviews_count")
        val reviewsCount: Int,
    ) : Serializable

    data class GoodToKnow(
        @SerializedName("score")
        private val score: Int,

        @SerializedName("category_name")
        private val categoryName: String,

        @SerializedName("text")
        private val text: String,

        @SerializedName("ratio")
        private val ratio: String,

        @SerializedName("ratio_type")
        private val ratioType: RatioType,

        @SerializedName("highlights")
        private val highlights: List<Highlight>,
    ) : Serializable {

        enum class RatioType(private val rank: Int) : Serializable {
            @SerializedName("#bad")
            BAD(0),

            @SerializedName("#neutral")
            NEUTRAL(1),

            @SerializedName("#good")
            GOOD(2),
        }
    }

    data class TripType(
        @SerializedName("type")
        val type: String,

        @SerializedName("percentage")
        val percentage: Int,
    ) : Serializable

    /**
     * The property is called name yet holds the JSON language_code value.
     */
    data class Language(
        @SerializedName("language_code")
        val name: String,

        @SerializedName("percentage")
        val percentage: Int,
    ) : Serializable
}
