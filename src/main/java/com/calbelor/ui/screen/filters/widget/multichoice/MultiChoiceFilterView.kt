/*
 * Renders a filter row whose label sums up how many options of a multi-choice filter are checked.
 * The constructor inflates the layout and sets the background and pressed-state foreground.
 * onFinishInflate then fills in the subclass's title and routes clicks to the subclass's onClick.
 * bindTo switches between two states: a dimmed, disabled one with an optional loading shimmer, and
 * an enabled one that shows "any", "all" or the checked count.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import cyvatix.common.navigation.getString
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.utils.kotlin.format
import com.calbelor.utils.kotlin.getFloatDimension

abstract class MultiChoiceFilterView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.hl_view_filter_multi_choice, this, true)
        isClickable = true
        background = ContextCompat.getDrawable(context, R.color.hl_filter_item_background)

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The theme's selectableItemBackground is drawn over the background as touch feedback for
        // this clickable row.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    /**
     * Subclasses supply it, and onFinishInflate shows it in titleView.
     */
    abstract val title: String

    /**
     * Each branch sets the label, shimmer state, alpha and enabled flag, so a later call with
     * either state fully replaces the previous look.
     */
    fun bindTo(viewModel: MultiChoiceFilterModel) {
        when (viewModel) {
            is MultiChoiceFilterModel.NotInitialized -> {
                findViewById<FilterLabelView>(R.id.labelView).text =
                    getString(R.string.hl_filters_multi_choice_any)

                // The shimmer animates only while the model reports loading.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = viewModel.isLoading
                findViewById<ViewGroup>(R.id.shimmerLayout)
                    .alpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
                // Disabled, the row makes onInterceptTouchEvent show the incomplete-filters toast
                // on each touch.
                isEnabled = false
            }
            is MultiChoiceFilterModel.Initialized -> {
                // Only Item entries count; entries of any other type are left out of both totals.
                val checkedCount = viewModel.items.count { (it as? MultiChoiceFilterModel.Item)?.checked == true }
                val allCount = viewModel.items.count { it is MultiChoiceFilterModel.Item }
                val isAllChecked = checkedCount == allCount
                val isAnyChecked = checkedCount == 0

                findViewById<FilterLabelView>(R.id.labelView).isChecked = !isAnyChecked
                // For example, 5 items with 2 checked show the formatted 2, 0 checked show the any
                // text, and 5 of 5 show the all text. An empty list has 0 checked, so the any
                // branch wins before the all branch.
                findViewById<FilterLabelView>(R.id.labelView).text = when {
                    isAnyChecked -> getString(R.string.hl_filters_multi_choice_any)
                    isAllChecked -> getString(R.string.hl_filters_multi_choice_all)
                    else -> checkedCount.format()
                }

                findViewById<ShimmerLayout>(R.id.shimmerLayout)
                    .isActive = false
                findViewById<ViewGroup>(R.id.shimmerLayout)
                    .alpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
                isEnabled = true
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.titleView).text = title

        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onClick()
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While no model is bound, each touch gesture shows this toast once, on its down event.
        // The event itself is still handled normally.
        if (!isEnabled && ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            with(context) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.hl_error_uncompleted_search_filters),
                    Toast.LENGTH_SHORT
                ).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    abstract fun onClick()
}
