package com.calbelor.ui.screen.filters.distance.locationpicker.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The hotel dot of the map point picker; the fragment draws it once into the markers' bitmap.
 */
class LocationPickerItemView(context: Context, attrs: AttributeSet?) : View(context, attrs)
