/*
 * Provides the loading row of the favorites list, paired with the Loading model. create inflates
 * it, and no bindTo is declared, since the model has no data.
 */
package com.calbelor.ui.screen.favorite.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView

class FavoriteProgressItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ItemView<FavoriteItemModel.Loading> {

    companion object {
        fun create(parent: ViewGroup): FavoriteProgressItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated unattached so the adapter can add it, and the layout root must
            // be this class.
            return inflater.inflate(R.layout.hl_view_favorites_loading_item, parent, false) as FavoriteProgressItemView
        }
    }
}
