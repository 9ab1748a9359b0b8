/*
 * Groups the list adapter delegates for the distance target picker, one per item model type: group
 * titles, destination points, points of interest and the user's location. Each delegate claims
 * items by an is check on its model class and builds its row view through that view's create
 * factory. The title delegate is the only one without a PublishRelay of view actions; the others
 * hand their relay to the views they build, so rows can push events to whoever subscribes to it.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import android.view.ViewGroup

import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.filters.distance.targetpicker.item.DestinationPointView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.GroupTitleView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.PoiView
import com.calbelor.ui.screen.filters.distance.targetpicker.item.UserLocationView
import com.jakewharton.rxrelay2.PublishRelay

object DistanceTargetPickerItemDelegates {

    class GroupTitleDelegate : BaseAdapterDelegate<DistanceTargetPickerItemModel.GroupTitle, GroupTitleView>() {

        /**
         * Title rows get no relay, so they have no path to send view actions.
         */
        override fun createView(parent: ViewGroup) =
            GroupTitleView.create(parent)

        override fun isForViewType(item: Any): Boolean =
            item is DistanceTargetPickerItemModel.GroupTitle
    }

    // Handles every destination point, both search and map points.
    class MapPointDelegate(
        private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>
    ) : BaseAdapterDelegate<DistanceTargetPickerItemModel.DestinationPoint, DestinationPointView>() {

        override fun createView(parent: ViewGroup) =
            DestinationPointView.create(parent, viewActions)

        /**
         * An is check on the DestinationPoint class accepts any subtype of it as well, so they all
         * share this one view.
         */
        override fun isForViewType(item: Any): Boolean =
            item is DistanceTargetPickerItemModel.DestinationPoint
    }

    class PoiDelegate(
        private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>
    ) : BaseAdapterDelegate<DistanceTargetPickerItemModel.Poi, PoiView>() {

        override fun createView(parent: ViewGroup) =
            PoiView.create(parent, viewActions)

        override fun isForViewType(item: Any): Boolean =
            item is DistanceTargetPickerItemModel.Poi
    }

    class UserLocationDelegate(
        private val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>
    ) : BaseAdapterDelegate<DistanceTargetPickerItemModel.UserLocation, UserLocationView>() {

        override fun createView(parent: ViewGroup) =
            UserLocationView.create(parent, viewActions)

        override fun isForViewType(item: Any): Boolean =
            item is DistanceTargetPickerItemModel.UserLocation
    }
}
