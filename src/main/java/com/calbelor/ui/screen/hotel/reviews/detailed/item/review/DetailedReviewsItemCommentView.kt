/*
 * A review comment row: bindTo picks a thumb-up, thumb-down or blank icon from the comment type
 * and sets the text, while the other members read and limit the same TextView's lines. A caller
 * can read lineCount and lineSpacing once the text is laid out, then set maxLines to collapse or
 * expand it. Any change to maxLines is deferred with post, so the getter returns the old value
 * until that posted call runs.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview

class DetailedReviewsItemCommentView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Looked up once, on the first negative bind, then reused by later binds.
     */
    private val negativeIconTopMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_review_comment_negative_icon_top_margin)
    }

    fun bindTo(commentType: HotelReview.CommentType, text: String) {
        when (commentType) {
            HotelReview.CommentType.POSITIVE -> {
                // The top margin goes back to 0 here so an offset left by an earlier negative bind
                // does not stay on the icon.
                findViewById<ImageView>(R.id.reviewTypeLogo).apply {
                    setImageResource(R.drawable.hl_ic_thumb_up)
                    (layoutParams as MarginLayoutParams).topMargin = 0
                }
            }
            HotelReview.CommentType.NEGATIVE -> {
                findViewById<ImageView>(R.id.reviewTypeLogo).apply {
                    setImageResource(R.drawable.hl_ic_thumb_down)
                    (layoutParams as MarginLayoutParams).topMargin = negativeIconTopMargin
                }
            }
            HotelReview.CommentType.NEUTRAL -> {
                findViewById<ImageView>(R.id.reviewTypeLogo).apply {
                    // The top margin is left as it is, so it keeps whatever value an earlier bind
                    // set.
                    setImageDrawable(null)
                }
            }
        }
        findViewById<TextView>(R.id.textView).text = text
    }

    /**
     * This is 0 until the TextView has been laid out, so reading it right after bindTo can give 0.
     */
    val lineCount: Int get() = findViewById<TextView>(R.id.textView).lineCount

    /**
     * Pixel height of one line, for example fontSpacing 20, multiplier 1.2 and extra 2 give 26.
     */
    val lineSpacing: Float get() = with(findViewById<TextView>(R.id.textView)) {
        paint.fontSpacing * lineSpacingMultiplier + lineSpacingExtra
    }

    var maxLines: Int
        get() = findViewById<TextView>(R.id.textView).maxLines
        set(maxLines) {
        // An unchanged value posts nothing, which avoids queuing redundant updates.
        if (findViewById<TextView>(R.id.textView).maxLines != maxLines) {
            // Applied on the next frame so the change does not happen mid-layout
            findViewById<TextView>(R.id.textView).post {
                findViewById<TextView>(R.id.textView).setMaxLines(maxLines)
            }
        }
    }
}
