/*
 * Shows one favorite city as a card: create inflates it, and bindTo fills the image, name and
 * hotel-count text from a CityItem.
 */
package com.calbelor.ui.screen.favorite.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.searchform.root.CityDraweeView
import com.calbelor.ui.screen.searchform.root.CityNameView

class FavoriteCityItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs),
    ItemView<FavoriteItemModel.CityItem> {

    companion object {
        fun create(parent: ViewGroup): FavoriteCityItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing the parent with attachToRoot false gives the view the parent's layout params
            // without adding it; the cast needs the layout's root to be this class.
            return inflater.inflate(R.layout.hl_view_favorites_item, parent, false) as FavoriteCityItemView
        }
    }

    override fun bindTo(model: FavoriteItemModel.CityItem) {
        findViewById<CityDraweeView>(R.id.cityImage).bindTo(model.city.id)
        findViewById<CityNameView>(R.id.cityName).bindTo(model.city.name)
        // hotelsCount is passed twice: first to choose the plural form for the locale, then as the
        // format argument shown in the text.
        findViewById<TextView>(R.id.cityParentNames).text = context.resources.getQuantityString(
            R.plurals.hl_hotel_num,
            model.hotelsCount,
            model.hotelsCount
        )
    }
}
