/*
 * Changes the score view's background by case: a positive score gets the circle before the parent
 * binds it, and a zero score clears the text, shows the empty drawable and removes any tint.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.calbelor.ui.view.RatingScoreView

class DetailedReviewsItemRatingScoreView(context: Context, attrs: AttributeSet) : RatingScoreView(context, attrs) {

    /**
     * Both drawables are loaded once per view and reused on every bind.
     */
    private val circleBackground = ContextCompat.getDrawable(context, R.drawable.hl_bkg_rating_score_circle)
    private val emptyBackground = ContextCompat.getDrawable(context, R.drawable.hl_ic_hotel_review_rating_default)

    override fun bindToPositiveScore(score: Int, reviewsCount: Int?) {
        background = circleBackground
        super.bindToPositiveScore(score, reviewsCount)
    }

    /**
     * The parent is not called here, so only the text, background and tint shown below are
     * changed.
     */
    override fun bindToZeroScore() {
        text = ""
        background = emptyBackground
        backgroundTintList = null
    }
}
