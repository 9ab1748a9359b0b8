package com.calbelor.ui.screen.filters.mealspayment

/**
 * The meals and payment row's component; DaggerMealsPaymentFilterComponent builds its presenter from the filters
 * screen's component.
 */
interface MealsPaymentFilterComponent {

    fun presenter(): MealsPaymentFilterPresenter
}
