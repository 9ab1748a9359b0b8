/*
 * Builds the map markers for hotel search results, clusters and groups of hotels, the destination,
 * distance targets and points of interest. View-based annotations take a view from the shared
 * ViewPool, bind their item to it and render it into a bitmap that becomes the marker icon.
 * createView asks the pool for a new view, while createBitmap renders through getCachedView.
 * Customizable annotations write the icon, title, anchor and sometimes position and z-index
 * straight into the MarkerOptions in attachTo, mostly from drawable resources.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import android.graphics.Bitmap
import android.view.View

import com.calbelor.api.model.Proposal
import com.calbelor.core.R
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.MarkerOptions
import com.calbelor.sdk.model.GodHotel
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.view.CurrentHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.DestinationHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceClusterView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceGroupView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithoutPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.PoiView
import com.calbelor.utils.PoiUtils
import com.calbelor.utils.kotlin.fromVectorDrawable
import com.calbelor.utils.kotlin.toLatLng

/**
 * Groups every annotation type, so callers pick one by class, for example
 * Annotations.PoiAnnotation.
 */
object Annotations {

    /**
     * Marker for a single hotel that has a price, drawn from HotelWithPriceView bound to the item.
     */
    class HotelWithPriceAnnotation(
        private val viewPool: ViewPool,
        private val item: MapItem.Hotel.HotelWithPrice
    ) : ViewBasedAnnotation {

        override fun createView(): View {
            // The view from createView is bound before it is returned, so the caller gets it ready
            // to show.
            return viewPool.createView(HotelWithPriceView::class).apply {
                bindTo(item)
            }
        }

        override fun createBitmap(): Bitmap {
            // The item is bound right before rendering, so the bitmap shows this hotel even if the
            // view from getCachedView was bound to another item earlier.
            val view = viewPool.getCachedView(HotelWithPriceView::class).apply {
                bindTo(item)
            }
            return view.createBitmap()
        }

        /**
         * Each call renders a new bitmap through createBitmap, so the view is bound and drawn
         * again every time.
         */
        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        /**
         * The key joins the offer fields, price group, rating and favourite flag with colons,
         * which are the values bound into the view.
         */
        override fun bitmapCacheKey(): String {
            val hotelData: GodHotel = item.hotelData
            val minPriceOffer: Proposal? = hotelData.minPriceOffer
            return buildString {
                // With no minPriceOffer, append gets a null string and writes "null", so a hotel
                // with no offer and no price group gives a key starting "null:0:".
                append(minPriceOffer?.run { "$price:$highlight:$discount" })
                append(':')
                // A missing price group is written as 0, so it gives the same key as group 0.
                append(hotelData.hotel.priceGroup ?: 0)
                append(':')
                append(hotelData.hotel.rating)
                append(':')
                append(item.isFavorite)
            }
        }

    }

