/*
 * Loads up to REVIEWS_LOAD_LIMIT reviews for the hotel in initialData with one API call and maps
 * the response through HotelReviewsMapper. Each review then becomes a HotelReview with a list of
 * typed comments, the rating multiplied by ten and truncated to an Int, and a gate logo URL. The
 * logo URL's path picks a night or day folder from the dark-mode flag and takes the logo width and
 * height in pixels from dimension resources. Its file name joins the gate id with "west" in
 * right-to-left layouts or "east" otherwise. The chain logs the review count or the failure and
 * ends in cache(), so subscribers share one upstream subscription and get its result or error
 * replayed.
 */
package com.calbelor.ui.screen.hotel.repo

import android.net.Uri
import com.calbelor.R
import com.calbelor.api.CalbelorApi
import com.calbelor.api.HotelReviewsMapper
import com.calbelor.api.ImageUrlProvider.Gravity.EAST
import com.calbelor.api.ImageUrlProvider.Gravity.WEST
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview.CommentType.NEGATIVE
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview.CommentType.NEUTRAL
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview.CommentType.POSITIVE
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import io.reactivex.Observable
import timber.log.Timber

class HotelReviewsRepository(
    val initialData: HotelScreenInitialData,
    val api: CalbelorApi,
    val deviceInfo: DeviceInfo,
    val searchRepository: SearchRepository,
    val valueProvider: ValueProvider,
) {

    /**
     * Built in the initializer, so the locale, search id and engine passed to the request are read
     * once, when the repository is constructed, and not on each subscription.
     */
    var hotelReviews: Observable<List<HotelReview>> = initHotelReviewsObservable()

    /**
     * The reviews of the hotel this repository was built for, the one hotelId names.
     */
    fun observeHotelReviews(hotelId: Int): Observable<List<HotelReview>> = hotelReviews

    fun initHotelReviewsObservable(): Observable<List<HotelReview>> {
        // Both search arguments come from separate searchInfo calls and are null whenever that
        // call returns null.
        return api.service.hotelReviews(
            initialData.hotelId,
            REVIEWS_LOAD_LIMIT,
            0,
            true,
            api.locale(),
            searchInfo(searchRepository)?.searchId,
            "reviews,gates",
            searchInfo(searchRepository)?.searchMode?.engine,
        )
            .map { HotelReviewsMapper.map(it) }
            .toObservable()
            .map { reviews ->
                reviews.map { review ->
                    HotelReview(
                        author = review.authorName,
                        review = when {
                            // Plain text takes priority and becomes a single NEUTRAL comment.
                            // Otherwise, only a positive text gives one POSITIVE comment and only
                            // a negative text one NEGATIVE comment. Every other case, including
                            // both blank, yields a POSITIVE then a NEGATIVE comment.
                            review.text.isNotBlank() -> listOf(
                                HotelReview.Comment(
                                    commentType = NEUTRAL,
                                    text = review.text
                                )
                            )
                            review.textPositive.isNotBlank() && review.textNegative.isBlank() -> listOf(
                                HotelReview.Comment(
                                    commentType = POSITIVE,
                                    text = review.textPositive
                                )
                            )
                            review.textPositive.isBlank() && review.textNegative.isNotBlank() -> listOf(
                                HotelReview.Comment(
                                    commentType = NEGATIVE,
                                    text = review.textNegative
                                )
                            )
                            else -> listOf(
                                HotelReview.Comment(
                                    commentType = POSITIVE,
                                    text = review.textPositive
                                ), HotelReview.Comment(
                                    commentType = NEGATIVE,
                                    text = review.textNegative
                                )
                            )
                        },
                        date = review.date,
                        rating = (review.rating * 10).toInt(),
                        url = review.url.takeIf { it.isNotEmpty() },
                        gate = review.gate,
                        // Gate logo sized for the provider slot, anchored to the layout's trailing side
                        gateLogoUrl = Uri.Builder()
                            .scheme("https")
                            .authority("images.cdn.example")
                            .appendPath(if (deviceInfo.isDarkMode) "hl_gates_night" else "hl_gates")
                            .appendPath(valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_width).toString())
                            .appendPath(valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_height).toString())
                            .appendPath("${review.gate.id}--${(if (deviceInfo.isRtl) WEST else EAST).name.toLowerCase()}.png")
                            .toString()
                    )
                }
            }
            .doOnNext { Timber.i("Reviews loaded: ${it.size}") }
            .doOnError { Timber.w(it, "Failed to load hotel reviews") }
            .cache()
    }

    companion object {
        /**
         * The request always starts at offset 0, so no reviews beyond this count are fetched.
         */
        private const val REVIEWS_LOAD_LIMIT = 500
    }
}
