/*
 * Works out the pixel size for hotel photos from the current display and orientation. In landscape
 * the height is two-thirds of the display; otherwise the width is set and the height follows a
 * ratio picked from the screen's dp shape.
 */
package com.calbelor.ui.view.image

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import com.calbelor.ui.utils.Size
import com.calbelor.ui.view.hotel.isLandscape
import com.calbelor.ui.view.hotel.isPortrait
import kotlin.math.max
import kotlin.math.min

class HotelPhotoSizeCalculator(context: Context) {

    /**
     * The context must be an Activity, or the cast throws.
     */
    val context: Activity = context as Activity

    val display: Display = this.context.windowManager.defaultDisplay

    fun calculateHotelScreenPhotoSize(): Size = when {
        context.isLandscape() -> {
            val width = screenWidth
            val height = Point().apply { display.getSize(this) }.y / 3 * 2
            Size(width, height)
        }
        else -> {
            val width = when {
                context.isPortrait() -> screenWidth
                else -> Point().apply { display.getSize(this) }.y
            }
            val configuration = context.resources.configuration
            val maxDp = max(configuration.screenWidthDp, configuration.screenHeightDp)
            val minDp = min(configuration.screenWidthDp, configuration.screenHeightDp)
            // Squarer screens take the wider ratio: at 800x1280 dp, 1280*9/16=720 is below 799, so
            // 1.78 is used and a width of 1080 gives a height of 606.
            val adaptiveScreenRatio = if (maxDp * 9 / 16 < minDp - 1) 1.78f else 1.33f
            Size(width, (width / adaptiveScreenRatio).toInt())
        }
    }

    val screenWidth: Int
        get() = Point().apply { display.getSize(this) }.x
}
