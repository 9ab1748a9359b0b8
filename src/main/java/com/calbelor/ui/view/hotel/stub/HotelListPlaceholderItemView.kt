/*
 * Placeholder row view for the hotel list. It implements the item contract, and its disposable
 * handling is delegated to a default implementation.
 */
package com.calbelor.ui.view.hotel.stub

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent

class HotelListPlaceholderItemView(context: Context, set: AttributeSet?) :
    FrameLayout(context, set), ItemView<HotelListPlaceholderItemViewModel>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    // A placeholder has no data to show.
    override fun bindTo(model: HotelListPlaceholderItemViewModel) {
    }
}
