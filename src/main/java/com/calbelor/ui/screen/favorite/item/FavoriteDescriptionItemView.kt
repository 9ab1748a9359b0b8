/*
 * Provides the description row of the favorites list, paired with the Description model.
 * Description holds no fields and this view declares no bindTo, so nothing per item is bound here.
 */
package com.calbelor.ui.screen.favorite.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView

class FavoriteDescriptionItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs),
    ItemView<FavoriteItemModel.Description> {

    companion object {
        fun create(parent: ViewGroup): FavoriteDescriptionItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast requires the inflated layout's root to be this class.
            return inflater.inflate(R.layout.hl_view_favorites_description_item, parent, false) as FavoriteDescriptionItemView
        }
    }
}
