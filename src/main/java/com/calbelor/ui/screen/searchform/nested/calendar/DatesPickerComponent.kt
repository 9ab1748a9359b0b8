/*
 * Supplies the dates picker presenter; the builder takes a module whose type is handed to that
 * presenter.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

interface DatesPickerComponent {

    class DatesPickerModule(val type: DatesPickerType) {
        fun provideType(): DatesPickerType = type
    }

    fun datesPickerPresenter(): DatesPickerPresenter

    interface Builder {
        fun datesPickerModule(module: DatesPickerModule): Builder
        fun build(): DatesPickerComponent
    }
}
