/*
 * Shows a 0..100 rating as a score out of ten, colored by band, either as colored text or as white
 * text on a tinted background. Styled attributes set the color target, text mode and score at
 * inflation. Callers then call bindTo, which stores the values and either hides the view for 0 or
 * builds the text for 1..100. In long mode the bold score is followed by a regular-weight band
 * description or a formatted review count. Binding throws unless the color target and text mode
 * each match one of their companion constants.
 */
package com.calbelor.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import cyvatix.common.navigation.getColor
import cyvatix.common.ui.text.style.TypefaceSpan
import com.calbelor.R
import com.calbelor.utils.SpannableFactory
import com.calbelor.utils.kotlin.format
import java.text.NumberFormat

open class RatingScoreView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs) {

    /**
     * Band colors are resolved once at construction, and ratingColor picks among them.
     */
    private val lowRes = getColor(R.color.hl_rating_low)
    private val midRes = getColor(R.color.hl_rating_medium)
    private val highRes = getColor(R.color.hl_rating_high)
    /**
     * These typefaces style the score span and the description span in long mode.
     */
    private val robotoBold = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_bold), Typeface.NORMAL)
    private val robotoRegular = Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_regular), Typeface.NORMAL)

    /**
     * Set only in init from styled attributes; it decides whether the band color goes to the text
     * or to the background tint.
     */
    private var colorTarget: Int = TYPE_BACKGROUND
    /**
     * This is public and read only when a positive score is bound, so a change takes effect on the
     * next bindTo.
     */
    var textMode: Long = TEXT_MODE_SHORT
    var score: Int = 0
    var reviews: Int? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, com.calbelor.ui.view.R.styleable.RatingScoreView)
        colorTarget = typedArray.getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_colorTarget, colorTarget)
        // A missing attribute falls back to 0, which equals TEXT_MODE_SHORT; the Int is widened to
        // match the Long constants.
        textMode = typedArray.getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_textMode, 0).toLong()
        score = typedArray.getInteger(com.calbelor.ui.view.R.styleable.RatingScoreView_score, score)
        typedArray.recycle()
        // setText with a SPANNABLE buffer builds its buffer through this factory.
        setSpannableFactory(SpannableFactory.INSTANCE)
        gravity = if (colorTarget == TYPE_TEXT) Gravity.START else Gravity.CENTER
        // The layout preview renders the score attribute at once, because nothing calls bindTo
        // there.
        if (isInEditMode) bindTo(score = score, reviews)
    }

    fun bindTo(
        @IntRange(from = 0, to = 100) score: Int,
        reviews: Int? = null
    ) {
        this.score = score
        this.reviews = reviews
        when (score) {
            0 -> bindToZeroScore()
            in 1..100 -> bindToPositiveScore(score = score, reviewsCount = reviews)
            // out-of-range ratings are ignored
            else -> IllegalArgumentException("invalid rating: $score, should be in [0..100]")
        }
    }

    open fun bindToPositiveScore(
        @IntRange(from = 1, to = 100) score: Int,
        reviewsCount: Int?
    ) {
        // This restores visibility after an earlier bind with 0 set GONE, so a reused view shows
        // again.
        visibility = View.VISIBLE
        if (colorTarget == TYPE_BACKGROUND) {
            // SRC_IN keeps the background drawable's shape but fills it with the band color, so a
            // score of 65 gets the medium color.
            backgroundTintList = ColorStateList.valueOf(score.ratingColor())
            backgroundTintMode = PorterDuff.Mode.SRC_IN
        }
        val textColor = when(colorTarget) {
            TYPE_TEXT -> score.ratingColor()
            // White text stays readable over the tinted background.
            TYPE_BACKGROUND -> getColor(android.R.color.white)
            else -> throw IllegalArgumentException("invalid view type")
        }
        setTextColor(textColor)
        val text = when(textMode) {
            // Short mode shows only the number, so 85 shows 8.5.
            TEXT_MODE_SHORT -> SpannableString.valueOf(score.ratingScoreString())
            TEXT_MODE_LONG -> {
                val scoreString = score.ratingScoreString()
                // With no review count the description comes from the score band, so 82 falls in
                // 80..85 and gives the very-good text. Otherwise a dash precedes the plural
                // reviews string, which is chosen by the count and given the count grouped in the
                // default locale's number format.
                val scoreDescription = if (reviewsCount == null) context.getString(
                    when (score) {
                        in 0..49 -> R.string.hl_rating_description_low
                        in 50..69 -> R.string.hl_rating_description_low
                        in 70..79 -> R.string.hl_rating_description_good
                        in 80..85 -> R.string.hl_rating_description_very_good
                        in 86..89 -> R.string.hl_rating_description_wonderful
                        in 90..95 -> R.string.hl_rating_description_excellent
                        in 96..100 -> R.string.hl_rating_description_exceptional
                        else -> throw IllegalArgumentException("invalid rating = $score")
                    }
                )
                else "\u2013 " + context.resources.getQuantityString(R.plurals.hl_reviews, reviewsCount, NumberFormat.getNumberInstance().format(reviewsCount))
                // The parts are joined by one space; indexOf then finds each part so that each
                // span covers exactly that part.
                val fullText = "$scoreString $scoreDescription"
                val scoreIndex = fullText.indexOf(scoreString)
                val descriptionIndex = fullText.indexOf(scoreDescription)
                val spannable = SpannableString(fullText)
                // Exclusive-exclusive spans do not grow when text is inserted at their edges.
                spannable.setSpan(TypefaceSpan(robotoBold), scoreIndex, scoreIndex + scoreString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(TypefaceSpan(robotoRegular), descriptionIndex, descriptionIndex + scoreDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable
            }
            else -> throw IllegalArgumentException("invalid text mode $textMode")
        }
        setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * A score of 0 means the view takes no space; subclasses may override this.
     */
    open fun bindToZeroScore() {
        visibility = View.GONE
    }

    /**
     * Scores 0..49 map to low, 50..69 to medium and 70..100 to high, so 70 gives high; any other
     * value throws.
     */
    @ColorInt
    private fun Int.ratingColor(): Int {
        return when (this) {
            in 0..49 -> lowRes
            in 50..69 -> midRes
            in 70..100 -> highRes
            else -> throw IllegalArgumentException("invalid rating = $this")
        }
    }

    /**
     * Scores 0 and 100 go through the integer format, so 100 shows 10 and not 10.0. Other scores
     * are divided by ten and given one decimal, so 73 becomes 7.3.
     */
    private fun Int.ratingScoreString(): String {
        return when (this) {
            0 -> 0.format()
            100 -> 10.format()
            else -> "%.1f".format((this / 10.0))
        }
    }

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_BACKGROUND = 1

        /**
         * These are Long so that they compare directly with textMode in the when branches.
         */
        const val TEXT_MODE_SHORT = 0L
        const val TEXT_MODE_LONG = 1L

        @JvmStatic
        fun create(parent: ViewGroup): RatingScoreView {
            // The view is inflated without attaching, so the caller adds it while the parent still
            // supplies the layout params; the cast requires the layout root to be this class.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_view_rating_score, parent, false) as RatingScoreView
        }
    }
}
