/*
 * Fills a flexbox row with a rating view followed by badge views built from a
 * BadgeLayoutViewModel. Each bind clears the row and adds children in a fixed order: rating, hotel
 * badges, discount, distance, stars and property type. That order is the display order.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

open class BadgeFlexboxLayout(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs), ItemView<Any> {

    open fun bindTo(model: BadgeLayoutViewModel) {
        // Clearing first keeps repeated binds of a recycled item from stacking old badges.
        removeAllViews()
        val view = RatingScoreView.create(this)
        view.bindTo(
            model.rating,
            model.reviewsCount.takeIf { model.showReviewsCount }
        )
        // Example: a model with badges and showReviewsCount false gets 0L; an empty model, or one
        // showing the review count, gets 1L.
        view.textMode = if (!model.isEmpty && !model.showReviewsCount) 0L else 1L
        view.bindTo(view.score, view.reviews)
        addView(view)

        // isEmpty ignores propertyType, so a model with only a property type shows just the rating
        // view.
        if (model.isEmpty) {
            return
        }

        model.badges.forEach { badge ->
            BadgeView.create(this).apply {
                bindTo(badge)
                addView(this)
            }
        }

        if (model.discount != 0) {
            BadgeView.create(this).apply {
                bindDiscount(model.discount)
                addView(this)
            }
        }

        model.distanceBadge?.let { badgeData ->
            BadgeView.create(this).apply {
                bindTo(badgeData)
                addView(this)
            }
        }

        // A null or zero star count adds no stars view.
        model.stars?.takeIf { it != 0 }?.let { stars ->
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val starsView =
                layoutInflater.inflate(R.layout.hl_view_badge_star, this, false) as StarsBadgeView
            starsView.numStars = stars
            addView(starsView)
        }

        model.propertyType?.let { propertyType ->
            BadgeView.create(this).apply {
                bindPropertyType(propertyType)
                addView(this)
            }
        }
    }

    /**
     * The cast throws ClassCastException for anything but a BadgeLayoutViewModel.
     */
    override fun bindTo(model: Any) {
        bindTo(model as BadgeLayoutViewModel)
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        bindTo(this, model as BadgeLayoutViewModel, payloads)
    }
}
