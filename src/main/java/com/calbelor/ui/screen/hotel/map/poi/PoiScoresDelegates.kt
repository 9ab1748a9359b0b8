/*
 * Groups the adapter delegates for a POI score list with a header, score rows, distance rows and a
 * show-more footer. Each delegate claims an item by its runtime type in isForViewType and builds
 * the matching view in createView.
 */
package com.calbelor.ui.screen.hotel.map.poi

import android.view.ViewGroup

import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoreItemViewModel
import com.calbelor.ui.screen.hotel.map.poi.view.DistanceItemView
import com.calbelor.ui.screen.hotel.map.poi.view.PoiScoreHeaderView
import com.calbelor.ui.screen.hotel.map.poi.view.ScoreItemView
import com.calbelor.ui.screen.hotel.map.poi.view.ShowMoreFooterView
import com.jakewharton.rxrelay2.PublishRelay

internal object PoiScoresDelegates {

    class HeaderDelegate : BaseAdapterDelegate<HeaderListItem, PoiScoreHeaderView>() {
        /**
         * Uses an `is` check, so subclasses of HeaderListItem are claimed here too.
         */
        override fun isForViewType(item: Any): Boolean = item is HeaderListItem

        override fun createView(parent: ViewGroup) = PoiScoreHeaderView.create(parent)
    }

    class PoiScoreDelegate : BaseAdapterDelegate<HotelPoiScoreItemViewModel, ScoreItemView>() {

        override fun isForViewType(item: Any): Boolean = item is HotelPoiScoreItemViewModel

        override fun createView(parent: ViewGroup) = ScoreItemView.create(parent)
    }

    /**
     * The same viewActions relay goes to every DistanceItemView this delegate creates, so all
     * distance rows publish into one stream owned by whoever builds the delegate.
     */
    class DistancePoiDelegate(val viewActions: PublishRelay<Any>) : BaseAdapterDelegate<DistanceMapPoiItemViewModel, DistanceItemView>() {

        override fun isForViewType(item: Any): Boolean = item is DistanceMapPoiItemViewModel

        override fun createView(parent: ViewGroup): DistanceItemView = DistanceItemView.create(parent, viewActions)

    }

    /**
     * onClick is handed to each footer view at creation; the String it receives is supplied by
     * ShowMoreFooterView.
     */
    class ShowMoreFooterDelegate(
        private val onClick: (String) -> Unit
    ) : BaseAdapterDelegate<ShowMoreListItem, ShowMoreFooterView>() {

        override fun createView(parent: ViewGroup) = ShowMoreFooterView.create(parent, onClick)

        override fun isForViewType(item: Any) = item is ShowMoreListItem
    }
}
