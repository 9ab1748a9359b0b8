/*
 * Title row whose bindTo writes the given String into its title TextView; TitleDelegate inflates
 * it for String entries in the list.
 */
package com.calbelor.ui.screen.filters.name.picker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class HotelNameTitleItemView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<String> {

    override fun bindTo(model: String) {
        findViewById<TextView>(R.id.title).text = model
    }
}
