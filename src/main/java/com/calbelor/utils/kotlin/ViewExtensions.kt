/*
 * Extension helpers for Android views: soft keyboard control, resource lookups through the view's
 * context, click and touch streams throttled to one event per 300 ms, margin sums, icon tinting
 * and a RecyclerView jump-then-snap. Every helper reads the receiver's context, resources or
 * layout params at call time and keeps no state. The margin helpers cast layoutParams to
 * MarginLayoutParams and throw if the params are of another type.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.calbelor.core.R
import com.calbelor.utils.ViewUtils
import com.ixdelia.utils.rx.AppRxSchedulers
import com.jakewharton.rxbinding2.view.RxView
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar as RangeSeekBar
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Returns the input method manager's answer, so false means the request to show the keyboard was
 * not accepted.
 */
fun View.showKeyboard(): Boolean {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard(): Boolean {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Reads a boolean resource, so the result follows whichever resource qualifier matches the current
 * configuration.
 */
fun View.isRtl(): Boolean = context.resources.getBoolean(R.bool.hl_is_rtl)

fun View.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.getString(@StringRes stringResId: Int, vararg formatArgs: Any?): String {
    return resources.getString(stringResId, *formatArgs)
}

fun View.getSize(@DimenRes dimenRes: Int): Int {
    return resources.getDimensionPixelSize(dimenRes)
}

fun View.getQuantityString(@PluralsRes quantityStringId: Int, quantity: Int, vararg formatArgs: Any?): String {
    return resources.getQuantityString(quantityStringId, quantity, *formatArgs)
}

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable {
    // checkNotNull throws IllegalStateException when ContextCompat returns null, so callers always
    // get a non-null Drawable.
    return checkNotNull(ContextCompat.getDrawable(context, drawableRes))
}

/**
 * throttleFirst passes the first click and drops the rest within a 300 ms window timed on the UI
 * scheduler. For example, clicks at 0, 120 and 350 ms emit at 0 and 350.
 */
fun View.singleClicks(): Observable<Unit> {
    return RxView.clicks(this)
            .map { Unit }
            .throttleFirst(300L, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
}

fun View.singleTouches(): Observable<MotionEvent> {
    return RxView.touches(this)
            .throttleFirst(300L, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
}

fun View.getSelectableItemBackground(): Int {
    // Resolves the theme attribute and falls back to 0 when it is missing. The finally block
    // recycles the TypedArray even if the lookup throws.
    val typedArray = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
    return try {
        typedArray.getResourceId(0, 0)
    } finally {
        typedArray.recycle()
    }
}

/**
 * Every callback defaults to a no-op, so callers pass only the callbacks they need.
 */
fun RangeSeekBar.onRangeSeekBarChange(
        onRangeSeekBarValuesChanged: (RangeSeekBar, minValue: Double, maxValue: Double) -> Unit = { _, _, _ -> },
        onRangeSeekBarTracking: (RangeSeekBar, minValue: Double, maxValue: Double) -> Unit = { _, _, _ -> },
        onStopTrackingTouch: () -> Unit = { }
) = setOnRangeSeekBarChangeListener(
        object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar, minValue: Double, maxValue: Double) =
                    onRangeSeekBarValuesChanged(bar, minValue, maxValue)

            override fun onRangeSeekBarTracking(rangeSeekBar: RangeSeekBar, minValue: Double, maxValue: Double) =
                    onRangeSeekBarTracking(rangeSeekBar, minValue, maxValue)

            override fun onStopTrackingTouch() = onStopTrackingTouch()
        })

@Suppress("INACCESSIBLE_TYPE")
fun View.afterMeasured(): Completable {
    // Completes on the first global layout after subscription. If no further layout pass happens,
    // it never completes.
    return RxView.globalLayouts(this).map { Unit }.firstOrError().ignoreElement()
}

fun View.addBottomPadding(extra: Int) {
    ViewUtils.addBottomPadding(this, extra)
}

fun View.getBottomMargin(): Int {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    return layoutParams.bottomMargin
}

fun View.getVerticalMargins(): Int {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    return layoutParams.topMargin + layoutParams.bottomMargin
}

fun View.getHorizontalMargins(): Int {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Uses start and end, so the sum stays the same under RTL layouts.
    return layoutParams.marginStart + layoutParams.marginEnd
}

fun Drawable.setTintCompat(@ColorInt color: Int) {
    DrawableCompat.setTint(DrawableCompat.wrap(this), color)
}

fun Menu.setTintCompat(@ColorInt color: Int) {
    (0 until size()).forEach { i ->
        val item = getItem(i)
        // Items without an icon are skipped.
        item.icon?.setTintCompat(color)
    }
}

fun RecyclerView.snapToPosition(position: Int, snapHelper: SnapHelper) {
    // Jumps to the position without animation. The snap correction below then smooths the final
    // alignment.
    scrollToPosition(position)
    // Once the target view is laid out, align it with the snap helper.
    post {
        // A null view means the position is still not laid out, and no snap happens.
        val view = layoutManager?.findViewByPosition(position)
        if (view != null) {
            val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager!!, view)
            // The array holds the x and y distances in pixels. [0, 0] means the view is already
            // aligned. [0, 24] scrolls 24 px vertically.
            if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                smoothScrollBy(snapDistance[0], snapDistance[1])
            }
        }
    }
}
