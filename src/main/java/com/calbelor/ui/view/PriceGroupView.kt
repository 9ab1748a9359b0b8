package com.calbelor.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.utils.SpannableFactory

class PriceGroupView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {

    private val enabledColor: Int
    private val disabledColor: Int

    private val maxSteps: Int

    init {
        val array = context.obtainStyledAttributes(set, com.calbelor.R.styleable.PriceGroupView)
        enabledColor = array.getColor(com.calbelor.R.styleable.PriceGroupView_enabledColor, getColor(R.color.hl_accent))
        disabledColor = array.getColor(com.calbelor.R.styleable.PriceGroupView_disabledColor, getColor(R.color.gray_CACACA))
        maxSteps = array.getInteger(com.calbelor.R.styleable.PriceGroupView_maxSteps, 4)
        array.recycle()

        setSpannableFactory(SpannableFactory.INSTANCE)
    }

    fun bindTo(enabledSteps: Int, currencySign: String) {
        val builder = SpannableStringBuilder()

        for (i in 0 until enabledSteps) {
            builder.setSpan(ForegroundColorSpan(enabledColor), builder.length, builder.append(currencySign).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        for (i in 0 until maxSteps - enabledSteps) {
            builder.setSpan(ForegroundColorSpan(disabledColor), builder.length, builder.append(currencySign).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        text = builder
    }
}
