/*
 * A text view renders one option label and colours its background tint and text by the model's
 * subtype. Instances are made by inflating a layout whose root must be this class, and bindTo then
 * fills them in. Each bindTo call resets the text, tint and text colour, so a reused view shows no
 * colours left from an earlier model.
 */
package com.calbelor.ui.screen.hotel.offers.view.option

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.calbelor.core.R

class OptionView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(
    context,
    attrs,
) {

    companion object {

        /**
         * attachToRoot is false, so the caller must add the view itself. The cast throws if the
         * layout's root is not an OptionView.
         */
        fun create(parent: ViewGroup): OptionView =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.hl_view_gate_option,
                parent,
                false,
            ) as OptionView
    }

    /**
     * Inside with, optionName resolves to the model, while text and context resolve to this view.
     */
    fun bindTo(optionModel: OptionModel) = with(optionModel) {
        text = optionName

        // Both when blocks are exhaustive over the sealed class, so adding a subtype forces both
        // colour choices to be updated.
        ViewCompat.setBackgroundTintList(
            this@OptionView,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when (optionModel) {
                        is OptionModel.Highlighted -> R.color.orange_F9F3E9
                        is OptionModel.Positive -> R.color.green_DDF4E1
                        is OptionModel.Negative -> R.color.gray_EDEFEF
                    },
                ),
            ),
        )
        // SRC_IN replaces the drawable's colours with the tint while keeping its shape and alpha.
        ViewCompat.setBackgroundTintMode(this@OptionView, PorterDuff.Mode.SRC_IN)

        setTextColor(
            ContextCompat.getColor(
                context,
                when (optionModel) {
                    is OptionModel.Highlighted -> R.color.orange_F28228
                    is OptionModel.Positive -> R.color.green_08985F
                    is OptionModel.Negative -> R.color.gray_797A7C
                },
            ),
        )
    }
}
