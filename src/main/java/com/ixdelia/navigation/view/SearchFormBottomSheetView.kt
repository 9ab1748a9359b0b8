/*
 * Builds a dim overlay and a centred, bottom-aligned frame in code. Showing slides the frame up
 * from below while the dim fades in, and closing slides it back down. The dismissed flag alone
 * backs isShowing(): show() and dismiss() flip it at once and return early on repeat calls. The
 * back-press flag and the open state are saved, and a sheet restored as open is shown again.
 * Callers put their content into container and learn of closing through onClosed.
 */
package com.ixdelia.navigation.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ixdelia.navigation.R
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Like bottom sheet but without dragging or pinning. Shown from code only; dismissed from code or by tapping the dim view
 */
class SearchFormBottomSheetView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    lateinit var dimView: View
    lateinit var container: ViewGroup
    /**
     * Computed during construction, before onFinishInflate, so setUpContainer can use it as the
     * frame's layout width.
     */
    val contentWidth: Int = contentWidth()

    var showedOnBackPress = false
        private set
    var dismissed = true
        private set
    var onClosed: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        setUpDimView()
        setUpContainer()
        dimView.visibility = View.INVISIBLE
    }

    fun show(onBackPress : Boolean) {
        if (isShowing()) {
            return
        }
        showedOnBackPress = onBackPress
        dismissed = false
        // The slide depends on the container's top and bottom, which only make sense after layout.
        // The listener therefore waits for a layout pass with a non-zero size, then removes itself
        // so it runs once.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (container.measuredWidth > 0 && container.measuredHeight > 0) {
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    dimView.visibility = View.VISIBLE
                    dimView.animate().alpha(1f)
                    // Y moves from the bottom edge to the top. With top 800 and bottom 1400 it
                    // animates from 1400 to 800, so the frame starts entirely below its resting
                    // place.
                    ObjectAnimator.ofFloat(container, View.Y, container.bottom.toFloat(), container.top.toFloat())
                            .apply {
                                duration = container.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                            }.start()
                }
            }
        })
    }

    fun isShowing() : Boolean {
        return !dismissed
    }

    fun dismiss(animate : Boolean) {
        if (dismissed) {
            return
        }
        // Both flags change before any animation, so isShowing() already reports false during the
        // slide-out.
        dismissed = true
        showedOnBackPress = false
        if (animate) {
            dimView.animate().alpha(0f)
            ObjectAnimator.ofFloat(container, View.Y, container.top.toFloat(), container.bottom.toFloat())
                    .apply {
                        duration = container.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animator: Animator) {
                                // In the animated path, the close callback fires only once the
                                // slide-out ends.
                                performDismiss()
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationStart(animator: Animator) {}
                        })
                    }.start()
        } else {
            dimView.alpha = 0f
            // Without animation the frame is moved below its resting place at once, which is where
            // the animated path also ends.
            container.y = container.bottom.toFloat()
            performDismiss()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putBoolean("IS_OPENED", isShowing())
            putBoolean("SHOWED_ON_BACK_PRESS", showedOnBackPress)
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState : Parcelable? = null
        if (state is Bundle) {
            superState = state.getParcelable("SUPER_STATE")
            val isOpened = state.getBoolean("IS_OPENED")
            if (isOpened) {
                val showedOnBackPress = state.getBoolean("SHOWED_ON_BACK_PRESS")
                // Posting runs show() after restore returns, and show() still waits for a laid-out
                // container. A freshly built view starts dismissed, so the guard in show() lets
                // this call through.
                post(object : Runnable {
                    override fun run() {
                        show(showedOnBackPress)
                    }
                })
            }
        }
        super.onRestoreInstanceState(superState)
    }

    fun setUpDimView() {
        val dimView = View(context)
        dimView.setBackgroundColor(ContextCompat.getColor(dimView.context, R.color.black_pct_50))
        dimView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                dismiss(true)
            }
        })
        dimView.alpha = 0f
        this.dimView = dimView
        // Added before the container, so the container is drawn above the dim overlay.
        addView(dimView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setUpContainer() {
        container = FrameLayout(context)
        val params = LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_BOTTOM, container.id)
        params.addRule(CENTER_HORIZONTAL, container.id)
        container.id = R.id.searchFormContainer
        addView(container, params)
    }

    fun contentWidth() : Int {
        val contentWidthMult = resources.getInteger(R.integer.hl_bottom_sheet_width_mult)
        // A multiplier of 0 lets the frame wrap its content. Otherwise the width is that multiple
        // of the toolbar height, for example 6 × 56 px gives 336 px.
        return if (contentWidthMult == 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            contentWidthMult * resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
        }
    }

    /**
     * Shared end of both dismiss paths: it hides the overlay, then notifies onClosed.
     */
    fun performDismiss() {
        dimView.visibility = View.INVISIBLE
        onClosed?.invoke()
    }

}
