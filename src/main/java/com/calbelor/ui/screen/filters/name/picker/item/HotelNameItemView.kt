/*
 * Binds one search result row: the hotel's name goes into its text view and the icon gets one
 * fixed resource for every item.
 */
package com.calbelor.ui.screen.filters.name.picker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerViewModel
import com.calbelor.ui.view.recycler.ItemView

class HotelNameItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<HotelNamePickerViewModel.Search.SearchItem> {

    override fun bindTo(data: HotelNamePickerViewModel.Search.SearchItem) {
        // Views are looked up again on each bind rather than cached.
        findViewById<TextView>(R.id.hotelName).text = data.name
        findViewById<ImageView>(R.id.hotelIcon).setImageResource(2131231109)
    }
}
