/*
 * Shows one POI score entry by passing its integer score to a RatingScoreView and its title to a
 * text view.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poiscore

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView

class HotelPoiScoreItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ItemView<HotelPoiScoreItemViewModel> {

    /**
     * Children are looked up by id on every bind, so the inflated layout must contain scoreView
     * and textView.
     */
    override fun bindTo(model: HotelPoiScoreItemViewModel) {
        findViewById<RatingScoreView>(R.id.scoreView).bindTo(model.score)
        findViewById<TextView>(R.id.textView).text = model.title
    }
}
