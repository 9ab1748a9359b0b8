package com.calbelor.ui.screen.searchform.nested.calendar

interface DatesPickerComponent {

    /**
     * Carries the DatesPickerType that DatesPickerPresenter takes in its constructor.
     */
    class DatesPickerModule(val type: DatesPickerType)

    interface Builder
}
