/*
 * A vertical header-plus-content container that drives a CustomBottomSheetBehavior when it is
 * placed in a CoordinatorLayout. Assigning CoordinatorLayout params adopts the behavior, starts it
 * hidden and routes its state and slide events to the public callbacks. show and hide post state
 * changes to that behavior. setTitle fills the header, and the title text is carried across
 * recreation in a saved-state Bundle.
 */
package cyvatix.common.navigation.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import cyvatix.common.navigation.dpToPx
import cyvatix.common.navigation.getCompatSystemWindowInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.R
import kotlinx.android.synthetic.main.view_bottom_sheet_container.view.headerContainer
import kotlinx.android.synthetic.main.view_bottom_sheet_container.view.tvSubtitle
import kotlinx.android.synthetic.main.view_bottom_sheet_container.view.tvTitle

class BottomSheetLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Stays null until layout params carrying a CustomBottomSheetBehavior are set, so show, hide
     * and resizes do nothing before then.
     */
    private var bottomSheetBehavior: CustomBottomSheetBehavior<*>? = null
    var onStartDragging: (() -> Unit)? = null
    var onOpened: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null
    var onSlide: ((Float) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_container, this, true)

        // Runs once before the first draw, adding the top system inset plus 16 dp to the top
        // padding; for example, a 48 px inset at density 2 adds 48 + 32 = 80 px.
        OneShotPreDrawListener.add(this) {
            setPadding(
                paddingLeft,
                paddingTop + (rootWindowInsets.getCompatSystemWindowInsets().top +
                    (16 * resources.displayMetrics.density).toInt()),
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * The behavior is adopted and reset to hidden each time CoordinatorLayout params are assigned,
     * before super stores them.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params is CoordinatorLayout.LayoutParams) {
            setUpBottomSheetBehavior(params)
        }
        super.setLayoutParams(params)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When the content height changes, a visible sheet is re-expanded so it stays fully open.
        // A hidden sheet, or one settling towards hidden (the parent's bottom), stays hidden.
        if (oldh != h) {
            // A settling sheet whose scroller ends at the parent's height is moving off screen, so
            // forcing it expanded would reverse a hide.
            bottomSheetBehavior?.let { bottomSheetBehavior ->
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN &&
                    !(bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING &&
                        bottomSheetBehavior.scroller?.finalY == (parent as View).height)
                ) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * The title is always stored, but the subtitle only when it is non-empty, so on restore
     * getString returns null for it and setTitle hides that view.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("SUPER_STATE", super.onSaveInstanceState())
        putString("TITLE", tvTitle.text.toString())
        if (!tvSubtitle.text.isNullOrEmpty()) {
            putString("SUBTITLE", tvSubtitle.text.toString())
        }
    }

    /**
     * A state that is not a Bundle is ignored and super receives null; otherwise the header is
     * rebuilt before the parent state is restored.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) = when (parcelable) {
        is Bundle -> {
            setTitle(
                parcelable.getString("TITLE"),
                parcelable.getString("SUBTITLE")
            )
            super.onRestoreInstanceState(parcelable.getParcelable("SUPER_STATE"))
        }
        else -> super.onRestoreInstanceState(null)
    }

    /**
     * Null and empty strings both count as absent, and each absent line is GONE. A title shown
     * alone gets the larger Body1 style, and the header drops its 1 dp elevation when neither line
     * is present.
     */
    fun setTitle(title: String?, subtitle: String?) {
        val hasTitle = !title.isNullOrEmpty()
        val hasSubtitle = !subtitle.isNullOrEmpty()
        tvTitle.apply {
            text = title
            setTextAppearance(
                if (hasSubtitle) R.style.TextAppearance_Body2_Medium else R.style.TextAppearance_Body1_Medium
            )
            visibility = if (hasTitle) View.VISIBLE else View.GONE
        }
        tvSubtitle.apply {
            text = subtitle
            visibility = if (hasSubtitle) View.VISIBLE else View.GONE
        }
        with(headerContainer) {
            val headerElevation = if (!hasTitle && !hasSubtitle) 0f else dpToPx(1)
            headerContainer.elevation = headerElevation
            headerContainer.translationZ = headerElevation
        }
    }

    /**
     * Only a CustomBottomSheetBehavior is adopted; any other behavior leaves the field null.
     * Collapsed and hidden both count as closed, so both fire onClosed and clear the header.
     */
    private fun setUpBottomSheetBehavior(params: CoordinatorLayout.LayoutParams) {
        bottomSheetBehavior = (params.behavior as? CustomBottomSheetBehavior<*>)?.apply {
            state = BottomSheetBehavior.STATE_HIDDEN

            callback = object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> onStartDragging?.invoke()
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            onClosed?.invoke()
                            setTitle(null, null)
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> onOpened?.invoke()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSlide?.invoke(slideOffset)
                }
            }
        }
    }

    /**
     * Posted to the view's message queue, so the state change runs after the current call returns;
     * hide works the same way.
     */
    fun show() = post { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }

    fun hide() = post { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
}
