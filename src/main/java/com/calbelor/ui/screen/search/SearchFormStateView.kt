/*
 * Builds its two single-line text rows in code, not from a layout, and rewrites both texts from
 * SearchParams on each bindTo call.
 */
package com.calbelor.ui.screen.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.kotlin.printMediumDateWithoutYear

/**
 * The search screen's app bar summary of the running search: the destination, then the dates and
 * guests. Tapping it (its container) reopens the search form.
 */
class SearchFormStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A long destination name ends in an ellipsis instead of wrapping onto a second line.
     */
    private val destinationText = TextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(context.getColor(R.color.hl_text_primary))
        textSize = 16f
    }
    private val detailsText = TextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(context.getColor(R.color.hl_text_secondary))
        textSize = 13f
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 16 dp to pixels, truncating the result. For example, a density of 2.75 gives 44
        // pixels of side padding.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(destinationText)
        addView(detailsText)
    }

    fun bindTo(searchParams: SearchParams) {
        val destination = searchParams.destinationData
        // Prefers destinationName, then locationName, and shows empty text when both are null.
        destinationText.text = destination.destinationName ?: destination.locationName ?: ""
        val calendar = searchParams.calendarData
        val guests = searchParams.guestsData
        // The adult count both picks the plural form and fills its placeholder.
        val adults = resources.getQuantityString(R.plurals.hl_adult_count, guests.adults, guests.adults)
        // The kids plural, counted by list size, is added only when at least one kid is present.
        // With two adults and no kids, the line ends with the adults text alone.
        val guestsText = if (guests.kids.isEmpty()) {
            adults
        } else {
            "$adults, ${resources.getQuantityString(R.plurals.hl_kids_count, guests.kids.size, guests.kids.size)}"
        }
        // Both dates are printed without the year and joined by an en dash, followed by the guests
        // text after a comma.
        detailsText.text = "${calendar.checkIn.printMediumDateWithoutYear(context)} – " +
            "${calendar.checkOut.printMediumDateWithoutYear(context)}, $guestsText"
    }
}
