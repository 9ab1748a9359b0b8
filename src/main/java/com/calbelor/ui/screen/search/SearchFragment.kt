/*
 * Hosts the search results screen and connects its views, child fragments and the activity's
 * bottom sheet to a presenter built from a retained SearchFeatureComponent. User input from
 * buttons, menu items, back presses, reselects and dialogs is pushed into a relay that the
 * presenter reads through observeViewActions, while the presenter drives the views back through
 * the bind and show methods. takeSnapshot and restoreStateFromSnapshot carry the component, the
 * bottom sheet's fragment and behavior state, and the child snapshots across view recreation.
 * onViewCreated applies that saved state before registering this fragment as the router's tablet
 * navigator, and onDestroyView clears that registration.
 */
package com.calbelor.ui.screen.search

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.navigation.backstack.BackStackEntry
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.R
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.api.error.ApiRequestError
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.FiltersFragment
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction.OnFiltersClicked
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction.OnSearchFormRequested
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction.OnSortClicked
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction.OnStateSwitchClicked
import com.calbelor.ui.screen.search.gates.GatesFragment
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.calbelor.ui.screen.search.map.ResultsMapFragment
import com.calbelor.ui.view.hotel.isInMultiWindowMode
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.ui.view.hotel.isPortrait
import com.calbelor.utils.kotlin.removeFragment
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_search.*

class SearchFragment : BaseMvpFragment(), SearchScreenView, SearchTabletNavigator, OnBackPressHandler, OnRootReselectHandler {

    // Set only through create; it must be assigned before component is first read, because the
    // component factory passes it to the Dagger builder and an unset lateinit throws.
    lateinit var dependencies: SearchFeatureDependencies
    // Starts with both parts null, so onViewCreated restores no bottom sheet until
    // restoreStateFromSnapshot has supplied one.
    private var bottomSheetSnapshot: BottomSheetSnapshot = BottomSheetSnapshot(null, null)

    // The component is held in a ViewModel store so it survives configuration changes
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<SearchFeatureComponent> =
        NonConfigurationInstanceLazy(
            { DaggerSearchFeatureComponent(SearchScreenModule(), dependencies) },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
        )
    val component: SearchFeatureComponent by nonConfigurationInstanceDelegate
    // Relay that every view callback feeds; the presenter subscribes to it through
    // observeViewActions.
    private val viewActions: PublishRelay<ViewAction> = PublishRelay.create()
    // Last state passed to bindState; onReselect reads it to decide whether the list child gets
    // the reselect.
    private var currentState: SearchScreenView.State? = null
    // Child snapshots from restoreStateFromSnapshot; they are applied in onViewCreated and reused
    // by takeSnapshot while the fragment is not added.
    private var childSnapshots: Map<String, Any?> = emptyMap()

    override fun getLayoutId(): Int = R.layout.hl_fragment_search

    override fun createPresenter(): MvpPresenter<*> =
        component
            .presenter()

    override fun takeSnapshot(): Any {
        // Reads the component through the delegate, so the snapshot holds the same instance that
        // the presenter was built from.
        val component = component

        val bottomSheetSnapshot =
            if (isAdded) {
                val activity = requireActivity()

                // The bottom sheet lives in the activity's fragment manager, not this fragment's,
                // so its current fragment is captured as a back-stack entry to recreate later.
                val bottomSheetFragment: Fragment? = activity.supportFragmentManager
                    .findFragmentById(R.id.persistent_bottom_sheet_frame)
                val backStackEntry = bottomSheetFragment?.let {
                    BackStackEntry.create(it, activity.supportFragmentManager)
                }

                val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.bottomSheetContainer())

                val rootView = activity.requireViewById<CoordinatorLayout>(R.id.root)
                // The behavior's own saved state, such as whether the sheet is expanded, is
                // captured against the CoordinatorLayout root it is attached to.
                val bottomSheetState = bottomSheetBehavior.onSaveInstanceState(
                    rootView,
                    activity.bottomSheetContainer()
                )

                BottomSheetSnapshot(backStackEntry, bottomSheetState)
            } else {
                bottomSheetSnapshot
            }

        val childSnapshots = if (isAdded) {
            takeChildSnapshots()
        } else {
            childSnapshots
        }

