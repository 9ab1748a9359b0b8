package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The dot drawn for a hotel without a price; it shows no data.
 */
class HotelWithoutPriceView(context: Context, attrs: AttributeSet) : View(context, attrs)
