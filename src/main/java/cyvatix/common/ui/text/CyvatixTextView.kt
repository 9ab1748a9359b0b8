/*
 * A MaterialTextView that takes line metrics, paragraph spacing and padding from styled attributes
 * when it is built. setText first strips earlier spacing, then doubles each inner line break and
 * tags each added break with a ParagraphSpacingSpan. removeParagraphSpacing deletes those tagged
 * ranges again, and that is how textWithoutParagraphSpacing returns the plain text. Changing
 * paragraphSpacing reassigns text, so the tags are rebuilt.
 */
package cyvatix.common.ui.text

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet

import cyvatix.common.ui.R.styleable
import cyvatix.common.ui.text.style.ParagraphSpacingSpan

import com.google.android.material.textview.MaterialTextView
import com.calbelor.R

open class CyvatixTextView(
    context: Context,
    attrs: AttributeSet?,
) : MaterialTextView(
    context,
    attrs,
    android.R.attr.textViewStyle,
    R.style.Widget_Cyvatix_TextView,
) {

    /**
     * This pixel value is passed to each span, and zero or less leaves text as given. Reassigning
     * text reruns setText with the new value.
     */
    var paragraphSpacing: Int = 0
        set(value) {
            field = value
            text = text
        }

    /**
     * A fresh immutable copy of the current text, with every added break removed.
     */
    open val textWithoutParagraphSpacing: SpannedString
        get() = removeParagraphSpacing(text)

    init {
        context
            .obtainStyledAttributes(
                attrs,
                styleable.CyvatixTextView,
                android.R.attr.textViewStyle,
                R.style.Widget_Cyvatix_TextView,
            )
            .apply {
                // Each text appearance value is applied only when the appearance defines it, so
                // values that are not set keep the view's current ones.
                getResourceId(styleable.CyvatixTextView_android_textAppearance, -1)
                    .let { resourceId ->
                        this@CyvatixTextView.context
                            .obtainStyledAttributes(resourceId, styleable.CyvatixTextAppearance)
                            .apply {
                                if (hasValue(styleable.CyvatixTextAppearance_textIncludeFontPadding)) {
                                    includeFontPadding = getBoolean(
                                        styleable.CyvatixTextAppearance_textIncludeFontPadding,
                                        includeFontPadding,
                                    )
                                }

                                if (hasValue(styleable.CyvatixTextAppearance_textFirstBaselineToTopHeight)) {
                                    firstBaselineToTopHeight = getDimensionPixelSize(
                                        styleable.CyvatixTextAppearance_textFirstBaselineToTopHeight,
                                        firstBaselineToTopHeight,
                                    )
                                }

                                if (hasValue(styleable.CyvatixTextAppearance_textLastBaselineToBottomHeight)) {
                                    lastBaselineToBottomHeight = getDimensionPixelSize(
                                        styleable.CyvatixTextAppearance_textLastBaselineToBottomHeight,
                                        lastBaselineToBottomHeight,
                                    )
                                }

                                if (hasValue(styleable.CyvatixTextAppearance_textLineHeight)) {
                                    lineHeight = getDimensionPixelSize(
                                        styleable.CyvatixTextAppearance_textLineHeight,
                                        lineHeight,
                                    )
                                }

                                if (hasValue(styleable.CyvatixTextAppearance_paragraphSpacing)) {
                                    paragraphSpacing = getDimensionPixelSize(
                                        styleable.CyvatixTextAppearance_paragraphSpacing,
                                        paragraphSpacing,
                                    )
                                }
                                recycle()
                            }
                    }

                // Top and bottom start from the styled values at indices 2 and 3, and fall back to
                // the current padding.
                var paddingTop = getDimensionPixelSize(2, paddingTop)
                var paddingBottom = getDimensionPixelSize(3, paddingBottom)

                // Index 4 sets top and bottom to one size; index 1 is checked afterwards, so it
                // wins when both are present.
                if (hasValue(4)) {
                    paddingTop = getDimensionPixelSize(4, 0)
                    paddingBottom = paddingTop
                }

                if (hasValue(1)) {
                    paddingTop = getDimensionPixelSize(1, 0)
                    paddingBottom = paddingTop
                }

                // Left and right padding stay as they were.
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                recycle()
            }
    }

    fun removeParagraphSpacing(text: CharSequence): SpannedString {
        return SpannedString(
            SpannableStringBuilder(text)
                .apply {
                    // Deleting each span's range removes the break that setText added, which
                    // undoes the doubling.
                    getSpans(0, length, ParagraphSpacingSpan::class.java).forEach {
                        delete(getSpanStart(it), getSpanEnd(it))
                    }
                }
        )
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        // Stripping first keeps repeated calls from doubling breaks a second time.
        val newText = if (text == null || paragraphSpacing <= 0) {
            text
        } else {
            val plainText = removeParagraphSpacing(text)
            val extraSpacing = paragraphSpacing

            SpannedString(
                SpannableStringBuilder(plainText)
                    .apply {
                        val separator = System.lineSeparator()
                        // Every inner line break is doubled; the added break carries the spacing span
                        separator.toRegex().findAll(plainText).forEachIndexed { index, matchResult ->
                            if (matchResult.range.last != plainText.length - 1) {
                                // Each earlier replacement made the text one separator longer, so
                                // the match is shifted by index times its length. With "a\nb\nc",
                                // the first break stays at 1, which gives "a\n\nb\nc"; the second,
                                // at 3 in the plain text, is now at 4.
                                val oldIndex = index * separator.length + matchResult.range.last

                                // The span covers only the second separator, so the first one
                                // remains an ordinary line break.
                                val newSpan = SpannableString(separator + separator).apply {
                                    val extraSpacingStartOffset = separator.length
                                    val extraSpacingEnd = this.length

                                    setSpan(
                                        ParagraphSpacingSpan(
                                            lineHeight,
                                            extraSpacing,
                                        ),
                                        extraSpacingStartOffset,
                                        extraSpacingEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                }

                                // Only the single character at oldIndex is replaced, by the two
                                // separators.
                                replace(oldIndex, oldIndex + 1, newSpan)
                            }
                        }
                    }
            )
        }
        super.setText(newText, type)
    }
}
