/*
 * Caps the height this frame may measure at the screen height minus the status bar and a dimension
 * offset, and leaves smaller measure specs untouched. The edit-mode preview skips the cap.
 */
package com.ixdelia.navigation.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixdelia.navigation.R
import com.ixdelia.utils.ScreenUtils

class PersistentBottomSheetLayout(context: Context, attrs : AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val maxHeight = calculateMaxHeight()

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (heightSize > maxHeight) {
            // Only the size is clamped and the spec mode is kept, so EXACTLY 1920 with a cap of
            // 1648 becomes EXACTLY 1648.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec)))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun calculateMaxHeight() : Int {
        val marginBottom = resources.getDimensionPixelOffset(R.dimen.bottom_sheet_top_offset)
        // Below Lollipop the status bar is not subtracted. For example, a screen of 1920 with a
        // status bar of 72 and an offset of 200 gives 1648.
        val statusBarHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) 0 else ScreenUtils.getStatusBarHeight(context)
        val availableScreenHeight = ScreenUtils.getScreenHeight(context)
        return availableScreenHeight - statusBarHeight - marginBottom
    }

}
