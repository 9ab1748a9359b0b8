/*
 * Sets the contract between the location picker view and its interactor. The view emits camera and
 * apply-button actions, and each ViewModel variant bound to it carries a single thing to render.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import cyvatix.common.mvp.MvpView
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import io.reactivex.Observable

interface LocationPickerView : MvpView {

    fun bindTo(viewModel: ViewModel)

    val viewActions: Observable<ViewAction>

    /**
     * This point is stored in the quad tree. Its price is null when a hotel has no minimum-price
     * offer, and clustering then ranks it after priced items.
     */
    data class MapItem(
        override val position: LatLng,
        val price: Double?
    ) : QuadTreePoint

    sealed class ViewModel {
        data class CameraPosition(val bounds: LatLngBounds) : ViewModel()
        data class RadiusLabel(val radius: String) : ViewModel()
        data class FilteredHotelsCount(val numHotels: Int) : ViewModel()
        data class MapItems(val items: List<MapItem>) : ViewModel()
    }

    sealed class ViewAction {
        data class OnCameraChange(
            val circleRadius: Float,
            val bounds: LatLngBounds,
            val zoom: Float
        ) : ViewAction()

        data class OnCameraMove(
            val circleRadius: Float
        ) : ViewAction()

        object OnApplyButtonClick : ViewAction()
    }
}
