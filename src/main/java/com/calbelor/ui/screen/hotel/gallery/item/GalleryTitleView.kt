/*
 * Recycler item text view for a gallery title; bindTo replaces its text with the given string.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.view.recycler.ItemView

class GalleryTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs),
    ItemView<String> {

    override fun bindTo(model: String) {
        text = model
    }
}
