/*
 * Turns each hotel info emission from infoRepo into a HotelRatingsData holding a review count,
 * visitor trip-type and language splits, and review highlights built from the hotel's TrustYou
 * data. The whole mapping is made once, at construction, and ends in cache(), so all subscribers
 * share one upstream subscription and later ones get the earlier results replayed.
 * TripTypeComparator sets the order of the trip-type split before it is filtered.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.model.TrustYou
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.view.hotel.languageCode
import io.reactivex.Observable

class HotelRatingsRepository(
    val infoRepo: HotelInfoRepository,
) {

    /**
     * Reassigning this var changes what observeHotelRatingsData returns to callers that subscribe
     * afterwards.
     */
    var hotelRatings: Observable<HotelRatingsData> = initHotelRatingsObservable()

    /**
     * The ratings of the hotel this repository was built for, the one hotelId names.
     */
    fun observeHotelRatingsData(hotelId: Int): Observable<HotelRatingsData> = hotelRatings

    fun initHotelRatingsObservable(): Observable<HotelRatingsData> = infoRepo.hotelInfo
        .map { info ->
            val hotel = info.hotel

            val summaryData = HotelRatingsData.SummaryData(
                reviewCount = hotel.trustYou?.hotelSummary?.reviewsCount ?: 0,
            )
            // Zero-percent trip types are dropped and the rest sorted; the list is emptied unless
            // at least two remain, so a lone "solo" at 100 gives no split at all.
            val purposeSplit = hotel.trustYou?.tripTypeSplit.orEmpty()
                .filter { it.percentage != 0 }
                .sortedWith(TripTypeComparator())
                .takeUnless { it.size < 2 }
                .orEmpty()
            // Only 100-percent entries can still be removed here, since zeros are already gone; a
            // split of business 60 and solo 40 passes through unchanged.
            val visitorsTripTypeSplit = purposeSplit
                .filter { it.percentage != 0 && it.percentage != 100 }
                .map { tripType ->
                    HotelRatingsData.VisitorsData.TripTypeSplit(
                        percentage = tripType.percentage,
                        type = tripType.type,
                    )
                }
            val currentLocale = languageCode()
            val visitorsLanguageSplit = run {
                // English gets no language split, which leaves languageSplit null below.
                val split = if (currentLocale != "en") hotel.trustYou?.languageSplit.orEmpty() else emptyList()
                // The result is the entry whose name equals the current language code, or null
                // when there is no such entry or its share is 0 or 100.
                split
            }.map { language ->
                HotelRatingsData.VisitorsData.LanguageSplit(
                    percentage = language.percentage,
                    language = language.name,
                )
            }.filter { it.percentage != 0 && it.percentage != 100 }
                .firstOrNull { it.language == currentLocale }

            val visitorsData = HotelRatingsData.VisitorsData(
                tripTypeSplit = visitorsTripTypeSplit,
                languageSplit = visitorsLanguageSplit,
            )
            // Highlights need both TrustYou data and a nonzero hotel rating; otherwise the list is
            // empty.
            val reviewHighlights = if (hotel.trustYou != null && hotel.rating != 0) {
                hotel.trustYou?.sentimentScoreList.orEmpty()
                    .takeIf { it.isNotEmpty() }
                    .orEmpty()
                    .map { sentiment ->
                        val summaryText = sentiment.summarySentences
                            .takeUnless { it.isNullOrEmpty() }
                            ?.joinToString(separator = " ") { it.text }
                            ?: sentiment.shortText

                        HotelRatingsData.HotelReviewHighlight(
                            score = sentiment.score,
                            name = sentiment.name,
                            reviewCount = sentiment.reviewCount,
                            text = summaryText,
                            quotes = sentiment.highlights.map { it.text },
                        )
                    }
                    .filter { it.quotes.isNotEmpty() }
            } else {
                emptyList()
            }

            HotelRatingsData(
                summaryData = summaryData,
                visitorsData = visitorsData,
                reviewsHighlights = reviewHighlights,
            )
        }
        .cache()

    // Higher percentage first; equal percentages fall back to a fixed trip type order.
    class TripTypeComparator : Comparator<TrustYou.TripType> {

        override fun compare(t1: TrustYou.TripType, t2: TrustYou.TripType): Int {
            // Different percentages sort descending because the arguments are swapped; equal ones
            // sort by typeToInt ascending, so couple 30 against solo 30 puts solo first.
            return if (t1.percentage == t2.percentage) {
                val o1Position = typeToInt(t1.type)
                val o2Position = typeToInt(t2.type)
                Integer.compare(o1Position, o2Position)
            } else Integer.compare(t2.percentage, t1.percentage)
        }

        fun typeToInt(type: String): Int {
            // Ties order as solo, business, couple, family, and any other type comes last.
            return when (type) {
                "family" -> 3
                "couple" -> 2
                "solo" -> 0
                "business" -> 1
                else -> 4
            }
        }
    }
}
