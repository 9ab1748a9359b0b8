/*
 * Lays out a hotel card's badges in a reversed flex row that wraps in reverse and rebuilds them on
 * every bind. bindTo clears all children, then adds a blank spacer, the optional distance and
 * discount badges, the model's badges in reverse, and finally a rating view. Because ROW_REVERSE
 * places the first child at the far end, the visible left-to-right order is rating, badges in
 * model order, discount, distance, then spacer.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.badge.BadgeView
import com.calbelor.ui.view.hotel.dpToPx

class HotelCardBadgeLayout(context: Context, attrs: AttributeSet?) : BadgeFlexboxLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        flexDirection = FlexDirection.ROW_REVERSE
        flexWrap = FlexWrap.WRAP_REVERSE
        justifyContent = JustifyContent.FLEX_END
    }

    override fun bindTo(model: BadgeLayoutViewModel) {
        // Clearing first keeps repeated binds on a recycled view from piling up children.
        removeAllViews()

        // A blank 48 dp badge with no text or background reserves space as the first child, which
        // sits at the row's end.
        BadgeView.create(this).let {
            it.text = ""
            it.background = null
            it.layoutParams = ViewGroup.LayoutParams(it.context.dpToPx(48), ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(it)
        }

        model.distanceBadge?.let {
            BadgeView.create(this).apply {
                bindTo(it)
                addView(this)
            }
        }

        // toInt() drops any fraction, so a discount such as 0.4 becomes 0 and no badge is added.
        model.discount.toInt().takeIf { it != 0 }?.let {
            BadgeView.create(this).apply {
                bindDiscount(it)
                addView(this)
            }
        }

        // Reversing cancels out ROW_REVERSE: badges [A, B, C] are added as C, B, A and shown as A,
        // B, C.
        val badges = model.badges.reversed()
        for (badge in badges) {
            BadgeView.create(this).apply {
                bindTo(badge)
                addView(this)
            }
        }

        RatingScoreView.create(this).apply {
            bindTo(model.rating)
            // textMode is set to 1 when model.isEmpty and to 0 otherwise, before the second bindTo
            // call.
            textMode = if (model.isEmpty) 1L else 0L
            bindTo(score, reviews)
            addView(this)
        }
    }
}
