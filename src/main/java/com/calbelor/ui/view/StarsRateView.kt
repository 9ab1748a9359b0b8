/*
 * Shows five star images and turns a tap on star n into a rating of n. The rating is shown and
 * reported to onRateListener once, after which every star is locked.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.calbelor.core.R
import cyvatix.common.ui.util.MonkeySafeClickListener

class StarsRateView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private val rateViews: Array<ImageView>
    var onRateListener: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hl_stars_rate_layout, this, true)
        rateViews = arrayOf(
            findViewById(R.id.rate1),
            findViewById(R.id.rate2),
            findViewById(R.id.rate3),
            findViewById(R.id.rate4),
            findViewById(R.id.rate5)
        )
        // The index is zero-based, so a tap on the third star rates 3.
        rateViews.forEachIndexed { index, view ->
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    onRate(index + 1)
                }
            })
        }
    }

    /**
     * Does nothing while no listener is set, and clears the listener after one call, so each
     * listener receives at most one rating.
     */
    internal fun onRate(rate: Int) {
        onRateListener?.let {
            setRate(rate)
            it.invoke(rate)
            onRateListener = null
        }
    }

    private fun setRate(rate: Int) {
        // For rate 3, indexes 0–2 are selected and 3–4 are not; clicking is turned off on all five
        // stars.
        rateViews.forEachIndexed { index, view ->
            view.isSelected = index < rate
            view.isClickable = false
        }
    }
}
