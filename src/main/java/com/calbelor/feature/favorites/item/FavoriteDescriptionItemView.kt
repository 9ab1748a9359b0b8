/*
 * Row view for the Description item, which carries no data, so bindTo leaves the view's text and
 * attributes exactly as they were when it was created.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.view.recycler.ItemView

internal class FavoriteDescriptionItemView(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ItemView<FavoriteItemModel.Description> {

    // Static content, nothing to bind
    override fun bindTo(model: FavoriteItemModel.Description) {
    }
}
