/*
 * Builds the default Fresco drawee hierarchy for images: a fade-in, a rotating LoadingDrawable as
 * the progress image, and a solid background colour.
 */
package com.calbelor.ui.view.image

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.calbelor.R

object ImageHierarchyFactory {

    @JvmStatic
    fun createDefault(context: Context): GenericDraweeHierarchy {
        val backgroundColorRes: Int? = R.color.hl_sr_item_bkg
        return with(GenericDraweeHierarchyBuilder(context.resources)) {
            // Images fade in over 300 ms.
            setFadeDuration(300)
            setProgressBarImage(LoadingDrawable().apply {
                size = context.resources.getDimensionPixelSize(R.dimen.hl_sr_progress_size).toFloat()
                arcWidth = context.resources.getDimensionPixelOffset(R.dimen.hl_sr_arc_width).toFloat()
                backColor = ContextCompat.getColor(context, R.color.black_pct_20)
            }.let { AutoRotateDrawable(it, 1500) })
            // The background is set only when a colour resource is given.
            backgroundColorRes?.let { setBackground(ColorDrawable(ContextCompat.getColor(context, it))) }
            build()
        }
    }
}
