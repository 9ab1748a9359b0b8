/*
 * Drives the filters screen: on attach it marks the filter source as the general screen, streams
 * interactor view models to the view, and turns each view click stream into analytics calls,
 * interactor resets and closing through the router. Interactor work runs on the io scheduler,
 * while binding and closing run on the ui scheduler. On detach, changed filters opened from the
 * general screen on a phone are counted and reported before the base class detaches.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsEvent
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class FiltersPresenter(
    val router: FiltersRouter,
    val interactor: FiltersInteractor,
    val analyticsInteractor: FiltersAnalyticsInteractor,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // Casts the plain MvpView to the screen contract so the click streams below can be used;
        // any other view type throws here.
        view as FiltersContract.View
        super.attachView(view)

        // Remember that filters were opened from the general filters screen
        val source = FiltersAnalytics.FilterApplySource.GENERAL
        // The GENERAL value written here is what detachView later reads back to decide whether to
        // report.
        val filterType = analyticsInteractor.filtersAnalyticsData.filterType
        filterType.set(filterType.serialize(source))

        subscribeUntilDetach(
            observable = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { view.bindTo(it) },
            onError = { Timber.w(it) }
        )

        // Clearing filters alone keeps the screen open, and analytics reads the flags before the
        // reset so it sees the state being cleared.
        subscribeUntilDetach(
            observable = view.resetFiltersClicks()
                .observeOn(rxSchedulers.io()),
            onNext = {
                analyticsInteractor.onFiltersCleared(
                    hasCheckedFilters = interactor.hasCheckedFilters,
                    hasSetFilters = interactor.hasSetFilters,
                )
                interactor.resetFilters()
            },
            onError = { Timber.w(it) }
        )

        // This follows the same order as the plain reset: report the state, then reset both
        // filters and sort on the io thread, then close the screen on the ui thread.
        subscribeUntilDetach(
            observable = view.resetFiltersAndSortClicks()
                .observeOn(rxSchedulers.io())
                .doOnNext {
                    analyticsInteractor.onFiltersAndSortCleared(
                        hasCheckedFilters = interactor.hasCheckedFilters,
                        hasSetFilters = interactor.hasSetFilters,
                        interactor.hasSetSort
                    )
                    interactor.resetFiltersAndSort()
                }
                .observeOn(rxSchedulers.ui()),
            onNext = { router.finish() },
            onError = { Timber.w(it) }
        )

        // Unlike the resets, this runs on whatever thread the view emits on, with no scheduler
        // switch.
        subscribeUntilDetach(
            observable = view.showHotelsClicks(),
            onNext = {
                analyticsInteractor.onDoneClicked(
                    hasCheckedFilters = interactor.hasCheckedFilters,
                    hasSetFilters = interactor.hasSetFilters,
                    hasSetSort = interactor.hasSetSort
                )
                router.finish()
            },
            onError = { Timber.w(it) }
        )

        subscribeUntilDetach(
            observable = view.navigationIconClicks(),
            onNext = {
                analyticsInteractor.onFiltersCanceled()
                router.finish()
            },
            onError = { Timber.w(it) }
        )
    }

    /**
     * Analytics is sent only when all three hold: the filters left their initial state, the device
     * is a phone and the stored source is still GENERAL.
     */
    override fun detachView() {
        val analyticsInteractor = this.analyticsInteractor
        val filtersAnalyticsData = analyticsInteractor.filtersAnalyticsData
        // Report changed filters applied from the general screen on phones
        if (!filtersAnalyticsData.inInitialState.get() && analyticsInteractor.deviceInfo.isPhone &&
            filtersAnalyticsData.filterType.deserialize() == FiltersAnalytics.FilterApplySource.GENERAL
        ) {
            // Both iteration counters go up before the event is sent.
            filtersAnalyticsData.filterIteration.increment()
            filtersAnalyticsData.filterFullScreenIteration.increment()
            analyticsInteractor.filtersAnalytics.sendEvent(FiltersAnalyticsEvent.OnResultsFiltered)
            analyticsInteractor.trackContentErrorIfNeeded()
        }
        super.detachView()
    }
}
