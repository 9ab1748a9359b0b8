/*
 * Renders one score row in the points-of-interest list: create inflates the layout and casts its
 * root to this class, and bindTo writes the title and hands the score to a RatingScoreView.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class ScoreItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ItemView<Any> {

    companion object {
        fun create(parent: ViewGroup): ScoreItemView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_view_poi_scores_score_item, parent, false) as ScoreItemView
    }

    override fun bindTo(item: Any) {
        // Any item that is not a HotelPoiScoreItemViewModel throws ClassCastException here.
        val model = item as HotelPoiScoreItemViewModel
        // How the score is drawn is left entirely to RatingScoreView's own bindTo.
        findViewById<RatingScoreView>(R.id.scoreView).bindTo(model.score)
        findViewById<TextView>(R.id.textView).text = model.title
    }

    /**
     * The payload variant only casts the item and hands it to bindTo.
     */
    override fun bindTo(item: Any, payloads: List<Any>) {
        bindTo(this, item as HotelPoiScoreItemViewModel, payloads)
    }
}
