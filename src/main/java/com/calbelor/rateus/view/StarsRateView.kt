/*
 * Shows five star icons and reports the tapped position, 1 to 5, once. A click while a listener is
 * set selects every star up to the tapped one and disables all stars. It then calls the listener
 * and clears it.
 */
package com.calbelor.rateus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R

class StarsRateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onRateListener: ((Int) -> Unit)? = null

    private val rateViews: Array<ImageView>

    init {
        LayoutInflater.from(context).inflate(R.layout.hl_view_stars_rate, this, true)
        rateViews = arrayOf(
            findViewById<ImageView>(R.id.rate1),
            findViewById<ImageView>(R.id.rate2),
            findViewById<ImageView>(R.id.rate3),
            findViewById<ImageView>(R.id.rate4),
            findViewById<ImageView>(R.id.rate5)
        )
        rateViews.forEachIndexed { index, view ->
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The index is 0-based, so the fourth star reports 4.
                    val rating = index + 1
                    onRateListener?.let { listener ->
                        setRate(rating)
                        listener(rating)
                        onRateListener = null
                    }
                }
            })
        }
    }

    private fun setRate(rate: Int) {
        rateViews.forEachIndexed { index, view ->
            view.isSelected = index < rate
            view.isClickable = false
        }
    }
}
