/*
 * Runs the profile settings screen. It builds its dependency component, sends each tap or toggle
 * to the presenter as a ViewAction through one relay, and shows the values the presenter pushes
 * back through the update and apply methods. The component is built in injectDependencies and kept
 * in Snapshot so the screen can restore it. Click and toggle handlers are wired in onViewCreated.
 * The update and apply methods use view!!, so they must only be called while the fragment's view
 * exists.
 */
package com.calbelor.ui.screen.profile

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.view.View
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.rateus.RateMode
import com.calbelor.ui.dialog.rateus.RateUsFirebaseConfig
import com.calbelor.ui.screen.Dialogs
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.view.CheckedTextView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.EmailComposer
import com.calbelor.utils.GooglePlayPage
import com.calbelor.utils.ViewUtils
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Observable
import timber.log.Timber

class ProfileFragment :
    BaseMvpFragment<ProfileView, ProfilePresenter, ProfileFragment.Snapshot>(),
    ProfileView {

    /**
     * Carries the Dagger component across state saving, so restoreStateFromSnapshot can reuse it
     * instead of building a new one.
     */
    data class Snapshot(val component: ProfileComponent)

    private lateinit var component: ProfileComponent

    /**
     * PublishRelay never terminates and emits only to current subscribers, so any action fired
     * before the presenter subscribes is dropped.
     */
    private val screenActions = PublishRelay.create<ProfileView.ViewAction>()

    /**
     * createPresenter reads component, so this must run before the presenter is created or the
     * lateinit access throws.
     */
    override fun injectDependencies() {
        component = DaggerProfileComponent.builder()
            .calbelorComponent(appComponent())
            .build()
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_profile
    override fun createPresenter(): ProfilePresenter = component.presenter()
    override fun takeSnapshot(): Snapshot = Snapshot(component)
    /**
     * Replaces whatever component is held with the saved one, so the presenter comes from that
     * component.
     */
    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    override fun viewActionsObservable(): Observable<ProfileView.ViewAction> = screenActions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Widens the side padding of the content container on wide screens. Only the horizontal
        // padding changes.
        ViewUtils.addLeftAndRightPaddingsForWideScreen(
            view.findViewById<ConstraintLayout>(R.id.contentView)
        )

        // Each plain settings row emits one ViewAction with no payload. The presenter decides what
        // each action does.
        view.findViewById<View>(R.id.distanceSystemSetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.UnitSystemClicked)
                }
            })

        view.findViewById<View>(R.id.totalPriceStyleSetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.TotalPriceStyleClicked)
                }
            })

        view.findViewById<View>(R.id.aboutUsSetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.AboutUsClicked)
                }
            })

        view.findViewById<View>(R.id.currencySetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.CurrencyClicked)
                }
            })

        view.findViewById<View>(R.id.developerSettings)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.DeveloperSettingsClicked)
                }
            })

        // Toggle rows send their new checked state as the action payload. Stream errors are logged
        // as warnings and do not reach the presenter. keepUntilDestroy ties the subscription to
        // the fragment's lifetime.
        view.findViewById<CheckedTextView>(R.id.allowEnglishAgenciesSetting)
            .checkedChanges()
            .subscribe(
                { isChecked ->
                    screenActions.accept(ProfileView.ViewAction.ShowEnGatesClicked(isChecked))
                },
                Timber::w
            )
            .keepUntilDestroy()

        view.findViewById<CheckedTextView>(R.id.showSharedBathroomsSetting)
            .checkedChanges()
            .subscribe(
                { isChecked ->
                    screenActions.accept(ProfileView.ViewAction.SharedBathroomClicked(isChecked))
                },
                Timber::w
            )
            .keepUntilDestroy()

        view.findViewById<View>(R.id.feedbackSetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.FeedbackClicked)
                }
            })

        view.findViewById<View>(R.id.rateStoreSetting)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(ProfileView.ViewAction.RateClicked)
                }
            })
    }

    override fun updateCurrency(currency: String) {
        view!!.findViewById<TextView>(R.id.currencyTextView).apply {
            // Shows the currency code uppercased using the default locale, e.g. "usd" becomes
            // "USD".
            text = currency.toUpperCase()
        }
    }

    override fun updateUnitSystem(unitSystem: UnitSystem) {
        view!!.findViewById<TextView>(R.id.distanceSystemTextView).apply {
            setText(
                when (unitSystem) {
                    UnitSystem.METRICS -> R.string.hl_kilometers
                    else -> R.string.hl_miles
                }
            )
        }
    }

    override fun updateTotalPricePerNight(pricePerNight: Boolean) {
        view!!.findViewById<TextView>(R.id.totalPriceStyleTextView).apply {
            setText(
                if (pricePerNight) {
                    R.string.hl_total_price_per_night
                } else {
                    R.string.hl_total_price_per_offer
                }
            )
        }
    }

    /**
     * Sets the toggle's state from presenter data, not from a user tap.
     */
    override fun updateShowSharedBathrooms(checked: Boolean) {
        view!!.findViewById<CheckedTextView>(R.id.showSharedBathroomsSetting).apply {
            isChecked = checked
        }
    }

    override fun updateAllowEnGates(checked: Boolean) {
        view!!.findViewById<CheckedTextView>(R.id.allowEnglishAgenciesSetting).apply {
            isChecked = checked
        }
    }

    override fun applyRateAppVisibility(visible: Boolean) {
        view!!.findViewById<Group>(R.id.rateStoreGroup).apply {
            // The rate row shows only when the presenter allows it and Google services are
            // available. If the fragment has no context, the elvis yields false, so visible=true
            // with a detached fragment still gives GONE.
            visibility = if (visible
                && this@ProfileFragment.context?.run(AndroidUtils::isGoogleServicesAvailable) ?: false
            ) View.VISIBLE else View.GONE
        }
    }

    override fun applyEnGatesVisibility(visible: Boolean) {
        view!!.findViewById<Group>(R.id.allowEnglishAgenciesGroup).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun applyDevSettingsVisibility(visible: Boolean) {
        view!!.findViewById<Group>(R.id.developerSettingsGroup).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The search restart runs when the dialog is dismissed, not when it is shown.
     */
    override fun showSearchPrefsChangedNotification() {
        Dialogs.showSearchPrefsChangedDialog(
            requireActivity(),
            OnDismissDialogListener {
                appComponent().calbelorActivityDelegate().restartSearch()
            }
        )
    }

    override fun updateAppVersion(version: String) {
        view!!.findViewById<TextView>(R.id.versionTextView).apply {
            text = version
        }
    }

    override fun sendFeedbackEmail() {
        // checkNotNull throws IllegalStateException when the fragment is not attached to a
        // context.
        EmailComposer.sendRatingFeedbackEmail(checkNotNull(context))
    }

    override fun showRatingDialog() {
        // The rate mode is read from a new config on every call. When it is OFF, no dialog is
        // shown and the store page opens directly. Any other mode opens the rate dialog with the
        // same config.
        val rateConfig = RateUsFirebaseConfig()
        if (rateConfig.rateMode == RateMode.OFF) {
            toGooglePlay()
        } else {
            Dialogs.showRateDialog(requireActivity(), rateConfig)
        }
    }

    override fun toGooglePlay() {
        // Like sendFeedbackEmail, this needs an attached context or checkNotNull throws.
        GooglePlayPage.open(checkNotNull(context))
    }

    companion object
}
