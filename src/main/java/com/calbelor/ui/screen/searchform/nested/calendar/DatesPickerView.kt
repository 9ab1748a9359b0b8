/*
 * Defines the dates picker view, which is bound to a DatesModel and emits the user's selections as
 * DatesModel values.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable
import org.threeten.bp.LocalDate

interface DatesPickerView : MvpView {
    sealed class DatesModel {
        data class CheckIn(val checkIn: LocalDate) : DatesModel()
        data class CheckOut(
            val checkOut: LocalDate,
            val minDate: LocalDate? = null
        ) : DatesModel()

        data class Full(val checkIn: LocalDate, val checkOut: LocalDate) : DatesModel()
    }

    fun bindTo(dates: DatesModel)

    fun selectedDatesObservable(): Observable<DatesModel>

    companion object {
        // A Full model with both dates at LocalDate.MIN marks an invalid selection. The presenter
        // tests it with data-class equality, so any such emitted value matches.
        val INVALID_DATES_MODEL = DatesModel.Full(LocalDate.MIN, LocalDate.MIN)
    }
}