    /**
     * Marker for a cluster of map items, drawn by binding the whole list to
     * HotelWithPriceClusterView.
     */
    class HotelWithPriceClusterAnnotations(
        private val viewPool: ViewPool,
        private val items: List<MapItem>
    ) : ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(HotelWithPriceClusterView::class).apply {
                bindTo(items)
            }
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(HotelWithPriceClusterView::class).apply {
                bindTo(items)
            }
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        /**
         * The key uses only the view class name and the item count, so two clusters of five items
         * both give "HotelWithPriceClusterView:5".
         */
        override fun bitmapCacheKey() = "${HotelWithPriceClusterView::class.java.simpleName}:${items.size}"
    }

    /**
     * Marker for a group of items, built like the cluster marker but with HotelWithPriceGroupView.
     */
    class HotelWithPriceGroupAnnotation(
        private val viewPool: ViewPool,
        private val items: List<MapItem>
    ) : ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(HotelWithPriceGroupView::class).apply {
                bindTo(items)
            }
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(HotelWithPriceGroupView::class).apply {
                bindTo(items)
            }
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        /**
         * As for clusters, groups with the same number of items give the same key, whatever items
         * they hold.
         */
        override fun bitmapCacheKey() = "${HotelWithPriceGroupView::class.java.simpleName}:${items.size}"
    }

    /**
     * Marker for a hotel without a price, which has no data to bind, so every instance draws the
     * same view.
     */
    class HotelWithoutPriceAnnotation(
        private val viewPool: ViewPool
    ) : ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(HotelWithoutPriceView::class)
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(HotelWithoutPriceView::class)
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        /**
         * The key is this annotation's class name, not the view's, and it is the same for every
         * instance.
         */
        override fun bitmapCacheKey() = HotelWithoutPriceAnnotation::class.java.simpleName
    }

    /**
     * Destination hotel marker, which can be rendered from a view and can also set its marker
     * options itself.
     */
    class DestinationHotelAnnotation(
        private val viewPool: ViewPool
    ) : CustomizableAnnotation, ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(DestinationHotelView::class)
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(DestinationHotelView::class)
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        override fun bitmapCacheKey() = DestinationHotelView::class.java.simpleName

        /**
         * attachTo sets a drawable resource icon, so the bitmap from createBitmap is not used on
         * this path.
         */
        override fun attachTo(options: MarkerOptions) {
            options
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
                .zIndex(3.0f)
        }

    }

    /**
     * Pin for the destination point, drawn from a vector drawable rather than a view.
     */
    class DestinationPointAnnotation(
        private val viewPool: ViewPool,
        private val point: MapItem.DestinationPoint
    ) : CustomizableAnnotation {

        /**
         * Anchor 0.5, 0.4 puts the horizontal centre, 40% down from the top of the icon, on the
         * marker's coordinate.
         */
        override fun attachTo(options: MarkerOptions) {
            options
                .icon(createBitmapDescriptor())
                .title(point.name)
                .anchor(0.5f, 0.4f)
        }

        /**
         * Building a bitmap from a vector drawable needs a Context, which is why the ViewPool is
         * passed in even though no view is used.
         */
        override fun createBitmapDescriptor() =
            BitmapDescriptorFactory.fromVectorDrawable(viewPool.context, R.drawable.hl_ic_location_pin)

    }

    /**
     * Marker for a distance filter target, centred on its coordinate.
     */
    class DistanceTargetAnnotation(
        private val target: MapItem.DistanceTarget
    ) : CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            options
                .icon(createBitmapDescriptor())
                .title(target.title)
                .anchor(0.5f, 0.5f)
        }

        override fun createBitmapDescriptor(): BitmapDescriptor {
            // A city-centre target gets its own icon, and every other kind of target gets the
            // generic search-point icon.
            val drawableId = if (target.filtersTarget is DistanceTarget.SingleLocation.CityCenter) {
                R.drawable.hl_ic_map_poi_city_center
            } else {
                R.drawable.hl_ic_map_poi_search_point
            }
            return BitmapDescriptorFactory.fromResource(drawableId)
        }

    }

    /**
     * Point-of-interest marker for the search map, with its icon picked by category.
     */
    class PoiAnnotation(
        private val poi: MapItem.Poi
    ) : CustomizableAnnotation {

        override fun attachTo(options: MarkerOptions) {
            options
                .icon(createBitmapDescriptor())
                .title(poi.name)
                .anchor(0.5f, 0.5f)
        }

        override fun createBitmapDescriptor() =
            BitmapDescriptorFactory.fromResource(PoiUtils.mapPoiDrawableId(poi.category))

    }

    /**
     * Point-of-interest marker for the single-hotel map, which sets its own position and z-index.
     */
    class HotelMapPoiAnnotation(
        private val viewPool: ViewPool,
        private val item: HotelMapView.MapItem.Poi,
        private val searchByPoint: Boolean
    ) : CustomizableAnnotation, ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(PoiView::class).apply {
                bindTo(item)
            }
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(PoiView::class).apply {
                bindTo(item)
            }
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        /**
         * The key is the same for every point of interest, even though each one binds its own
         * item.
         */
        override fun bitmapCacheKey() = PoiView::class.java.simpleName

        override fun attachTo(options: MarkerOptions) {
            options
                .position(item.position.toLatLng())
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        PoiUtils.mapPoiDrawableId(item.categoryId, item.cityId, !searchByPoint)
                    )
                )
                .title(item.title)
                .zIndex(item.zIndex)
        }

    }

    /**
     * Marker for the hotel being viewed on the hotel map.
     */
    class CurrentHotelAnnotation(
        private val viewPool: ViewPool,
        private val item: HotelMapView.MapItem.CurrentHotel
    ) : CustomizableAnnotation, ViewBasedAnnotation {

        override fun createView(): View {
            return viewPool.createView(CurrentHotelView::class)
        }

        override fun createBitmap(): Bitmap {
            val view = viewPool.getCachedView(CurrentHotelView::class)
            return view.createBitmap()
        }

        override fun createBitmapDescriptor() = BitmapDescriptorFactory.fromBitmap(createBitmap())

        override fun bitmapCacheKey() = CurrentHotelView::class.java.simpleName

        /**
         * Position, title and z-index come from the item, and the icon is the same hotel marker
         * drawable used by DestinationHotelAnnotation.
         */
        override fun attachTo(options: MarkerOptions) {
            options
                .position(item.position.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
                .title(item.title)
                .zIndex(item.zIndex)
        }
    }

}
