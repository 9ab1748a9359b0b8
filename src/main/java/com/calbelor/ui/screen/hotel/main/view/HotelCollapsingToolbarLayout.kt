/*
 * Moves the children of an app bar as it scrolls, and reports how far it has collapsed. It is a
 * FrameLayout that must be a direct child of an AppBarLayout, because that is the only source of
 * its scroll offsets. On each offset it pins or parallax-shifts children according to their
 * collapse mode, fades the hotelCardScrim view, and decides between collapsed and expanded. That
 * state is published on collapsingProgressStream as a progress from 0 to 1, animated once the view
 * is laid out. onLayout records each child's base position before any offset is applied, and sets
 * the minimum height from the measured appBar child while it is unset.
 */
package com.calbelor.ui.screen.hotel.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
import com.google.android.material.appbar.CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import kotlin.math.abs

class HotelCollapsingToolbarLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    private val animationDuration: Long = 300
    /**
     * Fraction of the expandable range, measured above the minimum height, at which the state
     * switches between collapsed and expanded.
     */
    private val animationTrigger = 0.3

    private val secondaryScrimInterpolator = AccelerateDecelerateInterpolator()

    private var currentOffset = 0
    private var disposable: Disposable? = null
    private var animator: ValueAnimator? = null
    private var animationProgress: Float = 0f
    /**
     * Stays null until the first decision, so the first call to updateCollapsingState always
     * applies a state.
     */
    private var collapsed: Boolean? = null

    /**
     * As a BehaviorRelay, it replays the latest progress to each new subscriber.
     */
    val collapsingProgressStream: BehaviorRelay<Float> = BehaviorRelay.create()

    /**
     * For example, with height 500 and minimum height 100 this is 100 + 400 * 0.3 = 220, and the
     * view counts as collapsed once less than 220 px of it is visible. With no minimum height it
     * is 500 * 0.3 = 150.
     */
    private val scrimVisibleHeightTrigger: Int
        get() {
            val minimumHeight = ViewCompat.getMinimumHeight(this)
            if (minimumHeight > 0) {
                return Math.min(minimumHeight + (((height - minimumHeight) * animationTrigger).toInt()), height)
            }
            return (height * animationTrigger).toInt()
        }

    /**
     * Set once a state has been applied without animation. Together with an unlaid-out view, it
     * makes updateCollapsingState return early.
     */
    private var forcedInit = false

    private fun setCollapseProgress(progress: Float) {
        collapsingProgressStream.accept(progress)
        animationProgress = progress
    }

    private fun setCollapseState(collapsed: Boolean) {
        forcedInit = true
        setCollapseProgress(if (collapsed) 1f else 0f)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is HotelCollapsingToolbarLayoutParams
    }

    /**
     * Caches one helper per child in a view tag, so the offsets survive across layout passes.
     */
    fun getViewOffsetHelper(view: View): ViewOffsetHelper =
        (view.getTag(com.calbelor.R.id.view_offset_helper) as? ViewOffsetHelper)
            ?: ViewOffsetHelper(view).also { view.setTag(com.calbelor.R.id.view_offset_helper, it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
        ViewCompat.requestApplyInsets(this)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        // Ends any pending wait for the app bar to be measured.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val childCount = childCount
        var i = 0
        while (i < childCount) {
            val child = getChildAt(i)
            val offsetHelper = getViewOffsetHelper(child)
            // Base positions are taken after super.onLayout, so updateOffsets applies the stored
            // offset on top of the new layout position.
            offsetHelper.layoutTop = offsetHelper.view.top
            offsetHelper.layoutLeft = offsetHelper.view.left
            offsetHelper.updateOffsets()
            i++
        }

        // Runs on every layout pass until minimumHeight has been set, so several measure
        // subscriptions can be started before the first one completes.
        if (minimumHeight == 0) {
            val appBarView: HotelAppBarView = findViewById(com.calbelor.R.id.appBar)
            // Once the app bar is measured, use its full height (with margins) as the collapsed height
            disposable = appBarView.afterMeasured().subscribeBy(onComplete = {
                val appBar: HotelAppBarView = findViewById(com.calbelor.R.id.appBar)
                val params = appBar.layoutParams as? MarginLayoutParams
                minimumHeight =
                    if (params != null) appBar.height + params.topMargin + params.bottomMargin else appBar.height
            })
        }

        updateCollapsingState()
        updateViewsWithProgressAnimation()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Skips repeated offsets and any offset that arrives before the first layout.
        if (currentOffset != verticalOffset && isLaidOut) {
            currentOffset = verticalOffset

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The cast relies on checkLayoutParams, which accepts only
                // HotelCollapsingToolbarLayoutParams. Children with COLLAPSE_MODE_OFF fall through
                // the when and are not moved.
                val lp = child.layoutParams as HotelCollapsingToolbarLayoutParams
                val offsetHelper = getViewOffsetHelper(child)
                when (lp.collapseMode) {
                    COLLAPSE_MODE_PIN -> {
                        // Cancels the scroll so the child stays in place. For example, offset -200
                        // gives a translation of 200, limited by maxOffset so the child's bottom
                        // plus its margin stays inside this view. With height 500, layoutTop 0, a
                        // child 100 high and no margin, maxOffset is 400.
                        var pinnedTranslation = -verticalOffset
                        val maxOffset = height -
                                getViewOffsetHelper(child).layoutTop -
                                child.height -
                                (child.layoutParams as HotelCollapsingToolbarLayoutParams).bottomMargin

                        if (pinnedTranslation < 0) {
                            // Constrain to the top
                            pinnedTranslation = 0
                        } else if (pinnedTranslation > maxOffset) {
                            // Constrain to the bottom
                            pinnedTranslation = maxOffset
                        }

                        if (offsetHelper.offsetTop != pinnedTranslation) {
                            offsetHelper.offsetTop = pinnedTranslation
                            offsetHelper.updateOffsets()
                        }
                    }
                    COLLAPSE_MODE_PARALLAX -> {
                        // For example, offset -200 with multiplier 0.5 shifts the child down 100
                        // px, so it moves up at half the scroll speed.
                        val parallaxTranslation =
                            Math.round(-verticalOffset * lp.parallaxMultiplier)
                        if (offsetHelper.offsetTop != parallaxTranslation) {
                            offsetHelper.offsetTop = parallaxTranslation
                            offsetHelper.updateOffsets()
                        }
                    }
                }
            }

            updateCollapsingState()
            updateViewsWithProgressAnimation()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Makes the scrim exactly as tall as this layout, which requires a child with the id
        // hotelCardScrim.
        findViewById<View>(com.calbelor.R.id.hotelCardScrim).run {
            layoutParams.height = this@HotelCollapsingToolbarLayout.height
        }
    }

    fun updateViewsWithProgressAnimation() {
        val previousSurfaceExpandRange = height - minimumHeight
        // For example, offset -200 with height 500 and minimum height 100 gives a ratio of 200 /
        // 400 = 0.5. The accelerate-decelerate curve maps that to an alpha of 0.5, rising from 0
        // when expanded to 1 when fully scrolled.
        val scrollRatio = currentOffset.toFloat() / previousSurfaceExpandRange
        val absScrolledRatio = abs(scrollRatio)

        findViewById<View>(com.calbelor.R.id.hotelCardScrim).alpha =
            secondaryScrimInterpolator.getInterpolation(absScrolledRatio)
    }

    fun updateCollapsingState() {

        // Before layout, only the first forced state is applied, and later calls are ignored until
        // the view is laid out.
        if (!isLaidOut && forcedInit) {
            return
        }

        // Uses the visible height (height + currentOffset) compared with the trigger. Animation is
        // used only when the view is laid out and not in the layout editor.
        updateCollapsingState(
            height + currentOffset < scrimVisibleHeightTrigger,
            (ViewCompat.isLaidOut(this) && !isInEditMode)
        )
    }

    fun updateCollapsingState(collapsed: Boolean, animate: Boolean) {
        // Does nothing when the state is unchanged, so repeated offsets on the same side of the
        // trigger do not restart the animation.
        if (this.collapsed == null || this.collapsed != collapsed) {
            if (animate) {
                Timber.d("Animating to ${if (collapsed) "collapsed" else "expanded"}")
                animateToInternal(collapsed)
            } else {
                Timber.d("Setting values to ${if (collapsed) "collapsed" else "expanded"}")
                setCollapseState(collapsed)
            }
            this.collapsed = collapsed
        }
    }

    private fun animateToInternal(collapsed: Boolean) {
        // A running animator is cancelled and reused, keeping the interpolator chosen when it was
        // built. A new animator is created only when none is running.
        if (animator?.isRunning == true) {
            animator?.cancel()
        } else {
            animator = ValueAnimator().apply {
                duration = animationDuration
                interpolator =
                    if (collapsed) FastOutLinearInInterpolator() else LinearOutSlowInInterpolator()

                addUpdateListener { setCollapseProgress(it.animatedValue as Float) }
            }
        }
        // Starts from the current progress, so a reversal continues smoothly from the point the
        // previous animation reached.
        animator?.setFloatValues(
            animationProgress,
            if (collapsed) 1f else 0f
        )
        animator?.start()
    }

    /**
     * Default children fill this layout and have collapse mode OFF.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return HotelCollapsingToolbarLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return HotelCollapsingToolbarLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
        return HotelCollapsingToolbarLayoutParams(context, attrs)
    }
}
