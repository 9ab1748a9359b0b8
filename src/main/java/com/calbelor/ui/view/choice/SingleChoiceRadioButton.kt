/*
 * Shows one selectable row inside this frame, using the layout named by the choiceLayout attribute
 * or a default layout, which needs views with the ids title, radioBtn and clickable. The checked
 * state is copied onto the title's selected flag and onto the radio button. A click on the
 * clickable view checks the row and reports this view's id through onItemCheckedListener.
 */
package com.calbelor.ui.view.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.view.R.styleable
import kotlin.properties.Delegates

open class SingleChoiceRadioButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var layoutId: Int = R.layout.hl_view_sort_choice_radio_button

    private lateinit var titleText: String

    /**
     * Every assignment, even one that keeps the value unchanged, pushes the state onto both child
     * views, so the layout has to be inflated before this is set.
     */
    internal var isChecked: Boolean by Delegates.observable(false) { _, _, newValue ->
        findViewById<TextView>(R.id.title).isSelected = newValue
        findViewById<AppCompatRadioButton>(R.id.radioBtn).isChecked = newValue
    }

    var onItemCheckedListener: (Int) -> Unit = {}

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            styleable.SingleChoiceRadioButton,
            0,
            0
        )
        with(typedArray) {
            // If choiceTitle is missing, the title falls back to an empty string, so the lateinit
            // field is always set before onFinishInflate reads it.
            titleText = getText(styleable.SingleChoiceRadioButton_choiceTitle)?.toString() ?: ""
            layoutId =
                getResourceId(styleable.SingleChoiceRadioButton_choiceLayout, layoutId)
        }
        // Both attributes are read before this call, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle()

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            layoutId,
            this,
            true
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.title).text = titleText

        findViewById<View>(R.id.clickable).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // A click reports its id even when the row is already checked, and the group drops
                // such repeats by comparing ids.
                isChecked = true
                // This is the row's own view id, so a row that has no id reports View.NO_ID.
                onItemCheckedListener.invoke(id)
            }
        })
    }

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.title).text = text
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
