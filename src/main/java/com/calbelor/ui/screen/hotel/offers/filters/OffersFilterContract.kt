/*
 * Contract between the offers filter view and its presenter: the view emits untyped screen actions
 * and renders pushed view models.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface OffersFilterContract {
    interface View : MvpView {
        fun screenActions(): Observable<Any>
        fun bindTo(viewModel: OffersFilterViewModel)
    }

    /**
     * Has no members yet.
     */
    interface Interactor
}
