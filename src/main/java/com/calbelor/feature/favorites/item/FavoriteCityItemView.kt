/*
 * Card row for a favorite city. bindTo fills the image, the name and a hotel count label from a
 * CityItem, looking up each child view by id on every bind, so the inflated layout must contain
 * all three ids.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.calbelor.R
import com.calbelor.ui.view.CityDraweeView
import com.calbelor.ui.view.CityNameView
import com.calbelor.ui.view.recycler.ItemView

internal class FavoriteCityItemView(
        context: Context,
        attrs: AttributeSet? = null
) : CardView(context, attrs), ItemView<FavoriteItemModel.CityItem> {

    override fun bindTo(model: FavoriteItemModel.CityItem) {
        findViewById<CityDraweeView>(R.id.cityImage).bindTo(model.city.code)
        findViewById<CityNameView>(R.id.cityName).bindTo(model.city.name)

        // hotelsCount is passed twice, once to choose the plural form and once as the format
        // argument, so a count of 3 selects the plural form and prints 3.
        findViewById<TextView>(R.id.cityParentNames).text =
                context.resources.getQuantityString(R.plurals.hl_hotel_num, model.hotelsCount, model.hotelsCount)
    }
}
