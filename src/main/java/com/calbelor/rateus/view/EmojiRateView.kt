/*
 * Shows five tappable emoji containers and reports the chosen position, 1 to 5, once. A
 * container's click handler shows the big drawable on the chosen icon and shrinks and fades the
 * others. It then calls the listener, clears it and disables every container, so no second rating
 * is sent. Clicks do nothing while no listener is set.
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

class EmojiRateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onRateListener: ((Int) -> Unit)? = null

    /**
     * Indexed in step with rateViews: position i shows bigEmojis[i] when chosen.
     */
    private val bigEmojis = arrayOf(R.drawable.hl_ic_sad, R.drawable.hl_ic_uncomfortable,
        R.drawable.hl_ic_normally, R.drawable.hl_ic_cool, R.drawable.hl_ic_awesome)

    private val rateViews: Array<ImageView>
    private val rateContainers: Array<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.hl_view_emoji_rate, this, true)
        rateViews = arrayOf(
            findViewById<ImageView>(R.id.rate1),
            findViewById<ImageView>(R.id.rate2),
            findViewById<ImageView>(R.id.rate3),
            findViewById<ImageView>(R.id.rate4),
            findViewById<ImageView>(R.id.rate5)
        )
        rateContainers = arrayOf(
            findViewById(R.id.rate1Container),
            findViewById(R.id.rate2Container),
            findViewById(R.id.rate3Container),
            findViewById(R.id.rate4Container),
            findViewById(R.id.rate5Container)
        )
        rateContainers.forEachIndexed { index, view ->
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Containers are 0-based and ratings 1-based, so the third container reports
                    // 3.
                    val rating = index + 1
                    onRateListener?.let { listener ->
                        rateViews.forEachIndexed { i, rateIcon ->
                            if (rating == i + 1) {
                                // Removes padding so the big drawable fills the chosen icon.
                                rateIcon.setPadding(0, 0, 0, 0)
                                rateIcon.setImageResource(bigEmojis[i])
                            } else {
                                rateIcon.scaleX = 0.66f
                                rateIcon.scaleY = 0.66f
                                rateIcon.alpha = 0.6f
                            }
                        }
                        listener(rating)
                        // Together with disabling the containers below, this makes the first
                        // rating final.
                        onRateListener = null
                        rateContainers.forEach {
                            it.isClickable = false
                        }
                    }
                }
            })
        }
    }
}
