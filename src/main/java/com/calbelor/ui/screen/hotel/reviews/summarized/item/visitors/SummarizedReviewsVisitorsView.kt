/*
 * Fills the visitors block from Item.Visitors: one row per trip type with an icon and a percentage
 * label, then an optional row for the share of guests by language. All rows go to
 * visitorsContainer through its views, rule, performAdd and add members. Trip-type rows are passed
 * to performAdd at once when the container already has a width; otherwise they are stored with the
 * value 2. Rebinding clears the container first, so rows do not pile up across recycled binds.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel.Item
import com.calbelor.ui.view.recycler.ItemView
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight_visitors.view.visitorsContainer
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight_visitors_item.view.iconView
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight_visitors_item.view.textView

class SummarizedReviewsVisitorsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ItemView<Item.Visitors> {

    override fun bindTo(model: Item.Visitors) {
        val visitorsData = model.visitorsData
        visitorsContainer.removeAllViews()
        // Rows are built in tripTypeSplit order; an unknown type throws from inside map, leaving
        // the container already cleared and the bind unfinished.
        visitorsData.tripTypeSplit
            .map { split ->
                (visitorsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_hotel_rating_item_highlight_visitors_item, visitorsContainer, false)
                    .let { it as SummarizedReviewsVisitorsItemView }
                    .apply {
                        // Icon and label are both chosen from the same four type strings, so a new
                        // type has to be added to both when blocks.
                        iconView.setImageResource(
                            when (split.type) {
                                "couple" -> R.drawable.hl_ic_visitors_couple
                                "family" -> R.drawable.hl_ic_visitors_family
                                "business" -> R.drawable.hl_ic_visitors_business
                                "solo" -> R.drawable.hl_ic_visitors_solo
                                else -> throw IllegalArgumentException("Unknown trip type: ${split.type}")
                            }
                        )
                        // The percentage and the localized type word are the two arguments of
                        // hl_percent_base.
                        textView.text = resources.getString(
                            R.string.hl_percent_base, split.percentage, resources.getString(
                                when (split.type) {
                                    "couple" -> R.string.hl_percent_pairs
                                    "family" -> R.string.hl_percent_families
                                    "business" -> R.string.hl_percent_business
                                    "solo" -> R.string.hl_percent_solo
                                    else -> throw IllegalArgumentException("Unknown trip type: ${split.type}")
                                }
                            )
                        )
                    }
            }
            .let { items ->
                with(visitorsContainer) {
                    // Not laid out yet: keep the views until the width is known
                    if (width == 0) {
                        views = items
                        rule = 2
                    } else {
                        performAdd(width, items, 2)
                    }
                }
            }
        // No language row is added when languageSplit is null. Unlike the trip-type rows, this row
        // always goes through add with 2, whether or not the container has a width yet.
        visitorsData.languageSplit?.let { langSplit ->
            visitorsContainer.add(
                (visitorsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_hotel_rating_item_highlight_visitors_item, visitorsContainer, false)
                    .let { it as SummarizedReviewsVisitorsItemView }
                    .apply {
                        iconView.setImageResource(R.drawable.hl_ic_visitors_country)
                        // An unsupported language code makes guestsStringResId throw. The row is
                        // then still added but marked GONE, so an unknown language hides only this
                        // row instead of failing the bind.
                        try {
                            textView.text = resources.getString(
                                R.string.hl_percent_base,
                                langSplit.percentage,
                                resources.getString(langSplit.language.guestsStringResId()),
                            )
                        } catch (e: IllegalArgumentException) {
                            visibility = View.GONE
                        }
                    },
                2
            )
        }
    }
}
