/*
 * Declares the two sides of the property-types filter: the view exposes user toggles as Rx
 * streams, and the interactor takes those values and publishes view models for the view to bind.
 */
package com.calbelor.ui.screen.filters.properties

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface PropertyTypesFilterContract {

    interface View :
        MvpView,
        ItemView<FiltersItemModel.PropertyTypesFilter> {
        fun bindTo(viewModel: PropertyTypesFilterViewModel)
        /**
         * Pairs with Interactor.togglePropertyType, whose argument has the same String type as
         * each emitted value.
         */
        fun togglePropertyType(): Observable<String>
        fun toggleExcludeDormitories(): Observable<Boolean>
        fun toggleExcludeSoldOutProperties(): Observable<Boolean>
    }

    interface Interactor {
        fun viewModel(): Observable<PropertyTypesFilterViewModel>
        fun togglePropertyType(propertyType: String)
        fun toggleExcludeDormitories(enabled: Boolean)
        fun toggleExcludeSoldOutProperties(enabled: Boolean)
    }
}
