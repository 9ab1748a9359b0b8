/*
 * A clickable frame that inflates a checkbox and a text view and acts as one Checkable, with the
 * checked state kept in the checkbox. Styled attributes set the text, colour, size and single-line
 * mode, plus two spacings. Changing either spacing property reruns updateLayoutParams, which sets
 * the checkbox margin and pushes the text past the checkbox. A click anywhere toggles the checkbox
 * before the usual click handling runs, and checkedChanges reports those toggles.
 */
package com.calbelor.ui.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatCheckBox
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.utils.kotlin.getSelectableItemBackground
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import kotlin.properties.Delegates.observable

open class CheckedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * -1 means unset. Every assignment, including the one from init, reapplies the margins through
     * updateLayoutParams.
     */
    var drawablePadding by observable(-1) { _, _, _ -> updateLayoutParams() }
    var textPadding by observable(-1) { _, _, _ -> updateLayoutParams() }

    init {
        // The layout must be inflated before attributes are read, because the setters and both
        // private getters find the children by id.
        inflate(context, R.layout.hl_view_checked_text, this)

        foreground = ContextCompat.getDrawable(context, getSelectableItemBackground())
        isClickable = true

        context.obtainStyledAttributes(attrs, R.styleable.CheckedTextView).apply {
            try {
                if (hasValue(R.styleable.CheckedTextView_android_text)) {
                    setText(getText(R.styleable.CheckedTextView_android_text))
                }
                if (hasValue(R.styleable.CheckedTextView_android_textColor)) {
                    textView.setTextColor(getColorStateList(R.styleable.CheckedTextView_android_textColor))
                }
                if (hasValue(R.styleable.CheckedTextView_android_textSize)) {
                    // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
                    // scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getDimensionPixelSize(R.styleable.CheckedTextView_android_textSize, 0).toFloat())
                }
                if (hasValue(R.styleable.CheckedTextView_android_singleLine)) {
                    setSingleLine(getBoolean(R.styleable.CheckedTextView_android_singleLine, false))
                }
                if (hasValue(R.styleable.CheckedTextView_drawablePadding)) {
                    drawablePadding = getDimensionPixelSize(R.styleable.CheckedTextView_drawablePadding, -1)
                }
                if (hasValue(R.styleable.CheckedTextView_textPadding)) {
                    textPadding = getDimensionPixelSize(R.styleable.CheckedTextView_textPadding, -1)
                }
            } finally {
                // The finally block recycles the typed array even if one of the setters throws.
                recycle()
            }
        }
    }

    /**
     * skipInitialValue drops the current state, so subscribers see only changes made after they
     * subscribe.
     */
    fun checkedChanges(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(checkBox).skipInitialValue()

    fun setText(id: Int) {
        textView.setText(id)
    }

    fun setText(text: CharSequence) {
        val view = textView
        view.text = text
    }

    fun setSingleLine(singleLine: Boolean) {
        textView.setSingleLine(singleLine)
    }

    override fun isChecked(): Boolean =
            checkBox.isChecked

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    override fun toggle() {
        checkBox.toggle()
    }

    /**
     * Toggles the checkbox before the regular click handling.
     */
    override fun performClick(): Boolean {
        // Toggling before super.performClick means listeners set with setOnClickListener already
        // see the new checked state.
        toggle()
        return super.performClick()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Margins are applied again here, once the inflated children are in place.
        updateLayoutParams()
    }

    internal fun updateLayoutParams() {
        with(checkBox) {
            val params = layoutParams as LayoutParams
            if (drawablePadding != -1) {
                params.marginStart = drawablePadding
            }
            if (textPadding != -1) {
                // measure(0, 0) passes unspecified specs, so measuredWidth is the checkbox's
                // natural width. Example: marginStart 8, width 32 and textPadding 4 give the text
                // a marginStart of 44.
                checkBox.measure(0, 0)
                val textViewParams = textView.layoutParams as LayoutParams
                textViewParams.marginStart = params.marginStart + checkBox.measuredWidth + textPadding
            }
        }
    }

    /**
     * Neither view is cached; each access does a new findViewById.
     */
    private val textView: TextView
        get() = findViewById(R.id.textView)

    private val checkBox: AppCompatCheckBox
        get() = findViewById(R.id.checkBox)
}
