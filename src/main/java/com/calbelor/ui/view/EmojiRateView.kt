/*
 * A five-step emoji rating row that accepts only one rating. A click on a container maps its index
 * to a rate from 1 to 5. onRate then swaps the chosen emoji for a larger drawable and shrinks and
 * fades the others. It reports the rate once, then clears the listener and makes every container
 * unclickable.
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

class EmojiRateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The listener is used once; onRate sets it to null after the first rating.
     */
    var onRateListener: ((Int) -> Unit)? = null
    private val rateViews: Array<ImageView>
    private val rateContainers: Array<View>
    /**
     * Indices line up with rateViews, so bigEmojis[index] belongs to rate index + 1.
     */
    private val bigEmojis = arrayOf(
        R.drawable.hl_ic_emoji_rate_1_40dp,
        R.drawable.hl_ic_emoji_rate_2_40dp,
        R.drawable.hl_ic_emoji_rate_3_40dp,
        R.drawable.hl_ic_emoji_rate_4_40dp,
        R.drawable.hl_ic_emoji_rate_5_40dp
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.hl_emoji_rate_layout, this, true)
        rateViews = arrayOf(
            findViewById(R.id.rate1),
            findViewById(R.id.rate2),
            findViewById(R.id.rate3),
            findViewById(R.id.rate4),
            findViewById(R.id.rate5)
        )
        rateContainers = arrayOf(
            findViewById(R.id.rate1Container),
            findViewById(R.id.rate2Container),
            findViewById(R.id.rate3Container),
            findViewById(R.id.rate4Container),
            findViewById(R.id.rate5Container)
        )
        rateContainers.forEachIndexed { rate, view ->
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Indices run from 0 to 4, so the rate passed on is 1 to 5.
                    onRate(rate + 1)
                }
            })
        }
    }

    private fun onRate(rate: Int) {
        // If no listener is set, a click changes nothing, including the visuals.
        onRateListener?.let {
            rateViews.forEachIndexed { index, imageView ->
                if (rate == index + 1) {
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageResource(bigEmojis[index])
                } else {
                    // Emojis not chosen are shown at two-thirds size and 60% opacity.
                    imageView.scaleX = 0.66f
                    imageView.scaleY = 0.66f
                    imageView.alpha = 0.6f
                }
            }

            it.invoke(rate)
            // Once the listener and clickability are cleared, later clicks are ignored. Both must
            // be restored before another rating can be taken.
            onRateListener = null
            rateContainers.forEach { it.isClickable = false }
        }

    }
}
