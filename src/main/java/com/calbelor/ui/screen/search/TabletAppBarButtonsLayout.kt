/*
 * Sizes three buttons (state, sort and filters) to share one row once the layout has been
 * measured. After attach it measures each button's natural width, then checks whether the row plus
 * the buttons' horizontal margins fits this layout's width. If it fits, each button gets a weight
 * in proportion to its width. Otherwise it hides the icons and measures again. If the row still
 * doesn't fit, it shows icons only, with equal weights. The measuring subscription is kept in a
 * field and disposed on detach.
 */
package com.calbelor.ui.screen.search

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calbelor.R
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.utils.kotlin.getHorizontalMargins
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import kotlin.math.max

class TabletAppBarButtonsLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds the subscription made in onAttachedToWindow so onDetachedFromWindow can cancel sizing
     * that hasn't run yet.
     */
    private var globalLayoutsDisposable: Disposable? = null

    /**
     * Returns the natural widths of the state, sort and filters buttons in that order; a button
     * that isn't found counts as 0.
     */
    private fun countButtonsWidth(): Triple<Int, Int, Int> {
        findViewById<TextView>(R.id.stateButtonText)?.let {
            val stateButtonText = it.text
            // The state label switches between two strings, so the button is measured with each
            // and the wider is kept; for example 120 and 140 give 140. The shown text is restored
            // afterwards.
            it.setText(R.string.hl_results_state_map)
            val stateWidth = findViewById<LinearLayout>(R.id.stateButton)?.countWidth() ?: 0
            it.setText(R.string.hl_results_state_list)
            val stateListWidth = findViewById<LinearLayout>(R.id.stateButton)?.countWidth() ?: 0
            it.text = stateButtonText
            return Triple(
                max(stateWidth, stateListWidth),
                findViewById<LinearLayout>(R.id.sortButton)?.countWidth() ?: 0,
                findViewById<LinearLayout>(R.id.filtersButton)?.countWidth() ?: 0
            )
        }
        // Without a state label the state width is 0, and the other two buttons are still
        // measured.
        return Triple(
            0,
            findViewById<LinearLayout>(R.id.sortButton)?.countWidth() ?: 0,
            findViewById<LinearLayout>(R.id.filtersButton)?.countWidth() ?: 0
        )
    }

    /**
     * Resets to wrap_content before measuring so an earlier weighted width of 0 doesn't skew the
     * result; measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the width the content
     * asks for.
     */
    private fun LinearLayout.countWidth(): Int {
        updateLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        measure(0, 0)
        return measuredWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sizing runs when afterMeasured() completes and reads this layout's width at that point;
        // an error is only logged at warn level and the buttons keep their current layout.
        globalLayoutsDisposable = afterMeasured().subscribeBy(
            onError = Timber::w,
            onComplete = {
                val width = width
                val margins = (findViewById<LinearLayout>(R.id.stateButton)?.getHorizontalMargins() ?: 0) +
                    (findViewById<LinearLayout>(R.id.sortButton)?.getHorizontalMargins() ?: 0) +
                    (findViewById<LinearLayout>(R.id.filtersButton)?.getHorizontalMargins() ?: 0)
                val (stateWidth, sortWidth, filtersWidth) = countButtonsWidth()
                val rowWidth = stateWidth + sortWidth + filtersWidth + margins
                if (rowWidth <= width) {
                    // Width 0 plus a weight equal to the button's share of rowWidth splits the row
                    // in proportion to natural widths; for example, widths 140, 100 and 120 with
                    // margins 40 give rowWidth 400 and weights 0.35, 0.25 and 0.3.
                    findViewById<LinearLayout>(R.id.stateButton)?.updateLayoutParams(0, stateWidth.toFloat() / rowWidth)
                    findViewById<LinearLayout>(R.id.sortButton)?.updateLayoutParams(0, sortWidth.toFloat() / rowWidth)
                    findViewById<LinearLayout>(R.id.filtersButton)?.updateLayoutParams(0, filtersWidth.toFloat() / rowWidth)
                } else {
                    // Buttons don't fit: retry without icons, then fall back to icons only
                    findViewById<ImageView>(R.id.stateButtonIcon)?.isVisible = false
                    findViewById<ImageView>(R.id.sortButtonIcon)?.isVisible = false
                    findViewById<ImageView>(R.id.filtersButtonIcon)?.isVisible = false
                    // Icons set invisible through isVisible become GONE, so this second
                    // measurement leaves out their space.
                    val (stateWidthIcons, sortWidthIcons, filtersWidthIcons) = countButtonsWidth()
                    val rowWidthIcons = stateWidthIcons + sortWidthIcons + filtersWidthIcons + margins
                    if (rowWidthIcons <= width) {
                        findViewById<LinearLayout>(R.id.stateButton)?.updateLayoutParams(0, stateWidthIcons.toFloat() / rowWidthIcons)
                        findViewById<LinearLayout>(R.id.sortButton)?.updateLayoutParams(0, sortWidthIcons.toFloat() / rowWidthIcons)
                        findViewById<LinearLayout>(R.id.filtersButton)?.updateLayoutParams(0, filtersWidthIcons.toFloat() / rowWidthIcons)
                    } else {
                        // Last resort: equal weights of 1 give each button a third of the space
                        // left after margins, with icons shown again and every label hidden.
                        findViewById<LinearLayout>(R.id.stateButton)?.updateLayoutParams(0, 1.0f)
                        findViewById<LinearLayout>(R.id.sortButton)?.updateLayoutParams(0, 1.0f)
                        findViewById<LinearLayout>(R.id.filtersButton)?.updateLayoutParams(0, 1.0f)
                        findViewById<ImageView>(R.id.stateButtonIcon)?.isVisible = true
                        findViewById<ImageView>(R.id.sortButtonIcon)?.isVisible = true
                        findViewById<ImageView>(R.id.filtersButtonIcon)?.isVisible = true
                        findViewById<TextView>(R.id.stateButtonText)?.isVisible = false
                        findViewById<TextView>(R.id.sortButtonText)?.isVisible = false
                        findViewById<TextView>(R.id.filtersButtonText)?.isVisible = false
                    }
                }
            }
        )
    }

    override fun onDetachedFromWindow() {
        // Disposing on detach stops the pending callback from changing a view that is no longer
        // attached.
        globalLayoutsDisposable?.takeUnless { it.isDisposed }?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * The cast assumes the button's parent supplies LinearLayout.LayoutParams. Passing the params
     * back to setLayoutParams makes the changed width and weight take effect.
     */
    private fun LinearLayout.updateLayoutParams(width: Int, weight: Float) {
        (layoutParams as LinearLayout.LayoutParams).apply {
            this.width = width
            this.weight = weight
        }.also(::setLayoutParams)
    }
}