        return Snapshot(component, bottomSheetSnapshot, childSnapshots)
    }

    // Expects the Snapshot type that takeSnapshot builds; any other object fails the cast.
    override fun restoreStateFromSnapshot(snapshot: Any) {
        (snapshot as Snapshot).apply {
            // Gives the delegate the saved component, so component resolves to the previously
            // built instance.
            nonConfigurationInstanceDelegate.forcedValue = component
            this@SearchFragment.bottomSheetSnapshot = bottomSheetSnapshot
            this@SearchFragment.childSnapshots = childSnapshots
        }
    }

    // Replaces the side fragment only when the layout has a side container; the side and filters
    // panels are kept mutually exclusive in visibility.
    override fun showSideDetails(fragment: Fragment) {
        sideContainer?.run {
            childFragmentManager.beginTransaction()
                .replace(R.id.sideContainer, fragment)
                .commit()
        }
        filtersContainer?.isVisible = false
        sideContainer?.isVisible = true
    }

    override fun closeSideDetails() {
        // Removes the child fragment before hiding the container, leaving neither the filters nor
        // the side panel shown.
        sideContainer?.run { removeFragment(R.id.sideContainer) }
        sideContainer?.isVisible = false
    }

    override fun showFiltersDetails() {
        filtersContainer?.isVisible = true
        sideContainer?.isVisible = false
    }

    override fun observeViewActions(): Observable<ViewAction> =
        viewActions

    override fun bindSearchParams(searchParams: SearchParams) {
        searchFormStateView.bindTo(searchParams)
    }

    // The switch button advertises the other mode: for Map it shows the list text and icon, for
    // any other state the map text and icon.
    override fun bindState(state: SearchScreenView.State, isExclusiveEnabled: Boolean) {
        currentState = state
        val stateTextRes: Int
        val stateIcon: Int
        if (state == SearchScreenView.State.Results.Map) {
            stateTextRes = R.string.hl_results_state_list
            stateIcon = R.drawable.hl_ic_results_list
        } else {
            stateTextRes = R.string.hl_results_state_map
            stateIcon = R.drawable.hl_ic_results_map
        }

        stateButtonText?.run { setText(stateTextRes) }
        stateButtonIcon?.run { setImageResource(stateIcon) }

        // Only one of map, list and gates is visible at a time; for example, Progress with
        // isExclusiveEnabled false shows only gates, while Progress with it true shows only the
        // list.
        mapContainer.isVisible = state == SearchScreenView.State.Results.Map
        // In booking-exclusive search mode the list, not the gates view, is shown during progress.
        listContainer.isVisible = state == SearchScreenView.State.Results.List ||
            (state == SearchScreenView.State.Progress && isExclusiveEnabled)
        gatesContainer.isVisible = state == SearchScreenView.State.Progress && !isExclusiveEnabled

        // The action bar is disabled during progress and re-enabled with the mode item relabelled
        // once results are shown.
        if (state == SearchScreenView.State.Progress) {
            fapActions?.isEnabled = false
        } else {
            val isMap = state == SearchScreenView.State.Results.Map
            val title = getString(
                if (isMap) R.string.hl_results_state_list
                else R.string.hl_results_state_map
            ).capitalize()
            val icon = if (isMap) {
                R.drawable.hl_ic_results_list
            } else {
                R.drawable.hl_ic_results_map
            }
            fapActions?.menu?.findItem(R.id.action_results_mode)?.run {
                this.title = title
                setIcon(icon)
            }
            fapActions?.isEnabled = true
        }
    }

    // isResultsFinal is not read here; only the filters icon changes, to the selected variant when
    // filters are active.
    override fun applyFiltersState(isResultsFinal: Boolean, isFiltersActive: Boolean) {
        val iconRes = if (isFiltersActive) R.drawable.hl_ic_filters_selected else R.drawable.hl_ic_filters
        fapActions?.menu?.findItem(R.id.action_filters)?.setIcon(iconRes)
    }

    override fun bindProgress(progress: Float) {
        // Scales the 0..1 fraction to the bar's max; with max 100 and progress 0.42 the bar shows
        // 42. The bar stays visible unless progress is exactly 1f.
        progressBar.progress = (progressBar.max * progress).toInt()
        progressBar.isVisible = progress != 1f
    }

    override fun bindEmptyResults() {
        // Skips showing a second dialog while a fragment tagged ERROR_DIALOG is already attached.
        if (errorDialog?.isAdded == true) return
        val activity = requireActivity()
        val closeListener = OnDismissDialogListener {
            viewActions.accept(ViewAction.OnDismissSearch())
        }
        // Consumes only the first Back key event, with repeatCount 0, dismissing the dialog and
        // ending the search; other keys are left unhandled.
        val backListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dialog.dismiss()
                viewActions.accept(ViewAction.OnDismissSearch())
                true
            } else false
        }
        val content = OneButtonDialogContent(
            R.string.hl_search_empty_results_title,
            R.string.hl_search_empty_results_with_dead_end,
            R.string.hl_ok_understood,
            closeListener
        )

        // Both the button and the dismiss listener send OnDismissSearch, so closing the dialog in
        // any of these ways leaves the search.
        Dialogs.showNetworkErrorDialog(activity, content, closeListener, backListener)
    }

    override fun bindError(error: Throwable) {
        if (errorDialog?.isAdded == true) return
        val activity = requireActivity()
        // Throwables that are not ApiRequestError get the generic server error content.
        val apiRequestError = error as? ApiRequestError
        val closeListener = OnDismissDialogListener {
            viewActions.accept(ViewAction.OnDismissSearch())
        }
        val backListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dialog.dismiss()
                viewActions.accept(ViewAction.OnDismissSearch())
                true
            } else false
        }
        // Picks the dialog text by error kind: NETWORK and the legal-reasons HTTP kind get their
        // own texts with an OK button, and every other case falls back to the server error texts.
        val content = when {
            apiRequestError == null -> OneButtonDialogContent(
                R.string.hl_error_title_server,
                R.string.hl_error_message_server,
                R.string.hl_error_btn_server,
                closeListener
            )
            apiRequestError.kind == ApiRequestError.Kind.NETWORK -> OneButtonDialogContent(
                R.string.hl_error_title_network,
                R.string.hl_error_message_network,
                R.string.hl_dialog_ok,
                closeListener
            )
            apiRequestError.kind == ApiRequestError.Kind.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS -> OneButtonDialogContent(
                R.string.hl_error_unavailable_for_legal_reasons_title,
                R.string.hl_error_unavailable_for_legal_reasons_message,
                R.string.hl_dialog_ok,
                closeListener
            )
            else -> OneButtonDialogContent(
                R.string.hl_error_title_server,
                R.string.hl_error_message_server,
                R.string.hl_error_btn_server,
                closeListener
            )
        }

        Dialogs.showNetworkErrorDialog(activity, content, closeListener, backListener)
    }

    override fun showIncompleteSearchMapMessage() {
        val message = requireContext().getString(R.string.hl_error_uncompleted_search_map)
        // Uses the application context for the toast and centres it on screen, as the filters
        // message does; the sort message below keeps the default position.
        Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.CENTER, 0, 0) }
            .show()
    }

    override fun showIncompleteSearchFiltersMessage() {
        val message = requireContext().getString(R.string.hl_error_uncompleted_search_filters)
        Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.CENTER, 0, 0) }
            .show()
    }

    override fun showIncompleteSearchSortMessage() {
        val message = requireContext().getString(R.string.hl_error_uncompleted_search_sorting)
        Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Undoes the setup from onViewCreated: clears the app bar listener, dismisses a visible
        // error dialog and detaches this fragment from the router.
        searchAppBarContainer.setOnClickListener(null)
        errorDialog
            ?.takeIf { it.isVisible }
            ?.dismiss()
        component.router().tabletNavigator = null
        super.onDestroyView()
    }

    override fun onBackPressedHandled(): Boolean {
        // Always reports back presses as handled; the presenter decides what the OnBackPressed
        // action does.
        viewActions.accept(ViewAction.OnBackPressed)
        return true
    }

    override fun onReselect(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.listContainer)
        // When results are shown as a list, the list child may handle the reselect itself; if it
        // is not in List state, is not a handler, or returns false, the search form is requested
        // instead.
        val secondFragmentScrolled = currentState == SearchScreenView.State.Results.List &&
            fragment is OnRootReselectHandler && fragment.onReselect()
        if (!secondFragmentScrolled) {
            viewActions.accept(ViewAction.OnSearchFormRequested(false))
        }
        // Always returns true, so the reselect is never passed further.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores whether the filters panel is visible; a layout without that container stores
        // false.
        outState.putBoolean(
            KEY_FILTERS_OPENED_STATE,
            filtersContainer?.isVisible == true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the behavior state before re-adding the sheet's fragment, so the sheet returns
        // in its saved position.
        val (bottomSheetFragmentState, bottomSheetBehaviorState) = bottomSheetSnapshot
        val activity = requireActivity()
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(activity.bottomSheetContainer())

        bottomSheetBehaviorState?.let { state ->
            val rootView = requireActivity().requireViewById<CoordinatorLayout>(R.id.root)
            bottomSheetBehavior.onRestoreInstanceState(rootView, requireActivity().bottomSheetContainer(), state)
        }

        // Recreates the bottom-sheet fragment from its back-stack entry and makes the sheet
        // container visible; commitAllowingStateLoss lets the transaction run even after the
        // activity has saved its state.
        bottomSheetFragmentState?.let { entry ->
            requireActivity().bottomSheetContainer()?.isVisible = true

            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.persistent_bottom_sheet_frame, entry.recreateFragment(requireContext()))
                .commitAllowingStateLoss()
        }

        // Child snapshots are applied before the router gets this fragment as its tablet navigator
        // and before any children are added.
        restoreChildSnapshots(childSnapshots)

        component.router().tabletNavigator = this

        // Children are added only on a fresh start; after recreation the fragment manager restores
        // them itself.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false
            filtersContainer?.isVisible = true
            childFragmentManager.beginTransaction()
                .replace(R.id.gatesContainer, GatesFragment())
                .commit()
            // The list and map children receive their subcomponents from the shared component
            // before being added.
            val resultsListFragment = ResultsListFragment().apply {
                initialComponent = component.resultsListComponent()
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.listContainer, resultsListFragment)
                .commit()
            val resultsMapFragment = ResultsMapFragment().apply {
                initialComponent = component.resultsMapComponent()
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.mapContainer, resultsMapFragment)
                .commit()
            filtersContainer?.run {
                childFragmentManager.beginTransaction()
                    .replace(R.id.filtersContainer, FiltersFragment())
                    .commit()
            }
        }

        // The action bar is shown only on phones; items other than filters and results mode return
        // false so they are not consumed.
        fapActions?.run { isVisible = requireContext().isPhone() }
        fapActions?.onItemSelected = onItemSelected@{
            when (it.itemId) {
                R.id.action_filters -> viewActions.accept(OnFiltersClicked)
                R.id.action_results_mode -> viewActions.accept(OnStateSwitchClicked)
                else -> return@onItemSelected false
            }
            true
        }
        sortButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(OnSortClicked)
            }
        })
        filtersButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(OnFiltersClicked)
            }
        })
        stateButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(OnStateSwitchClicked)
            }
        })
        searchAppBarContainer.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(OnSearchFormRequested(false))
            }
        })

        AppAnalyticsComponent.instance.appAnalyticsData().screenOrientation.setData(this.activity.isPortrait())
        AppAnalyticsComponent.instance.appAnalyticsData().splitView.set(isInMultiWindowMode(this.activity))

        // Defaults to filters opened when there is no saved state; otherwise the saved flag
        // decides which of the side and filters panels is shown.
        val filtersOpened = savedInstanceState?.getBoolean(KEY_FILTERS_OPENED_STATE) ?: true
        sideContainer?.isVisible = !filtersOpened
        filtersContainer?.isVisible = filtersOpened
    }

    // requireViewById throws if the activity layout lacks the bottom-sheet frame.
    fun FragmentActivity.bottomSheetContainer(): View = requireViewById<View>(R.id.persistent_bottom_sheet_frame)

    // Looks the dialog up by tag in the fragment manager this fragment belongs to, not in its
    // child fragment manager.
    private val errorDialog: DialogFragment?
        get() = fragmentManager?.findFragmentByTag(ERROR_DIALOG_TAG) as DialogFragment?

    private data class Snapshot(
        val component: SearchFeatureComponent,
        val bottomSheetSnapshot: BottomSheetSnapshot,
        val childSnapshots: Map<String, Any?>
    )

    // Either part may be null: the entry when the sheet held no fragment, and both when nothing
    // has been captured yet.
    private data class BottomSheetSnapshot(
        val backStackEntry: BackStackEntry?,
        val behaviorState: Parcelable?
    )

    companion object {
        private const val KEY_FILTERS_OPENED_STATE = "saved_filters_opened_state"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG"

        // Assigns dependencies right after construction, before the component can be resolved.
        fun create(dependencies: SearchFeatureDependencies): SearchFragment =
            SearchFragment().also { it.dependencies = dependencies }
    }
}
