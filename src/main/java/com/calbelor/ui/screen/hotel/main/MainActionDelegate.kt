/*
 * Drives one floating main action button. Each update method sets the button's text, installs a
 * click listener that pushes an action into screenActions, and marks the button as configured.
 * Visibility comes separately from shouldShowMainAction once subscribeForShowHide is called.
 * ShowHideConsumer skips values that arrive before any update method has run.
 */
package com.calbelor.ui.screen.hotel.main

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class MainActionDelegate(
    val screenActions: PublishRelay<Any>,
    val button: Button,
    val recyclerView: RecyclerView,
) {

    /**
     * A BehaviorRelay keeps the latest value, so updateBookButtonState can read it and a new
     * subscriber receives it at once.
     */
    val shouldShowMainAction: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Set by every update method and never reset here; visibility changes are ignored while it is
     * false.
     */
    var isMainActionConfigured = false
    var showHideDisposable: Disposable = Disposables.empty()

    data class SavedState(
        val shouldShowMainAction: Boolean,
    )

    fun updateNotAvailableButton(reason: BestOfferModel.BestOfferNotAvailable.Reason) {
        button.apply {
            // Chosen by enum position rather than constant name: positions 0 and 1 get the
            // change-search-parameters text, 2 gets the no-active-search text, and any other
            // position throws.
            text = when (reason.ordinal) {
                0, 1 -> resources.getString(R.string.hl_hotel_change_search_params_btn)
                2 -> resources.getString(
                    R.string.hl_best_offer_no_active_search_button
                )
                else -> throw NoWhenBranchMatchedException()
            }
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) =
                    screenActions.accept(BestOfferView.Actions.OnChangeSearchParams)
            })
        }

        isMainActionConfigured = true
    }

    fun updateRoomSelectButton(isBestOfferFinal: Boolean, offerModel: Proposal?) {
        button.apply {
            text = resources.getString(R.string.hl_hotel_room_select_btn)
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) =
                    screenActions.accept(
                        BestOfferView.Actions.OnShowOffers(
                            isBestOfferFinal,
                            offerModel,
                            RoomSelectReferrer.FLOATING_BUTTON
                        )
                    )
            })
        }

        isMainActionConfigured = true
    }

    fun updateBookButtonState(
        price: String,
        actions: Any,
    ) {
        button.apply {
            // An empty price gives the plain book label; otherwise the price is formatted into the
            // label.
            text = if (price.isNotEmpty()) {
                resources.getString(R.string.hl_hotel_book_with_price_btn, price)
            } else {
                resources.getString(R.string.hl_hotel_book_btn)
            }
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) = screenActions.accept(actions)
            })
        }

        isMainActionConfigured = true
        // Applied directly because values emitted before configuration were skipped. With no value
        // yet, value is null and the button is hidden.
        button.visibility = if (shouldShowMainAction.value == true) View.VISIBLE else View.GONE
    }

    fun subscribeForShowHide() {
        // The relay replays its latest value on subscription, so visibility is applied at once if
        // the button is already configured.
        showHideDisposable = shouldShowMainAction.subscribe(
            ShowHideConsumer(this),
            ShowHideErrorHandler
        )
    }

}
