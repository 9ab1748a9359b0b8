/*
 * Loading placeholder row for the favorites list. Loading is a single object with no fields, so
 * binding never changes what this view shows.
 */
package com.calbelor.feature.favorites.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.view.recycler.ItemView

internal class FavoriteProgressItemView(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ItemView<FavoriteItemModel.Loading> {
    // Static content, nothing to bind
    override fun bindTo(model: FavoriteItemModel.Loading) {
    }
}
