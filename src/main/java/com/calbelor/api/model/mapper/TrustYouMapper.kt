/*
 * Converts protobuf Trustyou review-analytics messages into the API's TrustYou model. The
 * top-level map sends each sentiment score list and good-to-know entry through the matching
 * per-element overload, then maps the summary, trip-type split and language split. The object
 * holds no state, so each call builds new model objects from the proto fields alone. An
 * unrecognized good-to-know ratio aborts the whole conversion with an exception.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.TrustYou
import com.calbelor.api.proto.Trustyou

object TrustYouMapper {

    fun map(proto: Trustyou): TrustYou {
        // An empty mapped list is swapped for Kotlin's shared emptyList() instance, so the model
        // holds no separate empty list; non-empty results pass through unchanged.
        val scores = proto.sentimentScoreListList
            .map(::map)
            .let { if (it.isEmpty()) emptyList() else it }
        // One good-to-know entry with an unknown ratio throws here, so the whole TrustYou mapping
        // fails, not just that entry.
        val goodToKnows = proto.goodToKnowList
            .map(::map)
            .let { if (it.isEmpty()) emptyList() else it }

        // Overloads are chosen by argument type: Summary, TripTypeSplit and the language-split Map
        // each resolve to their own map below.
        return TrustYou(
            scores = scores,
            goodToKnows = goodToKnows,
            summary = map(proto.summary),
            tripType = map(proto.tripTypeSplit),
            language = map(proto.languageSplitMap)
        )
    }

    fun map(sentimentScoreList: Trustyou.SentimentScoreList): TrustYou.Score {
        // The proto's count field becomes reviewsCount here, while at score level reviewCount is
        // used.
        val subcategories = sentimentScoreList.subCategoryListList
            .map { subcategory ->
                TrustYou.Score.Subcategory(
                    name = subcategory.categoryName,
                    categoryId = subcategory.categoryId,
                    ratio = subcategory.ratio,
                    score = subcategory.score,
                    shortText = subcategory.shortText,
                    text = subcategory.text,
                    reviewsCount = subcategory.count,
                    relevance = subcategory.relevance
                )
            }
        val highlights = sentimentScoreList.highlightListList
            .map { highlight ->
                TrustYou.Highlight(
                    text = highlight.text,
                    confidence = highlight.confidence
                )
            }
        val summarySentences = sentimentScoreList.summarySentenceListList
            .map { summary ->
                TrustYou.Score.SummarySentence(
                    sentiment = summary.sentiment,
                    categoryIds = summary.categoryIdListList,
                    text = summary.text
                )
            }

        return TrustYou.Score(
            name = sentimentScoreList.categoryName,
            categoryId = sentimentScoreList.categoryId,
            ratio = sentimentScoreList.ratio,
            score = sentimentScoreList.score,
            shortText = sentimentScoreList.shortText,
            reviewsCount = sentimentScoreList.reviewCount,
            subcategories = subcategories,
            highlights = highlights,
            summarySentences = summarySentences
        )
    }

    fun map(goodToKnow: Trustyou.GoodToKnow): TrustYou.GoodToKnow {
        // Matching is exact and case-sensitive, so "good" yields null, and the elvis turns that
        // null into IllegalArgumentException quoting the value.
        val type = when (goodToKnow.ratio) {
            "Good" -> TrustYou.GoodToKnow.RatioType.GOOD
            "Bad" -> TrustYou.GoodToKnow.RatioType.BAD
            "Neutral" -> TrustYou.GoodToKnow.RatioType.NEUTRAL
            else -> null
        } ?: throw IllegalArgumentException("Unknown ratio=${goodToKnow.ratio}")

        val highlights = goodToKnow.highlightListList
            .map { highlight ->
                TrustYou.Highlight(
                    text = highlight.text,
                    confidence = highlight.confidence
                )
            }

        // The raw ratio string is kept as textRatio next to the parsed enum.
        return TrustYou.GoodToKnow(
            name = goodToKnow.categoryName,
            score = goodToKnow.score,
            text = goodToKnow.text,
            textRatio = goodToKnow.ratio,
            ratioType = type,
            highlights = highlights
        )
    }

    fun map(summary: Trustyou.Summary) = TrustYou.HotelSummary(
        score = summary.score,
        text = summary.text,
        reviewsCount = summary.reviewsCount,
        popularity = summary.popularity
    )

    /**
     * Keys are interned so equal keys across many mapped hotels share one JVM String instance;
     * output order follows the map's iteration order.
     */
    fun map(tripTypeSplit: Trustyou.TripTypeSplit): List<TrustYou.TripType> =
        tripTypeSplit.tripTypeSplitMap
            .map { (key, value) ->
                TrustYou.TripType(
                    key = key.intern(),
                    percentage = value
                )
            }
            .let { if (it.isEmpty()) emptyList() else it }

    /**
     * Only the percentage field of each LanguageSplit message is carried over.
     */
    fun map(languageSplitMap: Map<String, Trustyou.LanguageSplit>): List<TrustYou.Language> =
        languageSplitMap
            .map { (key, value) ->
                TrustYou.Language(
                    key = key.intern(),
                    percentage = value.percentage
                )
            }
            .let { if (it.isEmpty()) emptyList() else it }
}
