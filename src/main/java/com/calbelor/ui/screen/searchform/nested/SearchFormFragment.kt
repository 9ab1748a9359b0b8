/*
 * Shows a hotel search form (destination, check-in and check-out dates, guests) from
 * `SearchParams` and turns taps and outside requests into one stream of `ViewAction`s for the
 * presenter. The Dagger component that supplies the presenter is kept in a ViewModel-backed
 * holder, and it can also be put back from a `Snapshot` when the fragment is recreated. Feedback
 * from a location lookup comes in three forms: a permission dialog, an error toast, and an
 * animated swap between the location button and a progress view. Actions from outside are held in
 * a relay and emitted once through `observeViewActions`.
 */
package com.calbelor.ui.screen.searchform.nested

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.kotlin.printMediumDateWithoutYear
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_search_form.*
import timber.log.Timber

class SearchFormFragment : BaseMvpFragment(), SearchFormMvpView {

    /**
     * Must be assigned before `component` is first read, because the lazy factory passes it to the
     * Dagger builder. Reading it unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var dependencies: SearchFormFeatureDependencies

    // The component is kept in a ViewModel-backed holder so it survives configuration changes.
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<SearchFormFeatureComponent>(
        { DaggerSearchFormFeatureComponent(dependencies) },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Resolved through the delegate, so a component set by `restoreStateFromSnapshot` is used
     * instead of a newly built one.
     */
    private val component by nonConfigurationInstanceDelegate
    private val externalActionRelay = BehaviorRelay.create<ViewAction>()
    /**
     * True only from `handleExternalAction` until the first delivery. The stream filters on it, so
     * the relay's replay of an already handled action to a later subscriber is dropped.
     */
    private var externalActionPending = false

