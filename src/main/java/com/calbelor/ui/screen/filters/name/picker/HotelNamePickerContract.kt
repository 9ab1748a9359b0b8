/*
 * Pairs the picker's view, which emits query edits and submits as separate string streams, with an
 * interactor that combines both streams into view models, which bindTo hands back to the view.
 */
package com.calbelor.ui.screen.filters.name.picker

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface HotelNamePickerContract {

    interface View : MvpView {

        fun queryChanges(): Observable<String>

        fun querySubmits(): Observable<String>

        fun bindTo(viewModel: HotelNamePickerViewModel)
    }

    interface Interactor {

        fun viewModel(
            queryChanges: Observable<String>,
            querySubmits: Observable<String>,
        ): Observable<HotelNamePickerViewModel>
    }
}
