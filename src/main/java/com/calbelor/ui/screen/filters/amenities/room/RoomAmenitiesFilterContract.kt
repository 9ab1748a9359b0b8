/*
 * Declares the room amenities filter contract: the view emits the string of each toggled item, and
 * the interactor takes those toggles and publishes view models for the view to bind.
 */
package com.calbelor.ui.screen.filters.amenities.room

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface RoomAmenitiesFilterContract {

	interface Interactor {
		fun viewModel(): Observable<RoomAmenitiesFilterViewModel>
		fun toggleItem(item: String)
	}

	interface View : ItemView<FiltersItemModel.RoomAmenitiesFilter>, MvpView {
		fun bindTo(viewModel: RoomAmenitiesFilterViewModel)
		fun toggleItem(): Observable<String>
	}
}
