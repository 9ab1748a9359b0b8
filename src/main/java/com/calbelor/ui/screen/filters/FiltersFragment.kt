/*
 * Runs the hotel filter screen: a Dagger component kept across configuration changes supplies the
 * presenter and the list adapter, the presenter pushes view models into bindTo, and the fragment
 * exposes button clicks as Rx streams. Layout and behaviour split on hasSupportActionBar. On
 * phones a bottom button shows the filtered count and reset clears filters and sort, while
 * elsewhere the count sits in the app bar subtitle and reset clears only filters. bindTo with
 * Content needs onViewCreated to have run first, because the adapter is created there. The list
 * scroll position is saved in onSaveInstanceState and restored in onViewCreated.
 */
package com.calbelor.ui.screen.filters

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.dialog.addBottomPadding
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.text.NumberFormat
import kotlinx.android.synthetic.main.hl_fragment_filters.*
import timber.log.Timber

class FiltersFragment : BaseMvpFragment(), FiltersContract.View {

    override fun getLayoutId(): Int = R.layout.hl_fragment_filters

    // Survives configuration changes through a view-model-scoped holder
    private val filtersComponent by NonConfigurationInstanceLazy<FiltersComponent>(
        {
            // Each dependency is read from the shared instance of another component at the moment
            // this lambda runs.
            DaggerFiltersComponent.builder()
                .filtersModule(FiltersComponent.FiltersModule())
                .filtersDependenciesComponent(
                    DaggerFiltersDependenciesComponent.builder()
                        .applicationComponent(ApplicationComponent.instance)
                        .coreProfileComponent(CoreProfileComponent.instance)
                        .coreUtilsComponent(CoreUtilsComponent.instance)
                        .filtersAnalyticsComponent(FiltersAnalyticsComponent.instance)
                        .coreFiltersComponent(CoreFiltersComponent.instance)
                        .calbelorSdkComponent(CalbelorSdkComponent.instance)
                        .searchAnalyticsComponent(SearchAnalyticsComponent.instance)
                        .build()
                ).build()
        },
        viewModels<NonConfigurationInstanceHolder>()
    )
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filtersAdapter: FiltersAdapter
    /**
     * Assigned in onViewCreated and read again by onSaveInstanceState to capture the scroll state.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun bindTo(viewModel: FiltersViewModel) {
        when (viewModel) {
            is FiltersViewModel.Content -> {
                // The whole item list is replaced, and notifyDataSetChanged rebinds every row
                // without diffing.
                filtersAdapter.items = viewModel.items
                filtersAdapter.notifyDataSetChanged()
            }
            is FiltersViewModel.FiltersState -> {
                // Reset is enabled when filters differ from their initial state, or on phones when
                // sort differs, because the phone button resets both. For example, with untouched
                // filters and changed sort it is enabled on a phone and disabled elsewhere.
                resetFiltersButton.isEnabled = !viewModel.isFiltersInInitialState || (hasSupportActionBar() && !viewModel.isSortInInitialState)
            }
            is FiltersViewModel.FiltersResult -> {
                when (viewModel) {
                    is FiltersViewModel.FiltersResult.FiltersNotAvailable -> {
                        appBarSubtitleView?.text = getString(R.string.hl_filters_unavailable_message)
                    }
                    is FiltersViewModel.FiltersResult.FilteredHotelsCount -> {
                        // On phones the count is the button label; otherwise it goes into the
                        // subtitle.
                        if (hasSupportActionBar()) {
                            showHotelsButton.text = numFilteredHotelsText(viewModel.numFilteredHotels, viewModel.numHotels)
                        } else {
                            appBarSubtitleView?.text = numFilteredHotelsText(viewModel.numFilteredHotels, viewModel.numHotels)
                        }
                        // With zero matches the button is disabled, whichever place shows the
                        // text.
                        showHotelsButton.isEnabled = viewModel.numFilteredHotels > 0
                    }
                }
            }
        }
    }

    override fun createPresenter(): MvpPresenter<*> = filtersComponent.presenter()

    /**
     * With 0 matches this returns the no-hotels string. On a phone with 3 matches the hotel plural
     * for 3 is wrapped in the show-hotels format. Elsewhere the plural is chosen by the filtered
     * count, and both counts are formatted with the default locale's number grouping.
     */
    private fun numFilteredHotelsText(numFilteredHotels: Int, numHotels: Int): String =
        when {
            numFilteredHotels == 0 -> resources.getString(R.string.hl_no_hotels)
            hasSupportActionBar() -> resources.getString(
                R.string.hl_show_hotels_format,
                resources.getQuantityString(R.plurals.hl_hotel_num, numFilteredHotels, numFilteredHotels)
            )
            else -> resources.getQuantityString(
                R.plurals.hl_filters_hotels,
                numFilteredHotels,
                NumberFormat.getNumberInstance().format(numFilteredHotels),
                NumberFormat.getNumberInstance().format(numHotels)
            )
        }

