/*
 * Supplies the adapter delegates for the gates list: one for gate rows and one for a header row.
 * The gate delegate builds one spinner drawable and one shimmer animator up front and passes the
 * same pair to every GateItemView it creates. All rows therefore animate in step, and the
 * animations keep running until release is called.
 */
package com.calbelor.ui.screen.search.gates.item

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseAdapterDelegate
import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable

object GatesListItemDelegates {

    class GateItemDelegate(context: Context) : BaseAdapterDelegate<GateViewModel, GateItemView>() {
        /**
         * Started at construction, before any row exists.
         */
        private val progressDrawable = IndeterminateCircularProgressDrawable(context).apply {
            setTint(ContextCompat.getColor(context, R.color.gray_BDBDBD))
            start()
        }
        /**
         * Repeats 0 to 1 every 1.2 s until release().
         */
        private val shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1200L
            start()
        }

        /**
         * Stops the spinner and the shimmer, once the screen that owns this delegate is destroyed.
         */
        fun release() {
            progressDrawable.stop()
            shimmerAnimator.cancel()
        }

        override fun isForViewType(item: Any): Boolean = item is GateViewModel

        override fun createView(parent: ViewGroup): GateItemView {
            return GateItemView.create(parent, progressDrawable, shimmerAnimator)
        }
    }

    class HeaderDelegate : BaseAdapterDelegate<Unit, ProgressHeaderView>() {
        /**
         * Matches only the Unit object itself, so the adapter's item list holds Unit at the
         * header's position.
         */
        override fun isForViewType(item: Any): Boolean = item == Unit

        override fun createView(parent: ViewGroup): ProgressHeaderView {
            return ProgressHeaderView.create(parent)
        }
    }
}
