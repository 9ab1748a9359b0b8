/*
 * Maps a hotel reviews response to HotelReview objects. It first builds a Gate for every entry in
 * gatesMap, then pairs each review with its gate, keeping the order of reviewsList. map just calls
 * apply, so the object can be called directly or used as an RxJava Function.
 */
package com.calbelor.api

import com.calbelor.api.model.HotelReview
import com.calbelor.api.proto.ReviewHotelResponse
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import timber.log.Timber

internal object HotelReviewsMapper : Function<ReviewHotelResponse, List<HotelReview>> {

    fun map(response: ReviewHotelResponse) = apply(response)

    override fun apply(response: ReviewHotelResponse): List<HotelReview> = with(response) {
        // A gate's link is the url of the first linksList entry with the same gate id, or null
        // when no entry matches.
        val gates = gatesMap
            .mapValues { (gateId, gate) ->
                HotelReview.Gate(
                    id = gateId,
                    name = gate.beautyName,
                    link = linksList.find { it.gateId == gateId }?.url
                )
            }
        // Reviews whose gate id has no entry in gates are logged as a warning and dropped, so the
        // result can be shorter than reviewsList.
        reviewsList.mapNotNull { review ->
            val gate = gates[review.gateId]
            if (gate == null) {
                Timber.w("Unknown gate with id=${review.gateId}")
                return@mapNotNull null
            }
            // createdAt is read as epoch seconds and shown as a date in the device's default zone.
            HotelReview(
                authorName = review.authorName,
                gate = gate,
                rating = review.rating.`val`,
                textNegative = review.textMinus,
                textPositive = review.textPlus,
                text = review.text,
                date = Instant
                    .ofEpochSecond(review.createdAt)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate(),
                url = review.url
            )
        }
    }
}
