/*
 * Renders the upsale rows as check boxes and exposes toggles as a stream of the toggled row's
 * model. setUpsaleList rebuilds every row from the view model, and each box gets an
 * UpsaleCheckedListener that pushes into checkedChangesStream, which observeCheckedChanges hands
 * to subscribers.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.text.inSpans
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.ui.screen.hotel.upsaleTitle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class UpsaleView(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * A relay, so it never errors or completes; it emits the model captured when the row was
     * built, so its isChecked is the state before the toggle.
     */
    val checkedChangesStream: PublishRelay<UpsaleModel> = PublishRelay.create()

    /**
     * Title in the secondary text colour and price in the accent colour, e.g. title "T" and price
     * "5" give "T: +5".
     */
    fun buildTitleSpannable(title: String, price: String): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val labelForegroundSpan =
                    ForegroundColorSpan(this@UpsaleView.getColor(R.color.hl_text_secondary))
            inSpans(labelForegroundSpan) { append("$title: ") }

            val priceForegroundSpan =
                    ForegroundColorSpan(this@UpsaleView.getColor(R.color.hl_accent))
            inSpans(priceForegroundSpan) { append("+$price") }
        }
    }

    fun observeCheckedChanges(): Observable<UpsaleModel> = checkedChangesStream

    /**
     * One check box a model, titled "upsale: +price"; a toggle emits that row's model.
     */
    fun setUpsaleList(viewModel: UpsaleViewModel) {
        // Clears earlier rows so repeated calls replace rather than append.
        removeAllViews()
        viewModel.items.forEach { model ->
            val titleRes = when (model) {
                is UpsaleModel.BedTypeUpsaleModel -> model.bedType.upsaleTitle()
                is UpsaleModel.MealTypeUpsaleModel -> model.mealType.upsaleTitle(model.refundable)
            }
            addView(CheckBox(context).apply {
                // The title resource gets an empty string as its format argument.
                text = buildTitleSpannable(context.getString(titleRes, ""), model.price)
                // Set before the listener is attached, so the initial state emits nothing.
                isChecked = model.isChecked
                isEnabled = model.isEnabled
                val listener = UpsaleCheckedListener(this@UpsaleView, model)
                setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
            })
        }
    }
}
