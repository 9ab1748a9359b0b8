/*
 * Shows a best-offer message with a colored title, a message, an action button and an optional
 * price block, all held in a ConstraintLayout built from the hl_view_best_offer_message layout.
 * Callers build it with create and then fill it with bindTo.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calbelor.core.R
import com.calbelor.utils.kotlin.getColor
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlinx.android.synthetic.main.hl_view_best_offer_message.view.*

class BestOfferMessageView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    // Each call sets the texts, the title color from a color resource id, and a new button
    // listener that wraps the given lambda.
    fun bindTo(
        title: String,
        message: String,
        buttonText: String,
        priceGroupValue: Int?,
        currencySign: String?,
        @ColorRes titleColorRes: Int,
        clickListener: (View) -> Unit
    ) {
        titleView.text = title
        titleView.setTextColor(getColor(titleColorRes))
        messageView.text = message
        buttonView.text = buttonText
        buttonView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                clickListener.invoke(v)
            }
        })
        // The price block is bound only when both the value and the currency sign are non-null; if
        // either is missing, it is hidden.
        if (priceGroupValue != null && currencySign != null) {
            priceGroup.bindTo(priceGroupValue, currencySign)
        } else {
            priceGroup.isVisible = false
        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false, so the caller must add the view to a parent itself;
         * the cast throws if the layout's root is not this class.
         */
        fun create(parent: ViewGroup): BestOfferMessageView =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_best_offer_message, parent, false) as BestOfferMessageView
    }
}
