/*
 * A vertical layout that fills itself from a container layout and drives a bottom sheet. The sheet
 * behavior is picked up when CoordinatorLayout params are set, and it starts hidden. Behavior
 * callbacks are passed on to the slide, open, close and drag lambdas. Closing clears the title
 * header, and the title and subtitle survive instance state save and restore. Height is capped
 * below the screen height.
 */
package com.ixdelia.navigation.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdelia.navigation.R
import com.ixdelia.utils.ScreenUtils
import kotlinx.android.synthetic.main.view_bottom_sheet_container.view.*

class BottomSheetLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Stays null until layout params carrying a `CustomBottomSheetBehavior` are set, and until
    // then `show` and `hide` do nothing.
    private var bottomSheetBehavior: CustomBottomSheetBehavior<*>? = null

    var onSlide: ((Float) -> Unit)? = null
    var onOpened: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null
    var onStartDragging: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_container, this, true)
    }

    fun hide() {
        // Posting defers the state change to the view's message queue, so it runs after the
        // pending layout work.
        post {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun show() {
        post {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setTitle(title: String?, subtitle: String?) {
        tvTitle.text = title
        // An empty or null text hides its view, so that line of the header takes no space.
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        tvSubtitle.text = subtitle
        tvSubtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The header casts a shadow only when it shows some text. For example, at density 3
            // the 1 dp elevation becomes 3 px.
            val elevation = when {
                title.isNullOrEmpty() && subtitle.isNullOrEmpty() -> 0f
                else -> dpToPx(1)
            }
            headerContainer.elevation = elevation
            headerContainer.translationZ = elevation
        }
    }

    fun dpToPx(dpValue: Int): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(),
                context.resources.displayMetrics
        )
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params is CoordinatorLayout.LayoutParams) {
            // The behavior is attached before the params are stored, so it is set up whenever the
            // view is placed in a CoordinatorLayout.
            setUpBottomSheetBehavior(params)
        }
        super.setLayoutParams(params)
    }

    // Never taller than the screen minus the status bar and a top margin
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Edit mode skips the cap, because it reads screen and status bar sizes.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val maxHeight = calculateMaxHeight()

        // The cap keeps the parent's measure mode. For example, a 2000 px limit against a 1840 px
        // maximum is remeasured at 1840.
        if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec)))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            // The title is always stored, and an empty text is restored as a hidden title.
            putString("TITLE", tvTitle.text.toString())

            // The subtitle is left out when empty, so on restore it comes back as null and its
            // view stays hidden.
            if (!tvSubtitle.text.isNullOrEmpty()) {
                putString("SUBTITLE", tvSubtitle.text.toString())
            }
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val restoredState = if (state is Bundle) {
            // The text is set again through `setTitle`, so the views' visibility and the header
            // elevation match the restored text.
            setTitle(state.getString("TITLE"), state.getString("SUBTITLE"))
            state.getParcelable<Parcelable>("SUPER_STATE")
        } else {
            null
        }
        // A state that is not a Bundle passes null on to the superclass.
        super.onRestoreInstanceState(restoredState)
    }

    fun setUpBottomSheetBehavior(params: CoordinatorLayout.LayoutParams) {
        (params.behavior as? CustomBottomSheetBehavior<*>)?.apply {
            // The sheet starts hidden, so it is only seen after `show`.
            state = BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(bottomSheetCallback())
        }
        bottomSheetBehavior = params.behavior as? CustomBottomSheetBehavior<*>
    }

    fun bottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onSlide?.invoke(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Both collapsed and hidden count as closed. The header is cleared so a stale
                    // title does not show the next time the sheet opens.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        onClosed?.invoke()
                        setTitle(null, null)
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> onStartDragging?.invoke()
                    BottomSheetBehavior.STATE_EXPANDED -> onOpened?.invoke()
                }
            }
        }
    }

    fun calculateMaxHeight(): Int {
        // The 16 dp margin is converted to pixels. For example, at density 2 the margin is 32 px,
        // and with a 1920 px screen and a 48 px status bar the result is 1920 - 48 - 32 = 1840.
        val margin = 16 * resources.displayMetrics.density
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ScreenUtils.getStatusBarHeight(context)
        else 0

        return (ScreenUtils.getScreenHeight(context) - statusBarHeight - margin).toInt()
    }

    companion object {}
}
