/*
 * Shows the best-offer block of a hotel screen by keeping exactly one child view that matches the
 * current BestOfferModel variant. Initial, live and final models each get their own content view,
 * which is reused when it is already the only child and replaced otherwise. Not-available and
 * error models get a freshly inflated message view with a title, a message and a button. One
 * infinite ValueAnimator is shared with the shimmer containers of the initial and live views, so
 * their shimmer runs in step. User actions go out as Actions objects through bestOfferActions,
 * which must be assigned before the first bindTo; create does this.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.view.ViewGroup
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.navigation.getColor
import cyvatix.common.ui.util.onSafeClick
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BestOfferView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ItemView<BestOfferModel> {

    /**
     * The animator runs from 0 to 1 every 1500 ms and repeats forever. It starts as soon as the
     * view is constructed, before any child exists, and shimmer layouts receive this same
     * instance.
     */
    private val shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 1500L
        start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After onDetachedFromWindow has cancelled the animator, isStarted is false, so the
        // animator restarts when the view is attached again. An animator that is still running is
        // left alone.
        if (!shimmerAnimator.isStarted) shimmerAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops an infinite animator from ticking while the view is off
        // screen.
        shimmerAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Reading this property before it is assigned throws UninitializedPropertyAccessException.
     * bindTo reads it when it inflates the initial, live or final view, and again inside every
     * button click listener.
     */
    lateinit var bestOfferActions: PublishRelay<Any>

    override fun bindTo(model: BestOfferModel) {
        when (model) {
            is BestOfferModel.BestOfferInitial -> {
                // The child is reused only when it is the single child and has the exact content
                // type. For example, a live model bound after a sold-out message clears the
                // message view and inflates the live layout.
                if (childCount == 1 && getChildAt(0) is BestOfferInitialContentView) {
                    (getChildAt(0) as BestOfferInitialContentView).bindTo(model)
                } else {
                    removeAllViews()
                    // The layout is inflated with attachToRoot set to false, so it gets layout
                    // params generated for this LinearLayout. It is then added explicitly by also
                    // { addView(it) }.
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    (inflater.inflate(R.layout.hl_view_best_offer_initial, this, false) as BestOfferInitialContentView).apply {
                        // The initial layout has two shimmer containers. Both are given the shared
                        // animator, so the price and the placeholder pulse together.
                        findViewById<ShimmerLayout>(R.id.priceContainer).valueAnimator = shimmerAnimator
                        findViewById<ShimmerLayout>(R.id.placeholderContainer).valueAnimator = shimmerAnimator
                        uiActions = bestOfferActions
                        bindTo(model)
                    }.also { addView(it) }
                }
            }
            is BestOfferModel.BestOfferLive -> {
                if (childCount == 1 && getChildAt(0) is BestOfferLiveContentView) {
                    (getChildAt(0) as BestOfferLiveContentView).bindTo(model)
                } else {
                    removeAllViews()
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    (inflater.inflate(R.layout.hl_view_best_offer_content_live, this, false) as BestOfferLiveContentView).apply {
                        // Only the price container shimmers in the live layout.
                        findViewById<ShimmerLayout>(R.id.priceContainer).valueAnimator = shimmerAnimator
                        uiActions = bestOfferActions
                        bindTo(model)
                    }.also { addView(it) }
                }
            }
            is BestOfferModel.BestOfferFinal -> {
                if (childCount == 1 && getChildAt(0) is BestOfferFinalContentView) {
                    (getChildAt(0) as BestOfferFinalContentView).bindTo(model)
                } else {
                    removeAllViews()
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    (inflater.inflate(R.layout.hl_view_best_offer_content_final, this, false) as BestOfferFinalContentView).apply {
                        // The final view receives the relay through its own bestOfferActions
                        // property instead of uiActions, and it gets no shimmer animator.
                        bestOfferActions = this@BestOfferView.bestOfferActions
                        bindTo(model)
                    }.also { addView(it) }
                }
            }
            is BestOfferModel.BestOfferNotAvailable -> {
                // Inside with(model), reason, priceGroup and currencySign are read from the
                // not-available model.
                with(model) {
                    when (reason) {
                        // Only the sold-out case passes its own title colour. The other reasons
                        // fall back to the default hl_text_primary.
                        BestOfferModel.BestOfferNotAvailable.Reason.SOLD_OUT -> {
                            inflateAndSetUpMessageView(
                                    title = resources.getString(R.string.hl_best_offer_sold_out_title),
                                    message = resources.getString(R.string.hl_hotel_sold_out_tip),
                                    buttonText = resources.getString(R.string.hl_hotel_change_search_params_btn),
                                    textColor = R.color.hl_hotel_sold_out_text,
                                    priceGroup = priceGroup,
                                    currencySign = currencySign,
                                    clickListener = {
                                        bestOfferActions.accept(Actions.OnChangeSearchParams)
                                    }
                            )
                        }
                        // NOT_FOUND and NO_ACTIVE_SEARCH differ from SOLD_OUT only in their
                        // strings and title colour. All three push OnChangeSearchParams.
                        BestOfferModel.BestOfferNotAvailable.Reason.NOT_FOUND -> {
                            inflateAndSetUpMessageView(
                                    title = resources.getString(R.string.hl_best_offer_no_rooms_title),
                                    message = resources.getString(R.string.hl_hotel_no_rooms_tip),
                                    buttonText = resources.getString(R.string.hl_hotel_change_search_params_btn),
                                    priceGroup = priceGroup,
                                    currencySign = currencySign,
                                    clickListener = {
                                        bestOfferActions.accept(Actions.OnChangeSearchParams)
                                    }
                            )
                        }
                        BestOfferModel.BestOfferNotAvailable.Reason.NO_ACTIVE_SEARCH -> {
                            inflateAndSetUpMessageView(
                                    title = resources.getString(R.string.hl_best_offer_no_active_search_title),
                                    message = resources.getString(R.string.hl_best_offer_no_active_search_message),
                                    buttonText = resources.getString(R.string.hl_best_offer_no_active_search_button),
                                    priceGroup = priceGroup,
                                    currencySign = currencySign,
                                    clickListener = {
                                        bestOfferActions.accept(Actions.OnChangeSearchParams)
                                    }
                            )
                        }
                    }
                }
            }
            is BestOfferModel.Error -> {
                // The error case passes no price or currency, so its price group is always hidden.
                // Its button requests a retry instead of new search parameters.
                inflateAndSetUpMessageView(
                        title = resources.getString(R.string.hl_best_offer_error_title),
                        message = resources.getString(R.string.hl_best_offer_error_message),
                        buttonText = resources.getString(R.string.hl_hotel_error_btn),
                        clickListener = {
                            bestOfferActions.accept(Actions.OnRetryOffersSearch)
                        }
                )
            }
        }
    }

    /**
     * The message view is inflated again on every call, even when a message view is already shown,
     * so rebinding the same not-available model replaces the child.
     */
    private fun inflateAndSetUpMessageView(
            title: String,
            message: String,
            buttonText: String,
            @ColorRes textColor: Int = R.color.hl_text_primary,
            priceGroup: Int? = null,
            currencySign: String? = null,
            clickListener: (View) -> Unit
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        (inflater.inflate(R.layout.hl_view_best_offer_message, this, false) as BestOfferMessageView).also { view ->
            removeAllViews()
            with(view) {
                findViewById<TextView>(R.id.titleView).text = title
                findViewById<TextView>(R.id.titleView).setTextColor(view.getColor(textColor))
                findViewById<TextView>(R.id.messageView).text = message
                findViewById<AppCompatButton>(R.id.buttonView).text = buttonText
                // The lambda passed in receives the clicked View. Each call site ignores it and
                // only pushes an action into the relay.
                findViewById<AppCompatButton>(R.id.buttonView).onSafeClick(clickListener)
                // The price block is shown only when both the price and the currency are known
                if (priceGroup != null && currencySign != null) {
                    // Inside this branch both values are smart-cast to non-null types. If either
                    // one is null, the else branch runs instead.
                    findViewById<PriceGroupView>(R.id.priceGroup).bindTo(priceGroup, currencySign)
                } else {
                    // GONE, rather than INVISIBLE, means the hidden price group takes up no space
                    // in the message layout.
                    findViewById<PriceGroupView>(R.id.priceGroup).visibility = View.GONE
                }
            }
            addView(view)
        }
    }

    /**
     * The payload-aware overload hands this view, the model and the payloads to the bindTo
     * extension imported from the hotel view package.
     */
    override fun bindTo(model: BestOfferModel, payloads: List<Any>) {
        bindTo(this, model, payloads)
    }

    /**
     * These are the events pushed into bestOfferActions. The relay is typed as Any, so subscribers
     * have to pick these out by type. The objects are singletons, while the data classes compare
     * equal by their fields.
     */
    sealed class Actions {
        object OnRetryOffersSearch : Actions()
        object OnUpdateOffers : Actions()
        object OnChangeSearchParams : Actions()
        data class OnShowPhotos(
                val roomType: RoomType?,
                val roomPhotos: List<Long>
        ) : Actions()
        object OnBookLoading : Actions()
        data class OnBook(
                val offer: Proposal,
                val referrer: RoomSelectReferrer
        ) : Actions()
        /**
         * offer defaults to null, so a caller can emit this event with only the isFinal flag and a
         * referrer.
         */
        data class OnShowOffers(
                val isFinal: Boolean,
                val offer: Proposal? = null,
                val referrer: RoomSelectReferrer
        ) : Actions()
        data class OnUpsaleChecked(val model: UpsaleModel) : Actions()
        /**
         * This event carries identifiers and timing values for an offer that has gone stale. The
         * view itself never emits it; the content views may.
         */
        data class OnOutdatedOfferClicked(
                val roomId: Int,
                val gateId: Int,
                val searchTimeStamp: Long,
                val expirationTimeout: Int
        ) : Actions()
    }

    /**
     * create inflates the segment layout without attaching it to parent and casts the root to
     * BestOfferView. The cast throws ClassCastException if the layout root is a different class.
     * The relay is assigned before the view is returned, so bindTo can be called right away.
     */
    companion object {
        /**
         * The screen's relay becomes bestOfferActions, so the content views push into it.
         */
        fun create(parent: ViewGroup, screenActions: PublishRelay<Any>): BestOfferView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_best_offer, parent, false) as BestOfferView)
                .apply { bestOfferActions = screenActions }
    }
}
