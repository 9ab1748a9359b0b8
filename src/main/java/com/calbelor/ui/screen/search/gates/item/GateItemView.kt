/*
 * Draws one gate row: a logo or text name, a spinner or check mark, or a shimmer when the model
 * has neither id nor name. bindTo keeps the previous model, so a row whose gate flips from not
 * loaded to loaded animates instead of jumping. It builds the logo URL from the view's current
 * size and night mode. create gives every inflated row the same spinner drawable and shimmer
 * animator.
 */
package com.calbelor.ui.screen.search.gates.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider.Gravity
import com.calbelor.utils.Animators
import com.calbelor.ui.view.recycler.ItemView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.util.Locale

class GateItemView(
    context: Context,
    set: AttributeSet,
) : ConstraintLayout(context, set), ItemView<GateViewModel> {

    private var gateModel: GateViewModel? = null

    private var animator: Animator? = null

    /**
     * Each access calls findViewById again; nothing is cached.
     */
    private val checkMark: ImageView get() = findViewById(R.id.checkMark)

    private val progressbar: MaterialProgressBar get() = findViewById(R.id.progressbar)

    private val gateName: TextView get() = findViewById(R.id.gateName)

    private val gateLogo: SimpleDraweeView get() = findViewById(R.id.gateLogo)

    private val gatePlaceholder: ShimmerLayout get() = findViewById(R.id.gatePlaceholder)

    override fun bindTo(model: GateViewModel) {
        // The whole bind is queued with post, so it runs later on the UI thread and reads sizes as
        // they are then.
        post(Runnable {
            val oldLoaded = gateModel?.loaded ?: false
            // With no earlier model, oldLoaded is false and oldId is 0.
            val oldId = gateModel?.id ?: 0
            gateModel = model
            // Ending a running animation first means a rebind starts from its final state; the
            // alpha resets below undo any leftover fade.
            animator?.also { if (it.isRunning) it.end() }
            checkMark.imageAlpha = 255
            progressbar.alpha = 1F
            // Example: old model id 7 not loaded, new model id 7 loaded, animates; anything else
            // sets visibilities directly.
            if (model.id != null && oldId == model.id && !oldLoaded && model.loaded) {
                animateToLoaded()
            } else {
                checkMark.visibility = if (model.name != null && model.loaded) View.VISIBLE else View.GONE
                progressbar.visibility = if (model.name != null && !model.loaded) View.VISIBLE else View.GONE
            }
            gateName.text = model.name.orEmpty()
            // Text shows only for rows without a logo id, like the websites row, or after a logo
            // load fails.
            gateName.visibility = if (model.id == null && model.name != null) View.VISIBLE else View.GONE
            gateLogo.visibility = if (model.id == null) View.GONE else View.VISIBLE
            model.id?.also { id ->
                val gravity = if (model.isRtl) {
                    Gravity.EAST
                } else {
                    Gravity.WEST
                }
                val width = gateLogo.width
                val height = gateLogo.height
                // Masks uiMode down to its night bits and compares with the night-yes value.
                val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                // Path is theme folder, pixel width, pixel height, then id plus lowercase gravity,
                // e.g. id 12 at 120x40, LTR, light gives hl_gates/120/40/12--west.png.
                val url = Uri.Builder()
                    .scheme("https")
                    .authority("images.example")
                    .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
                    .appendPath(width.toString())
                    .appendPath(height.toString())
                    .appendPath("$id--${gravity.name.lowercase(Locale.getDefault())}.png")
                    .toString()
                // Passing the current controller as the old one lets Fresco reuse it across
                // rebinds.
                gateLogo.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setOldController(gateLogo.controller)
                    .setControllerListener(object : BaseControllerListener<Any>() {
                        override fun onFinalImageSet(
                            id: String,
                            imageInfo: Any?,
                            animatable: Animatable?
                        ) {
                            // The cross-fade from shimmer to logo runs only while the placeholder
                            // is still showing.
                            if (gatePlaceholder.visibility == View.VISIBLE) {
                                Animators.createCrossFadeAnimator(gateLogo, gatePlaceholder, 600L).start()
                            }
                        }

                        override fun onFailure(id: String, throwable: Throwable) {
                            // If the logo can't load, the text name is shown in its place.
                            gateName.visibility = View.VISIBLE
                        }
                    })
                    .build()
            }
            // The shimmer appears only for rows with neither id nor name.
            gatePlaceholder.visibility = if (model.id == null && model.name == null) View.VISIBLE else View.GONE
        })
    }

    // Cross-fades the progress bar into the check mark while scaling the check mark in.
    private fun animateToLoaded() {
        val crossFadeAnimator = Animators.createCrossFadeAnimator(checkMark, progressbar, 100L)
        // The overshoot interpolator lets the check mark grow past full size before settling at
        // scale 1.
        val scaleAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            interpolator = OvershootInterpolator()
            addUpdateListener {
                checkMark.scaleX = it.animatedFraction
                checkMark.scaleY = it.animatedFraction
            }
        }
        // Kept in the field so the next bindTo can end it if it is still running.
        animator = AnimatorSet().apply {
            playTogether(crossFadeAnimator, scaleAnimator)
            start()
        }
    }

    companion object {
        /**
         * Every row shares one spinning drawable and one shimmer animator, so they stay in step.
         */
        fun create(
            parent: ViewGroup,
            progressDrawable: Drawable,
            shimmerAnimator: ValueAnimator
        ): GateItemView {
            // The cast requires the layout's root element to be a GateItemView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_gate_item, parent, false) as GateItemView
            // These shared objects replace each row's own spinner drawable and shimmer animator.
            view.progressbar.indeterminateDrawable = progressDrawable
            view.gatePlaceholder.valueAnimator = shimmerAnimator
            return view
        }
    }
}
