/*
 * Provides the title row of the favorites list. bindTo shows or hides its placeholder icon from
 * the Title model's isEmpty flag and the device type.
 */
package com.calbelor.ui.screen.favorite.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.AndroidUtils

class FavoriteTitleItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ItemView<FavoriteItemModel.Title> {

    companion object {
        fun create(parent: ViewGroup): FavoriteTitleItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_view_favorites_title_item, parent, false) as FavoriteTitleItemView
        }
    }

    override fun bindTo(model: FavoriteItemModel.Title) {
        // The icon shows when the list is empty or on any tablet. For example, a phone with
        // favorites gets GONE, which frees the icon's space, while a tablet always shows it.
        findViewById<ImageView>(R.id.placeholderIcon).visibility = if (model.isEmpty || AndroidUtils.isTablet(context)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
