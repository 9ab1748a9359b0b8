/*
 * Inflates a checkbox and a text view into a clickable frame and presents them as one Checkable
 * row whose state lives in the checkbox. Construction inflates the layout, then applies the XML
 * text attributes and paddings. Setting either padding property reruns updateLayoutParams, which
 * sets end margins so the overlapping text stays clear of the checkbox. A click anywhere toggles
 * the box, and checkedChanges streams the later state changes.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_view_checkable_text.view.checkBox
import kotlinx.android.synthetic.main.hl_view_checkable_text.view.textView
import kotlin.properties.Delegates

open class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * The value -1 means unset; any other value becomes the checkbox end margin, and each
     * assignment recomputes the margins at once.
     */
    var drawablePadding: Int by Delegates.observable(-1, { _, _, _ -> updateLayoutParams() })

    /**
     * The value -1 means unset; any other value is the extra gap added beyond the checkbox width
     * when reserving the text's end margin.
     */
    var textPadding: Int by Delegates.observable(-1, { _, _, _ -> updateLayoutParams() })

    init {
        // Must come before the attribute block, since setText and the padding setters touch the
        // inflated children.
        View.inflate(context, R.layout.hl_view_checkable_text, this)

        val outValue = TypedValue()
        // Resolves the theme's selectable background so the whole row shows touch feedback as its
        // foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)

        isClickable = true

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableTextView, 0, 0)
        if (a.hasValue(R.styleable.CheckableTextView_android_text)) {
            setText(a.getText(R.styleable.CheckableTextView_android_text))
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_textColor)) {
            textView.setTextColor(a.getColorStateList(R.styleable.CheckableTextView_android_textColor))
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_textSize)) {
            // Read as pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled a second
            // time.
            val textSize = a.getDimensionPixelSize(R.styleable.CheckableTextView_android_textSize, 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (a.hasValue(R.styleable.CheckableTextView_android_singleLine)) {
            setSingleLine(a.getBoolean(R.styleable.CheckableTextView_android_singleLine, false))
        }
        // Applied before textPadding so that the text margin computed next already includes this
        // checkbox margin.
        if (a.hasValue(R.styleable.CheckableTextView_android_drawablePadding)) {
            drawablePadding = a.getDimensionPixelSize(R.styleable.CheckableTextView_android_drawablePadding, -1)
        }
        if (a.hasValue(R.styleable.CheckableTextView_hlTextPadding)) {
            textPadding = a.getDimensionPixelSize(R.styleable.CheckableTextView_hlTextPadding, -1)
        }
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateLayoutParams()
    }

    override fun isChecked(): Boolean = checkBox.isChecked

    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    override fun toggle() {
        checkBox.toggle()
    }

    /**
     * Toggles before super runs, so click listeners already see the new checked state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    fun setText(@StringRes stringRes: Int) {
        textView.setText(stringRes)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setSingleLine(singleLine: Boolean) {
        textView.isSingleLine = singleLine
    }

    fun checkedChanges(): Observable<Boolean> {
        // Drops the value emitted on subscribe, so subscribers receive only actual changes.
        return checkBox.checkedChanges().skipInitialValue()
    }

    fun updateLayoutParams() {
        val checkBoxParams = checkBox.layoutParams as LayoutParams
        if (drawablePadding != -1) {
            checkBoxParams.marginEnd = drawablePadding
        }
        // Measures the checkbox unconstrained to get its natural width. For example, a width of
        // 48, a drawablePadding of 8 and a textPadding of 4 give the text an end margin of 60.
        if (textPadding != -1) {
            checkBox.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val textViewParams = textView.layoutParams as LayoutParams
            textViewParams.marginEnd = checkBox.measuredWidth + checkBoxParams.marginEnd + textPadding
        }
    }

}
