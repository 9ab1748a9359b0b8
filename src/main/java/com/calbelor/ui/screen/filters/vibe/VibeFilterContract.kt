/*
 * Defines two sides of the vibe filter: an interactor that streams VibeFilterViewModel values and
 * takes string item toggles, and a view that binds those models and emits toggled item strings.
 */
package com.calbelor.ui.screen.filters.vibe

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface VibeFilterContract {

    interface Interactor {

        fun viewModel(): Observable<VibeFilterViewModel>

        fun toggleItem(item: String)
    }

    interface View : MvpView, ItemView<FiltersItemModel.VibeFilter> {

        fun bindTo(viewModel: VibeFilterViewModel)

        fun toggleItem(): Observable<String>
    }
}
