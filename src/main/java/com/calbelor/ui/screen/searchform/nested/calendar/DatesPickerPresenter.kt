/*
 * Keeps the dates picker and the search form's calendar data in sync. On attach, each valid
 * selection is merged with the stored dates and written to the data interactor at once. The
 * overlays close only after selections pause for 200 ms. Invalid selections go only to analytics.
 * Finally, the view is seeded from the stored dates in the shape the picker type asks for.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.analytics.Constants.ContentError
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView.DatesModel
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DatesPickerPresenter(
    private val type: DatesPickerType,
    private val dataInteractor: SearchFormDataInteractor,
    private val router: SearchFormRouter,
    private val appAnalytics: AppAnalytics,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DatesPickerView>() {

    override fun attachView(view: DatesPickerView) {
        super.attachView(view)

        // Each selection is stored immediately, but debounce holds the close until 200 ms pass
        // with no new selection. Quick successive picks therefore close the overlays only once,
        // and the close runs on the UI scheduler.
        view.selectedDatesObservable()
            .filter { it != DatesPickerView.INVALID_DATES_MODEL }
            .map {
                val searchParams = dataInteractor.searchParams
                // A partial selection keeps the other stored date. Example: with 10 to 12 stored,
                // a CheckIn of 11 yields CalendarData(11, 12).
                when (it) {
                    is DatesModel.CheckIn -> CalendarData(
                        checkIn = it.checkIn,
                        checkOut = searchParams.calendarData.checkOut
                    )
                    is DatesModel.CheckOut -> CalendarData(
                        checkIn = searchParams.calendarData.checkIn,
                        checkOut = it.checkOut
                    )
                    is DatesModel.Full -> CalendarData(it.checkIn, it.checkOut)
                }
            }
            .doOnNext(dataInteractor::updateData)
            .debounce(200, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { router.router.closeAllOverlays() },
                onError = Timber::w
            )

        // Invalid selections are only reported to analytics
        view.selectedDatesObservable()
            .filter { it == DatesPickerView.INVALID_DATES_MODEL }
            .subscribeUntilDetach(
                onNext = { appAnalytics.sendEvent(AppAnalyticsEvent.OnContentError(ContentError.Days30)) }
            )

        val initialCalendarData = dataInteractor.searchParams.calendarData
        val dates = when (type) {
            DatesPickerType.CHECK_IN -> DatesModel.CheckIn(
                checkIn = initialCalendarData.checkIn
            )
            // Only the check-out picker gets a lower bound, taken from the stored check-in.
            DatesPickerType.CHECK_OUT -> DatesModel.CheckOut(
                minDate = initialCalendarData.checkIn,
                checkOut = initialCalendarData.checkOut
            )
            DatesPickerType.FULL -> DatesModel.Full(
                checkIn = initialCalendarData.checkIn,
                checkOut = initialCalendarData.checkOut
            )
        }
        view.bindTo(dates)
    }
}
