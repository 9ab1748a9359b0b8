/*
 * Builds marker views from layout resources and keeps one instance per view class for reuse, plus
 * an extension that renders any view into a bitmap. getCachedView looks up viewCache by class name
 * and falls back to createView, which inflates the layout tied to that class. Later calls for the
 * same class return that same instance. Because the instance is shared, data bound by one caller
 * stays on the view until the next caller binds its own, so a caller should draw it before handing
 * control on.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import android.graphics.Bitmap
import android.graphics.Canvas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calbelor.R
import com.calbelor.ui.screen.search.map.rendering.annotation.view.CurrentHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.DestinationHotelView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceClusterView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceGroupView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.HotelWithoutPriceView
import com.calbelor.ui.screen.search.map.rendering.annotation.view.PoiView
import java.util.WeakHashMap
import kotlin.reflect.KClass

class ViewPool(val context: Context) {

    // One view per view type, keyed by the view's class name
    val viewCache: WeakHashMap<String, View?> = WeakHashMap()

    /**
     * Every call inflates a fresh view with no caching. A class that is not listed throws
     * IllegalArgumentException. The trailing unchecked cast to V relies on each branch returning
     * the class that was asked for.
     */
    fun <V : View> createView(type: KClass<V>): V {
        return when (type) {
            HotelWithPriceView::class -> {
                // The FrameLayout is passed as parent with attachToRoot false, so the layout's
                // root gets layout params from it while the view stays unattached. The group
                // itself is then dropped.
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_hotel_with_price,
                        group,
                        false
                    ) as HotelWithPriceView
            }
            HotelWithoutPriceView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_hotel_without_price,
                        group,
                        false
                    ) as HotelWithoutPriceView
            }
            HotelWithPriceClusterView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_hotel_with_price_cluster,
                        group,
                        false
                    ) as HotelWithPriceClusterView
            }
            HotelWithPriceGroupView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_hotel_with_price_group,
                        group,
                        false
                    ) as HotelWithPriceGroupView
            }
            DestinationHotelView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_destination_hotel,
                        group,
                        false
                    ) as DestinationHotelView
            }
            PoiView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_poi,
                        group,
                        false
                    ) as PoiView
            }
            CurrentHotelView::class -> {
                val group = FrameLayout(context)
                (group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(
                        R.layout.hl_results_map_annotation_view_current_hotel,
                        group,
                        false
                    ) as CurrentHotelView
            }
            else -> {
                throw IllegalArgumentException("Unknown type $type")
            }
        } as V
    }

    /**
     * Returns the pooled view for type, creating and storing it on first use. If createView throws
     * for an unknown class, the exception passes through and nothing is stored.
     */
    fun <V : View> getCachedView(type: KClass<V>): V {
        // The key is the fully qualified class name, e.g. PoiView::class gives
        // "com.calbelor.ui.screen.search.map.rendering.annotation.view.PoiView".
        val viewType = type.java.name

        if (viewCache.containsKey(viewType)) {
            return viewCache.getValue(viewType) as V
        }

        val newView: V = createView(type)
        // Storing before returning makes every later call for this class get this same instance.
        viewCache[viewType] = newView
        return newView
    }

}

/**
 * Lays the view out at its wanted size and draws it into a bitmap, for a marker icon.
 */
internal fun View.createBitmap(): Bitmap {
    // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, with no limit
    // from a parent.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(unspecified, unspecified)
    // layout must follow measure so the view and its children have positions before draw. Without
    // it they would draw at unset bounds.
    layout(0, 0, measuredWidth, measuredHeight)
    // Bitmap.createBitmap rejects a zero width or height, so each side is raised to at least 1.
    // For example, a view measuring 0×24 yields a 1×24 bitmap. ARGB_8888 keeps the view's
    // transparent areas.
    val bitmap = Bitmap.createBitmap(maxOf(measuredWidth, 1), maxOf(measuredHeight, 1), Bitmap.Config.ARGB_8888)
    // Drawing onto a Canvas backed by the bitmap writes the view's pixels straight into it.
    draw(Canvas(bitmap))
    return bitmap
}
