/*
 * A list item for the hotel screen's loading segment. Binding sets no data and only checks that
 * the model is a LoadingModel.
 */
package com.calbelor.ui.screen.hotel.main.segment.loading

import android.view.ViewGroup
import android.view.LayoutInflater
import com.calbelor.R
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.view.recycler.ItemView

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) {
        // A model of the wrong type throws ClassCastException.
        model as LoadingModel
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as LoadingModel
        super.bindTo(model, payloads)
    }

    companion object {
        /**
         * The root of the inflated layout must be a LoadingView, or this cast fails.
         */
        fun create(parent: ViewGroup): LoadingView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_loading, parent, false) as LoadingView
    }
}
