/*
 * Builds a debug screen that lists tappable items, one for each toast in Toasts, so each message
 * can be triggered and checked by hand. After the base view setup, onViewCreated appends one item
 * per label to the container, in source order. The private addView extension inflates each item
 * and wires its click to a lambda that calls Toasts with requireContext(). The presenter carries
 * no logic of its own.
 */
package com.calbelor.ui.screen.profile.dev

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.calbelor.core.R
import com.calbelor.ui.Toasts
import com.calbelor.ui.fragment.BaseMvpFragment
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.ui.util.MonkeySafeClickListener

class ToastShowroomFragment : BaseMvpFragment() {

    /**
     * This layout must contain a LinearLayout with id container, which onViewCreated looks up for
     * every item.
     */
    override fun getLayoutId(): Int = R.layout.hl_fragment_toasts_showroom

    /**
     * A bare BasePresenter is enough here, since the screen only shows items and reacts to clicks
     * locally.
     */
    override fun createPresenter(): BasePresenter<MvpView> = BasePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base call runs first so the view exists before items are added. Each following line
        // appends one item below the previous one, and requireContext() is only evaluated when
        // that item is clicked.
        requireView().findViewById<LinearLayout>(R.id.container).addView("Calendar invalid range") { Toasts.showCalendarInvalidRange(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Location error") { Toasts.showErrorFindLocation(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Deeplink error") { Toasts.showDeeplinkError(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Hotel dislike") { Toasts.showHotelRemovedFromFavorites(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Hotel liked") { Toasts.showHotelAddedToFavorites(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Search failed") { Toasts.showHotelSearchFailed(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Hotel for today no gps") { Toasts.showHotelForTodayNoGps(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Location settings denied") { Toasts.showErrorUpdatingLocation(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Invalid location") { Toasts.showInvalidLocationSettingsToast(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Hotel link to clipboard") { Toasts.showHotelLinkCopiedToClipboardToast(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Hotel address to clipboard") { Toasts.showHotelAddressCopiedToClipboardToast(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Sharing error") { Toasts.showErrorWhileSharing(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Deeplink resolve error") { Toasts.showDeeplinkResolveError(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Uncompleted search map") { Toasts.showUncompletedSearchErrorMap(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Browser feedback thank you") { Toasts.showBrowserFeedbackThankYou(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("All offers live button") { Toasts.showAllOffersLiveMessage(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Book offer live button") { Toasts.showUnableBookOfferMessage(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Uncompleted search filters") { Toasts.showUncompletedSearchErrorFilters(requireContext()) }
        // The last four toasts take a sample value string. In "$1" and "$999" a digit follows the
        // $, so Kotlin reads it as plain text rather than a template.
        requireView().findViewById<LinearLayout>(R.id.container).addView("No hotels expensive") { Toasts.showFilterAdjustmentNoHotelsExpensive(requireContext(), "$1") }
        requireView().findViewById<LinearLayout>(R.id.container).addView("No hotels cheaper") { Toasts.showFilterAdjustmentNoHotelsCheaper(requireContext(), "$999") }
        requireView().findViewById<LinearLayout>(R.id.container).addView("No hotels closer") { Toasts.showFilterAdjustmentNoHotelsCloser(requireContext(), "100 м.") }
        requireView().findViewById<LinearLayout>(R.id.container).addView("No hotels with higher rating") { Toasts.showFilterAdjustmentNoHotelsWithHigherRating(requireContext(), "9.9") }
    }

    // Inflates a showroom item titled with the given name into this container; a click runs onClick
    private inline fun ViewGroup.addView(name: String, crossinline onClick: () -> Unit) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent with attachToRoot false gives layout params from the
        // container but returns the item itself unattached. The cast throws if the layout root is
        // not a ShowroomItemView.
        val item = inflater.inflate(R.layout.hl_showroom_item, this, false) as ShowroomItemView
        item.setText(name)
        // The listener only forwards onSafeClick to the caller's lambda.
        item.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = onClick()
        })
        // This resolves to ViewGroup's own addView(View), not back to this extension, because the
        // argument types differ.
        addView(item)
    }
}
