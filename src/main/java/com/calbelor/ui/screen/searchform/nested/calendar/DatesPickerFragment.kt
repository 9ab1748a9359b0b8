/*
 * A fragment that shows a calendar for picking a check-in day, a check-out day or a full stay, and
 * sends each pick to its presenter through datesRelay. The presenter comes from a component kept
 * in retainedSnapshot, which survives configuration changes along with the type and the last
 * full-range selection. onViewCreated sets up listeners that turn taps into DatesModel values, and
 * bindTo sets the allowed window, the selection mode and the preselected days for a model.
 * initialType and datesPickerComponentBuilder must be set before retainedSnapshot is first read,
 * which createPresenter and onViewCreated both do.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import cyvatix.common.date.DateUtils
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.calendar.HLCalendarPickerView
import com.calbelor.ui.view.calendar.HLCalendarPickerView.SelectionMode
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_date_picker.*
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class DatesPickerFragment : BaseMvpFragment(), DatesPickerView {

    /**
     * Read only when the snapshot is first built; later reads of the type go through the snapshot,
     * so assigning this afterwards has no effect.
     */
    lateinit var initialType: DatesPickerType

    lateinit var datesPickerComponentBuilder: DatesPickerComponent.Builder

    // Kept in a ViewModel store so the component and selection survive configuration changes
    val retainedSnapshot: Snapshot by NonConfigurationInstanceLazy(
        {
            // Runs once, on first access: it builds the component with a module carrying
            // initialType and starts with no stored selection.
            Snapshot(
                datesPickerComponentBuilder
                    .datesPickerModule(DatesPickerComponent.DatesPickerModule(initialType))
                    .build(),
                initialType,
                mutableListOf()
            )
        },
        viewModels<NonConfigurationInstanceHolder>()
    )
    val type: DatesPickerType get() = retainedSnapshot.type
    /**
     * A publish relay replays nothing, so only subscribers present at the time of a tap receive
     * it, and it never completes or errors.
     */
    val datesRelay = PublishRelay.create<DatesPickerView.DatesModel>()

    /**
     * selectedDates is mutable because the full-range listeners overwrite it on every pick, and
     * bindTo reads it back.
     */
    data class Snapshot(
        val component: DatesPickerComponent,
        val type: DatesPickerType,
        var selectedDates: List<LocalDate>
    )

    /**
     * Taking the presenter from the retained component gives a recreated view the same presenter
     * graph.
     */
    override fun createPresenter(): MvpPresenter<*> =
        retainedSnapshot.component.datesPickerPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onDestroyView() {
        // Clears the listeners, since the objects created in onViewCreated capture this fragment
        // and would otherwise stay attached to the old calendar.
        calendarView.inactiveSelectedListener = null
        calendarView.onRangeSelectedListener = null
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.hl_fragment_date_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarTitle.text = context?.getString(
            when (type) {
                DatesPickerType.CHECK_IN -> R.string.hl_title_check_in
                DatesPickerType.CHECK_OUT -> R.string.hl_title_check_out
                DatesPickerType.FULL -> R.string.hl_title_dates
            }
        )
        // Centers the calendar on screens wider than the content width
        with(calendarView) {
            val contentWidth = context.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
            val screenSize = Point()
            requireActivity().windowManager.defaultDisplay.getSize(screenSize)
            // Example: a 1440 px wide screen with a 1000 px content width gives 220 px, added on
            // each side to the existing padding; narrower screens add nothing.
            val horizontalPadding = if (screenSize.x > contentWidth) (screenSize.x - contentWidth) / 2 else 0
            setPadding(
                paddingLeft + horizontalPadding,
                paddingTop,
                paddingRight + horizontalPadding,
                paddingBottom
            )
        }
        when (type) {
            DatesPickerType.CHECK_IN, DatesPickerType.CHECK_OUT ->
                with(calendarView) {
                    if (type == DatesPickerType.CHECK_OUT) {
                        // For check-out, a tap on an inactive day puts back the days selected
                        // before it.
                        inactiveSelectedListener = object : HLCalendarPickerView.OnInactiveDaySelected {
                            override fun onInactiveDaySelected(
                                date: LocalDate,
                                prevDates: List<LocalDate>
                            ) {
                                selectDates(prevDates)
                            }
                        }
                    }
                    setOnDateSelectedListener(object : HLCalendarPickerView.OnDateSelectedListener {
                        override fun onDateSelected(date: LocalDate) {
                            // Single-date picks carry no minDate, so only the chosen day reaches
                            // the presenter.
                            datesRelay.accept(
                                when (type) {
                                    DatesPickerType.CHECK_IN -> DatesPickerView.DatesModel.CheckIn(checkIn = date)
                                    else -> DatesPickerView.DatesModel.CheckOut(minDate = null, checkOut = date)
                                }
                            )
                        }

                        // A single date stays picked until another one replaces it.
                        override fun onDateUnselected(date: LocalDate) = Unit
                    })
                }
            DatesPickerType.FULL ->
                with(calendarView) {
                    inactiveSelectedListener = object : HLCalendarPickerView.OnInactiveDaySelected {
                        override fun onInactiveDaySelected(
                            inactiveDate: LocalDate,
                            prevDates: List<LocalDate>
                        ) {
                            // The selection is reverted only from the dialog callback.
                            Dialogs.showDatesPickerPreviousDayNoticeDialog(requireActivity()) {
                                selectDates(prevDates)
                                retainedSnapshot.selectedDates = prevDates.toList()
                            }
                            // Only the inactive day is stored, so a rebind shows it. The dialog
                            // callback puts prevDates back, in the calendar and in the snapshot.
                            retainedSnapshot.selectedDates = listOf(inactiveDate)
                        }
                    }
                    onRangeSelectedListener = object : HLCalendarPickerView.OnRangeSelectedListener {
                        override fun onRangeSelected(
                            checkIn: LocalDate,
                            checkOut: LocalDate,
                            isValid: Boolean
                        ) {
                            when {
                                isValid -> {
                                    // Ignore further touches once a valid range is picked
                                    calendarView.setOnTouchListener { _, _ -> true }
                                    datesRelay.accept(DatesPickerView.DatesModel.Full(checkIn, checkOut))
                                }
                                else -> {
                                    val context = requireContext()
                                    Toast.makeText(
                                        context.applicationContext,
                                        context.getString(R.string.hl_calendar_invalid_range),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // After an invalid range the toast is shown and a sentinel
                                    // model is sent, so the presenter also learns about the
                                    // rejection.
                                    datesRelay.accept(DatesPickerView.INVALID_DATES_MODEL)
                                }
                            }
                            // Stored whether or not the range is valid, so a rebind shows the same
                            // two days.
                            retainedSnapshot.selectedDates = listOf(checkIn, checkOut)
                        }
                    }
                }
        }
    }

    /**
     * Clears the range and old selections and refreshes the calendar before selecting each day in
     * turn; an empty list leaves nothing selected.
     */
    fun selectDates(dates: List<LocalDate>) {
        with(calendarView) {
            clearRangeState()
            clearOldSelections()
            validateAndUpdate()
        }
        dates.forEach { calendarView.selectDate(it) }
    }

    override fun selectedDatesObservable(): Observable<DatesPickerView.DatesModel> = datesRelay

    override fun bindTo(model: DatesPickerView.DatesModel) {
        // Window example: a CheckOut whose minDate is D allows D+1 through D+31, and without a
        // minDate it allows tomorrow through tomorrow+30; CheckIn and Full allow today through one
        // year ahead.
        val todayDate = DateUtils.actualToday()
        val tomorrow = todayDate.plusDays(1)
        val yearFromToday = todayDate.plusYears(1)
        val pickerMode = when (model) {
            is DatesPickerView.DatesModel.CheckIn,
            is DatesPickerView.DatesModel.CheckOut -> SelectionMode.SINGLE
            is DatesPickerView.DatesModel.Full -> when {
                // The first day is made inactive only when DateUtils reports that the previous day
                // is still current somewhere, judged from the device zone's current time.
                DateUtils.isPreviousDayActualAnywhereOnThePlanet(ZonedDateTime.now(ZoneId.systemDefault())) ->
                    SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY
                else -> SelectionMode.RANGE
            }
        }
        val planDepartureBorder = when (model) {
            is DatesPickerView.DatesModel.CheckOut -> model.minDate?.plusDays(1)
            else -> null
        } ?: tomorrow
        val minDate = when (model) {
            is DatesPickerView.DatesModel.CheckOut -> planDepartureBorder
            else -> todayDate
        }
        val maxDate = when (model) {
            is DatesPickerView.DatesModel.CheckOut -> planDepartureBorder.plusDays(30)
            else -> yearFromToday
        }

        // For Full, a stored selection wins over the model's dates, so a rebind after rotation or
        // after an inactive-day tap keeps what the user last picked.
        with(calendarView.init(minDate, maxDate, pickerMode)) {
            when (model) {
                is DatesPickerView.DatesModel.CheckIn -> withSelectedDates(listOf(model.checkIn))
                is DatesPickerView.DatesModel.CheckOut -> withSelectedDates(listOf(model.checkOut))
                is DatesPickerView.DatesModel.Full -> withSelectedDates(
                    if (retainedSnapshot.selectedDates.isNotEmpty()) retainedSnapshot.selectedDates.toList()
                    else listOf(model.checkIn, model.checkOut)
                )
            }
        }
    }
}
