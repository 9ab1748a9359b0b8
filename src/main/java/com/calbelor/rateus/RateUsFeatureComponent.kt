/*
 * Dagger component supplying the presenter that RateUsDialog returns from createPresenter.
 */
package com.calbelor.rateus

internal interface RateUsFeatureComponent {
    fun screenPresenter(): RateUsPresenter
}
