/*
 * Shows a bottom sheet over a dimming layer: a full-size dim view sits under a FrameLayout
 * container anchored to the bottom centre. show() waits until the container has a measured size,
 * then fades the dim in and slides the container up from its bottom edge to its top. dismiss()
 * reverses that and then calls performDismiss(), which hides the dim and fires onClosed. The
 * dismissed flag gates both calls, so repeats are ignored. onFinishInflate must run before either
 * call, because it creates dimView and container.
 */
package cyvatix.common.navigation.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.R

class SearchFormBottomSheetView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var onClosed: (() -> Unit)? = null
    var dismissed: Boolean = true
        private set
    var showedOnBackPress: Boolean = false
        private set


    lateinit var container: ViewGroup
        private set
    private lateinit var dimView: View

    /**
     * A multiplier of 0 gives WRAP_CONTENT; otherwise the width is the multiplier times the
     * toolbar height, e.g. 6 and a 48-pixel toolbar give 288 pixels.
     */
    private val contentWidth: Int = resources.getInteger(R.integer.hl_bottom_sheet_width_mult).let {
        if (it == 0) {
            WRAP_CONTENT
        } else {
            val toolBarHeight = resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
            it * toolBarHeight
        }
    }

    fun dismiss(animate: Boolean) {
        // The flags are cleared before any animation starts, so a second call made while the sheet
        // is sliding down returns here.
        if (dismissed) return

        dismissed = true
        showedOnBackPress = false
        if (animate) {
            dimView.animate().alpha(0f)
            // Moves the container's Y from its top to its bottom, which lowers it by its own
            // height over the platform's short animation time.
            ObjectAnimator.ofFloat(
                container,
                Y,
                container.top.toFloat(),
                container.bottom.toFloat()
            ).apply {
                duration = container.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        performDismiss()
                    }
                })
            }.start()
        } else {
            performDismiss()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The dim colour resource is picked by whether the configuration is in night mode.
        dimView = View(context).apply {
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha_40))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha_72))
            }

            // Tapping the dimmed area closes the sheet with animation.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(view: View) = dismiss(true)
            })
            // Starts fully transparent so that show() can fade it in to alpha 1.
            alpha = 0f
        }

        addView(dimView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        container = FrameLayout(context)
        val containerLp = LayoutParams(contentWidth, WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM, container.id)
            addRule(CENTER_HORIZONTAL, container.id)
        }
        container.id = R.id.searchFormContainer

        addView(container, containerLp)

        // The dim stays hidden until show() runs, and performDismiss() hides it again.
        dimView.visibility = View.INVISIBLE
    }

    /**
     * Does not touch the dismissed flag, so callers outside dismiss() must keep that flag
     * consistent themselves.
     */
    fun performDismiss() {
        dimView.visibility = View.INVISIBLE
        onClosed?.invoke()
    }

    fun show(isOnBackPress: Boolean) {
        if (!dismissed) return

        showedOnBackPress = isOnBackPress
        dismissed = false

        // Before layout, top and bottom are both 0 and the slide would cover no distance. The
        // listener therefore stays registered until the container has a positive size, then
        // removes itself, so the animation runs once.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (container.measuredWidth > 0 && container.measuredHeight > 0) {
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    dimView.visibility = View.VISIBLE
                    dimView.animate().alpha(1f)
                    ObjectAnimator.ofFloat(
                        container,
                        Y,
                        container.bottom.toFloat(),
                        container.top.toFloat()
                    ).apply {
                        duration = container.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                    }.start()
                }
            }
        })
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Everything is packed into one Bundle, with the superclass state nested under its own
        // key.
        bundle.putBoolean(IS_OPENED, !dismissed)
        bundle.putBoolean(SHOWED_ON_BACK_PRESS, showedOnBackPress)
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelableState: Parcelable? = null
        // Any state that is not a Bundle hands null to the superclass.
        if (state is Bundle) {
            parcelableState = state.getParcelable(SUPER_STATE)
            val opened = state.getBoolean(IS_OPENED)
            if (opened) {
                // Posted, so the sheet reopens after the current restore pass, with the same
                // back-press flag it had before.
                post { show(state.getBoolean(SHOWED_ON_BACK_PRESS)) }
            }
        }

        super.onRestoreInstanceState(parcelableState)
    }

    companion object {
        private const val IS_OPENED = "IS_OPENED"
        private const val SHOWED_ON_BACK_PRESS = "SHOWED_ON_BACK_PRESS"
        private const val SUPER_STATE = "SUPER_STATE"
    }
}
