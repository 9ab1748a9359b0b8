/*
 * A text view that shows one OptionModel. create inflates it from a layout resource, and bindTo
 * sets its text, background tint and text color from the model's subclass. Each bindTo call
 * overwrites all three, so the same view can be rebound to another model without leftover styling.
 */
package com.calbelor.ui.view.option

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calbelor.R

class OptionView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): OptionView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast fails at runtime unless the layout's root element is an OptionView. Passing
            // false leaves attaching the view to the caller, while parent still supplies the
            // layout params.
            return inflater.inflate(R.layout.hl_view_gate_option, parent, false) as OptionView
        }
    }

    fun bindTo(optionModel: OptionModel) {
        text = optionModel.optionName
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                when (optionModel) {
                    is OptionModel.Positive -> R.color.hl_hotel_option_positive_background
                    is OptionModel.Negative -> R.color.hl_hotel_option_negative_background
                    is OptionModel.Highlighted -> R.color.hl_hotel_option_highlighted_background
                }
            )
        )
        // SRC_IN keeps the background's shape and replaces its color with the tint.
        backgroundTintMode = PorterDuff.Mode.SRC_IN
        setTextColor(
            ContextCompat.getColor(
                context,
                when (optionModel) {
                    is OptionModel.Positive -> R.color.hl_hotel_option_positive_text
                    is OptionModel.Negative -> R.color.hl_hotel_option_negative_text
                    is OptionModel.Highlighted -> R.color.hl_hotel_option_highlighted_text
                }
            )
        )
    }
}
