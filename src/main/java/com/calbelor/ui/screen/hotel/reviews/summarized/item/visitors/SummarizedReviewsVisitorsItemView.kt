/*
 * Row view for one visitor statistic, plus a mapping from a language code to the string resource
 * that labels guests of that language.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.R

class SummarizedReviewsVisitorsItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Only the ten listed codes map to a label; any other code throws IllegalArgumentException,
     * which the language row in SummarizedReviewsVisitorsView catches to hide itself.
     */
    fun String.guestsStringResId() = when (this) {
        "de" -> R.string.hl_de_guests
        "es" -> R.string.hl_es_guests
        "fr" -> R.string.hl_fr_guests
        "it" -> R.string.hl_it_guests
        "ja" -> R.string.hl_ja_guests
        "ko" -> R.string.hl_ko_guests
        "pt" -> R.string.hl_pt_guests
        "ru" -> R.string.hl_ru_guests
        "th" -> R.string.hl_th_guests
        "zh" -> R.string.hl_zh_guests
        else -> throw IllegalArgumentException("Language is not supported: $this")
    }
}