    override fun getLayoutId(): Int = R.layout.hl_fragment_search_form

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Throws `ClassCastException` if the snapshot did not come from `takeSnapshot`.
        snapshot as Snapshot
        nonConfigurationInstanceDelegate.forcedValue = snapshot.component
    }

    override fun takeSnapshot(): Any {
        return Snapshot(component)
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
        Dialogs.showLocationPermissionDialog(
            requireActivity(),
            buildInfo,
            openSettingsListener = OnDismissDialogListener {
                startActivity(
                    Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
            }
        )
    }

    override fun showError(error: Throwable) {
        Timber.w(error, "Failed to request location")
        Toast.makeText(
            requireContext().applicationContext,
            requireContext().getString(R.string.hl_error_find_location),
            Toast.LENGTH_SHORT
        ).show()
        // A failed lookup also ends the loading state, so the location button comes back.
        showLocationLoading(false)
    }

    override fun showLocationLoading(isLoading: Boolean) {
        Timber.d("location loading show: %s", isLoading)
        // Any running animation on either view is cancelled first, so an old animation and the new
        // one never drive the same alpha or scale together.
        locationProgress.animate().cancel()
        locationButton.animate().cancel()
        if (isLoading) {
            // Loading: the button fades out over 100 ms and becomes INVISIBLE, so it keeps its
            // layout space. The progress view appears at once at full alpha.
            locationButton.animate()
                .alpha(0f)
                .setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        locationButton.visibility = View.INVISIBLE
                    }
                })
            locationProgress.visibility = View.VISIBLE
            locationProgress.alpha = 1f
            locationProgress.reset()
        } else {
            // Done: the progress view fades and shrinks over 300 ms. It then goes GONE and its
            // scale is reset to 1, so the next time it is shown it is not stuck at zero size.
            locationProgress.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        locationProgress.visibility = View.GONE
                        locationProgress.scaleX = 1f
                        locationProgress.scaleY = 1f
                    }
                })
            locationButton.visibility = View.VISIBLE
            // The button grows from scale 0 to 1 while fading in.
            locationButton.scaleX = 0f
            locationButton.scaleY = 0f
            locationButton.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setListener(null)
        }
    }

    override fun bindTo(data: SearchParams) {
        val destinationData = data.destinationData
        // Used as an expression so the when over the sealed type stays exhaustive.
        when (destinationData) {
            is DestinationData.City -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                // A `City` destination is only valid with the `CITY` type; any other type throws.
                destinationText.text =
                    when (destinationData.type) {
                        DestinationType.CITY -> destinationData.city.name
                        else -> throw IllegalArgumentException("invalid map destination type ${destinationData.type}")
                    }
            }
            is DestinationData.Hotel -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_hotel)
                destinationText.text = destinationData.hotel.name
            }
            is DestinationData.MapPoint -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                destinationText.text =
                    when (destinationData.type) {
                        // A `MapPoint` destination is valid only with `MAP_POINT` or `USER_LOCATION`.
                        DestinationType.MAP_POINT -> getString(R.string.hl_search_type_name_location)
                        DestinationType.USER_LOCATION -> getString(R.string.hl_destination_by_location)
                        else -> throw IllegalArgumentException("invalid map destination type ${destinationData.type}")
                    }
            }
            is DestinationData.Poi -> {
                destinationIcon.setImageResource(R.drawable.hl_ic_sf_location)
                // A null location name shows as empty text.
                destinationText.text = destinationData.locationName ?: ""
            }
        }.let { }

        val calendar: CalendarData = data.calendarData
        checkInText.text = calendar.checkIn.printMediumDateWithoutYear(requireContext())
        checkOutText.text = calendar.checkOut.printMediumDateWithoutYear(requireContext())

        val guests: GuestsData = data.guestsData
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. With 2 adults and no kids, only the adult text is shown. With 2 adults and 1
        // kid, the text reads "<adults>, <kids>".
        val adultCount =
            resources.getQuantityString(R.plurals.hl_adult_count, guests.adults, guests.adults)
        val kidCount = resources.getQuantityString(R.plurals.hl_kids_count, guests.kids.size, guests.kids.size)
        val guestsDescription = if (guests.kids.isEmpty()) adultCount else "$adultCount, $kidCount"
        guestsText.text = guestsDescription

        val destinationType = data.destinationData.type
        // A `HOTEL` destination labels the button as a price search; every other type labels it as
        // a hotel search.
        searchButton.text = getString(
            if (destinationType == DestinationType.HOTEL) {
                R.string.hl_search_prices
            } else {
                R.string.hl_search_hotels
            }
        )
    }

    fun handleExternalAction(action: ExternalAction) {
        // Maps each outside request to the same `ViewAction` a matching tap would produce. For
        // example, `REQUEST_DESTINATION_PICKER` gives `DestinationClicked`, the same action as
        // tapping the destination row.
        val viewAction = when (action) {
            ExternalAction.REQUEST_MY_LOCATION -> ViewAction.TonightHotelsRequested
            ExternalAction.REQUEST_DESTINATION_PICKER -> ViewAction.DestinationClicked
            ExternalAction.REQUEST_MAP -> ViewAction.MapPointPickerRequested
        }
        // `BehaviorRelay` keeps the latest action and replays it to a new subscriber. An action
        // sent before the view subscribes still arrives, but only once; a resubscription does not
        // receive an action that was already delivered.
        externalActionPending = true
        externalActionRelay.accept(viewAction)
    }

    override fun observeViewActions(): Observable<ViewAction> {
        // Merges six click sources with the relay of outside actions. The presenter therefore sees
        // taps and outside requests as a single stream of actions.
        return Observable.merge(
            listOf(
                searchFormDestination.singleClicks().map { ViewAction.DestinationClicked },
                checkInContainer.singleClicks().map { ViewAction.CalendarCheckInClicked },
                checkOutContainer.singleClicks().map { ViewAction.CalendarCheckOutClicked },
                searchFormGuests.singleClicks().map { ViewAction.GuestsClicked },
                searchButton.singleClicks().map { ViewAction.SearchClicked },
                locationButton.singleClicks().map { ViewAction.MyLocationClicked },
                externalActionRelay
                    .filter { externalActionPending }
                    .doOnNext { externalActionPending = false }
            )
        )
    }

    /**
     * The requests other screens can pass in through `handleExternalAction`.
     */
    enum class ExternalAction {
        REQUEST_MY_LOCATION, REQUEST_DESTINATION_PICKER, REQUEST_MAP
    }

    /**
     * Carries the component from `takeSnapshot` to `restoreStateFromSnapshot`, so the recreated
     * fragment reuses it.
     */
    data class Snapshot(val component: SearchFormFeatureComponent)
}
