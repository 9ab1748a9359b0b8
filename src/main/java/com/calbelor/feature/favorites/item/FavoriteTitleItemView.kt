/*
 * Header row of the favorites list. Its bindTo only toggles the placeholder icon, based on the
 * Title model's isEmpty flag and whether the device is a tablet.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calbelor.R
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.recycler.ItemView

internal class FavoriteTitleItemView(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ItemView<FavoriteItemModel.Title> {

    /**
     * For example, isEmpty false on a tablet still shows the icon, while isEmpty false on a phone
     * hides it.
     */
    override fun bindTo(model: FavoriteItemModel.Title) {
        // Hidden only when the list has items on a phone
        findViewById<ImageView>(R.id.placeholderIcon).isVisible = model.isEmpty || context.isTablet()
    }
}
