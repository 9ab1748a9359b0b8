/*
 * Shows the browser help options as a single-choice group and turns each checked item into a
 * feedback type pushed through a relay. The presenter reads that relay as the view's actions and
 * calls back into the screen to open an email chooser, show a thank-you toast or label the support
 * option. The component that builds the presenter comes from initialComponent when the lazy first
 * needs one, so it has to be assigned before the presenter is created.
 */
package com.calbelor.ui.screen.hotel.browser.help

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.createViewModelLazy

import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.choice.SingleChoiceRadioButton
import com.calbelor.ui.view.choice.SingleChoiceRadioGroup
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class BrowserHelpFragment : BaseMvpFragment(), BrowserHelpMvpView {

    lateinit var initialComponent: BrowserHelpComponent

    // Kept in a view-model holder so the component survives configuration changes
    private val component: BrowserHelpComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * A publish relay keeps no history, so picks made while the presenter is not subscribed are
     * dropped, and it never ends with an error.
     */
    private val relay = PublishRelay.create<BrowserFeedbackType>()

    override fun getLayoutId() = R.layout.hl_fragment_browser_help

    override fun createPresenter() = component.presenter()

    /**
     * Exposed only as an Observable so the presenter can read picks but cannot push them.
     */
    override val actions: Observable<BrowserFeedbackType> = relay

    override fun sendFeedbackEmail(intent: Intent) {
        startActivity(intent)
    }

    override fun showFeedbackThanks() {
        // requireContext throws if the fragment is detached; the toast uses the application
        // context so it does not hold on to this screen.
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_booking_help_thank_you),
            Toast.LENGTH_SHORT
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every check sends exactly one event; an id with no mapping throws instead of being
        // ignored, so a new option added to the layout must also be added here.
        requireView().findViewById<SingleChoiceRadioGroup>(R.id.helpGroup)
            .onItemCheckedListener = { id ->
                val type = when (id) {
                    R.id.wrongPrice -> BrowserFeedbackType.WrongPriceClicked
                    R.id.offerOutdated -> BrowserFeedbackType.OfferOutdatedClicked
                    R.id.gateComplicated -> BrowserFeedbackType.GateComplicatedClicked
                    R.id.bookingError -> BrowserFeedbackType.BookingErrorClicked
                    R.id.loadingError -> BrowserFeedbackType.LoadingErrorClicked
                    R.id.support -> BrowserFeedbackType.SupportClicked
                    else -> throw UnsupportedOperationException("Unknown help item")
                }
                relay.accept(type)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindAppName(appName: String) {
        // The support option's label is formatted from a string resource with the app name passed
        // in by the presenter.
        requireView().findViewById<SingleChoiceRadioButton>(R.id.support)
            .setText(getString(R.string.hl_browser_help_support, appName))
    }
}
