package com.calbelor.ui.view.badge

import android.content.Context
import android.util.AttributeSet

/**
 * The star rating as a badge (hl_view_badge_star): starIcon and starIconOffset are read by
 * HotelStarRatingView, numStars sets how many stars are drawn.
 */
class StarsBadgeView(
    context: Context,
    attrs: AttributeSet
) : HotelStarRatingView(context, attrs)