    /**
     * Every layout branch in this class keys off this phone check.
     */
    override fun hasSupportActionBar(): Boolean = context.isPhone()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filtersAdapter = FiltersAdapter(filtersComponent)
        if (hasSupportActionBar()) {
            showHotelsButton.visibility = View.VISIBLE
            appBar?.setNavigationMode(2)
        } else {
            // Off phones the app bar is stripped of content insets and padding.
            appBar?.run {
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }

        showHotelsButton.run {
            // The list gets bottom padding only while the button is visible. It waits for the
            // button to be measured, so its height and bottom margin are real values, and the
            // subscription is dropped when the fragment is destroyed.
            if (visibility == View.VISIBLE) {
                // Add padding to the list of filters so that the last items of filters
                // aren't overlapped by "show hotels" button.
                afterMeasured()
                    .subscribeBy(
                        onError = Timber::w,
                        onComplete = {
                            filterList.addBottomPadding(
                                showHotelsButton.height +
                                    (showHotelsButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                            )
                        }
                    )
                    .keepUntilDestroy()
            }
        }

        layoutManager = LinearLayoutManager(context)
        filterList.run {
            layoutManager = this@FiltersFragment.layoutManager
            // Declares that adapter changes never resize the list itself, so RecyclerView can skip
            // relayout of its own bounds.
            setHasFixedSize(true)
            adapter = filtersAdapter
        }

        // The saved state is posted with a 10 ms delay, so it is applied after onViewCreated
        // returns rather than during view setup.
        savedInstanceState?.getParcelable<Parcelable>(STATE_SCROLL_POSITION)?.run {
            filterList.postDelayed({ layoutManager.onRestoreInstanceState(this) }, 10)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state is stored under the same key that onViewCreated reads back.
        outState.putParcelable(STATE_SCROLL_POSITION, layoutManager.onSaveInstanceState())
    }

    /**
     * The same reset button feeds exactly one of these two streams, chosen by the phone check; the
     * other is empty and completes at once.
     */
    override fun resetFiltersAndSortClicks(): Observable<Unit> =
        if (hasSupportActionBar()) {
            resetFiltersButton.singleClicks()
        } else {
            Observable.empty()
        }
    override fun resetFiltersClicks(): Observable<Unit> =
        if (hasSupportActionBar()) {
            Observable.empty()
        } else {
            resetFiltersButton.singleClicks()
        }
    override fun showHotelsClicks(): Observable<Unit> = showHotelsButton.singleClicks()

    /**
     * A PublishRelay does not replay, so clicks made before the presenter subscribes are lost.
     */
    private val navigationIconClicksStream: PublishRelay<Unit> = PublishRelay.create()

    override fun navigationIconClicks(): Observable<Unit> = navigationIconClicksStream

    override fun onNavigationIconClicked() {
        // The click is emitted before the base class handles navigation.
        navigationIconClicksStream.accept(Unit)
        super.onNavigationIconClicked()
    }

    companion object {
        private const val STATE_SCROLL_POSITION = "saved_scroll_state"
    }
}
