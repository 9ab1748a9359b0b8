/*
 * Defines the contract between the picker view and the presenter: the presenter pushes ViewModels
 * through bindTo, reads clicks from viewActions and answers each click with a ViewActionResult.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.Coordinates
import io.reactivex.Observable

interface DistanceTargetPickerView : MvpView {

    val viewActions: Observable<ViewAction>

    fun bindTo(viewModel: ViewModel)

    data class ViewModel(
        val items: List<DistanceTargetPickerItemModel>
    )

    sealed class ViewAction {

        // Carries coordinates from the view, which the presenter applies as the user's location
        // target.
        class OnUserLocationClick(val location: Coordinates) : ViewAction()

        class OnPoiClick(val item: DistanceTargetPickerItemModel.Poi) : ViewAction()

        class OnSearchPointClick(val item: DistanceTargetPickerItemModel.DestinationPoint) : ViewAction()
    }

    sealed class ViewActionResult {

        object BackToPreviousScreen : ViewActionResult()

        object OpenLocationChooser : ViewActionResult()
    }
}
