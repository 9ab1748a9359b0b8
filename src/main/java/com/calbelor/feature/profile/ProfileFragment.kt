/*
 * Shows the profile settings screen and turns every tap and switch change into a ViewAction pushed
 * onto one relay, which the presenter reads through viewActionsObservable. The presenter drives
 * the screen back through the update and apply methods. The Dagger component is assigned in create
 * and must be set before createPresenter reads it. Across recreation it travels inside Snapshot,
 * so the restored fragment keeps the same component.
 */
package com.calbelor.feature.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calbelor.feature.profile.di.DaggerProfileFeatureComponent
import com.calbelor.feature.profile.di.ProfileFeatureComponent
import com.calbelor.feature.profile.di.ProfileFeatureDependencies
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.utils.ViewUtils
import com.calbelor.utils.GooglePlayPage
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.ixdelia.utils.distance.UnitSystem
import com.ixdelia.utils.kotlin.isGoogleServicesAvailable
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_profile.*
import timber.log.Timber

class ProfileFragment : BaseMvpFragment<ProfileMvpView, ProfilePresenter, ProfileFragment.Snapshot>(), ProfileMvpView {

    /**
     * A PublishRelay never completes or errors and delivers only to current subscribers, so an
     * action emitted before the presenter subscribes is lost.
     */
    private val screenActions = PublishRelay.create<ProfileMvpView.ViewAction>()

    /**
     * Set only by create or restoreStateFromSnapshot; reading it before either one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ProfileFeatureComponent

    override fun getLayoutId(): Int = R.layout.hl_fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.addLeftAndRightPaddingsForWideScreen(contentView)

        // Each row maps to one parameterless action, while the two switches below send their
        // checked state instead.
        distanceSystemSetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.UnitSystemClicked)
            }
        })

        totalPriceStyleSetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.TotalPriceStyleClicked)
            }
        })

        aboutUsSetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.AboutUsClicked)
            }
        })

        currencySetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.CurrencyClicked)
            }
        })

        developerSettings.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.DeveloperSettingsClicked)
            }
        })

        // The subscription is held by keepUntilDestroy; stream errors are logged by Timber as
        // warnings and nothing is sent to the relay.
        allowEnglishAgenciesSetting.checkedChanges().subscribe({ checked ->
            screenActions.accept(ProfileMvpView.ViewAction.ShowEnGatesClicked(checked))
        }, Timber::w).let(this::keepUntilDestroy)

        // Same pattern as the English-agencies switch, carrying the new checked value, e.g. true
        // for SharedBathroomClicked(true).
        showSharedBathroomsSetting.checkedChanges().subscribe({ checked ->
            screenActions.accept(ProfileMvpView.ViewAction.SharedBathroomClicked(checked))
        }, Timber::w).let(this::keepUntilDestroy)

        feedbackSetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.FeedbackClicked)
            }
        })

        rateStoreSetting.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                screenActions.accept(ProfileMvpView.ViewAction.RateClicked)
            }
        })
    }

    override fun updateCurrency(currency: String) {
        // String.toUpperCase() uses the default locale, so "usd" is shown as "USD".
        currencyTextView.text = currency.toUpperCase()
    }

    override fun updateUnitSystem(unitSystem: UnitSystem) {
        // Any value other than METRICS, not just one other constant, falls through to miles.
        distanceSystemTextView.setText(if (unitSystem == UnitSystem.METRICS) {
            R.string.hl_kilometers
        } else {
            R.string.hl_miles
        })
    }

    override fun updateTotalPricePerNight(perNight: Boolean) {
        totalPriceStyleTextView.setText(if (perNight) {
            R.string.hl_total_price_per_night
        } else {
            R.string.hl_total_price_per_offer
        })
    }

    override fun updateShowSharedBathrooms(showSharedBathrooms: Boolean) {
        showSharedBathroomsSetting.isChecked = showSharedBathrooms
    }

    override fun updateAllowEnGates(allowEnGates: Boolean) {
        allowEnglishAgenciesSetting.isChecked = allowEnGates
    }

    override fun applyRateAppVisibility(visible: Boolean) {
        // The group shows only when the presenter allows it and Google services are available.
        // When context is null, the let result is null and null == true is false, so visible=true
        // still hides it.
        rateStoreGroup.isVisible = visible && context?.let { isGoogleServicesAvailable(it) } == true
    }

    override fun applyEnGatesVisibility(visible: Boolean) {
        allowEnglishAgenciesGroup.isVisible = visible
    }

    override fun applyDevSettingsVisibility(visible: Boolean) {
        developerSettingsGroup.isVisible = visible
    }

    override fun showSearchPrefsChangedNotification() {
        // Dismissing the dialog emits RestartSearchRequested, leaving the decision to the
        // presenter.
        Dialogs.showSearchPrefsChangedDialog(requireActivity(), OnDismissDialogListener {
            screenActions.accept(ProfileMvpView.ViewAction.RestartSearchRequested)
        })
    }

    override fun updateAppVersion(version: String) {
        versionTextView.text = version
    }

    override fun sendFeedbackEmail(intent: Intent) {
        startActivity(intent)
    }

    /**
     * checkNotNull throws IllegalStateException if the fragment has no context.
     */
    override fun toGooglePlay() = GooglePlayPage.open(checkNotNull(context))

    override fun viewActionsObservable(): Observable<ProfileMvpView.ViewAction> = screenActions

    override fun createPresenter(): ProfilePresenter = component.profilePresenter()

    /**
     * The snapshot keeps the component, not a presenter, so createPresenter can ask it again after
     * restore.
     */
    override fun takeSnapshot(): Snapshot = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    data class Snapshot(val component: ProfileFeatureComponent)

    companion object {
        fun create(
            dependencies: ProfileFeatureDependencies
        ) = ProfileFragment().apply {
            // Each create call builds a fresh component from the given dependencies, so two
            // fragments made this way do not share one.
            component = DaggerProfileFeatureComponent.builder()
                .profileFeatureDependencies(dependencies)
                .build()
        }
    }
}
