/*
 * A map screen where the user picks an area. Presenter models arrive through bindTo and are
 * applied to the map by executeOnMapReady, which runs them at once if a JetMap exists or queues
 * them until onMapReady drains the queue in order. Camera events go back to the presenter as
 * ViewActions, carrying a radius in meters measured from the on-screen circle. Item lists are
 * diffed against the renderer's marker map, so existing markers are reused rather than recreated.
 * The camera is saved across recreation, and setUpMapDependentUi shows or hides the controls based
 * on map availability and openSource.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.createViewModelLazy

import cyvatix.common.android.FragmentArgumentDelegate
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.MapItem
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.ViewAction
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerView.ViewModel
import com.calbelor.ui.screen.filters.distance.locationpicker.item.LocationPickerItemView
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.setDetailedMapStyle
import com.ixdelia.maps.utils.setDefaultUiMode
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.Projection
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.MarkerOptions

import io.reactivex.Observable

import java.util.LinkedList

import kotlinx.android.synthetic.main.hl_fragment_filters_location_picker.*

class LocationPickerFragment : BaseMapMvpFragment(), LocationPickerView {

    // Built on first access and kept across configuration changes inside a
    // NonConfigurationInstanceHolder in the view model store. The builder reads openSource, so the
    // argument must be set before createPresenter first touches component.
    private val component: LocationPickerComponent by NonConfigurationInstanceLazy(
        {
            DaggerLocationPickerDependenciesComponent(
                ApplicationComponent.instance,
                CoreProfileComponent.instance,
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            )
                .let {
                    DaggerLocationPickerComponent(
                        LocationPickerModule(),
                        it,
                        openSource
                    )
                }
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    // Comes from the fragment arguments. FILTERS shows the circle overlay and hotel counts on the
    // apply button; SORT shows the location icon and a plain apply button.
    var openSource: LocationPickerOpenSource by FragmentArgumentDelegate()

    // A FIFO queue, so models bound before the map exists are applied in the order they arrived.
    private val mapActionsQueue: LinkedList<(JetMap) -> Unit> = LinkedList()

    override val viewActions: PublishRelay<ViewAction> = PublishRelay.create()
    // Restored from saved state. When it is non-null, it is used instead of the presenter's
    // bounds.
    private var initialCameraPosition: CameraPosition? = null
    // Assigned only by the map-ready action queued in onViewCreated; MapItems bindings read it, so
    // that action must run before them.
    private lateinit var renderer: LocationPickerItemRenderer<MapItem>

    override fun onMapAvailabilityChanged(isMapAvailable: Boolean) {
        if (isMapAvailable) {
            // This fragment is the callback, so the result arrives in onMapReady.
            mapView().getMapAsync(this)
        } else {
            // Clearing map makes later executeOnMapReady calls queue instead of running.
            map = null
        }
        setUpMapDependentUi()
    }

    override fun onMapReady(map: JetMap) {
        super.onMapReady(map)
        // The style is applied before the queued actions run.
        map.setDetailedMapStyle(requireContext())
        while (mapActionsQueue.isNotEmpty()) {
            val action = mapActionsQueue.poll()
            action.invoke(map)
        }
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun bindTo(model: ViewModel) {
        // The whole binding is deferred until a map exists; the nested calls below then run
        // immediately.
        executeOnMapReady { map ->
            when (model) {
                is ViewModel.CameraPosition -> {
                    // initialCameraPosition is never cleared, so every CameraPosition model moves
                    // back to the restored camera.
                    initialCameraPosition?.let {
                        executeOnMapReady { map ->
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(it))
                        }
                    } ?: executeOnMapReady { map ->
                        if (openSource == LocationPickerOpenSource.SORT) {
                            // For SORT, the bounds are fitted to the whole map view with zero
                            // padding.
                            map.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    model.bounds,
                                    0
                                )
                            )
                        } else {
                            // Posting waits for outerCircle to be laid out so its width and height
                            // are real. The bounds are then fitted into a box of the circle's
                            // size; for example, a 600×600 px circle fits the bounds into a
                            // centered 600×600 px area.
                            view!!.findViewById<View>(R.id.outerCircle).post {
                                map.moveCamera(
                                    CameraUpdateFactory.newLatLngBounds(
                                        model.bounds,
                                        outerCircle.width,
                                        outerCircle.height,
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
                is ViewModel.MapItems -> {
                    // Diff example: rendered {A, B}, new {B, C, D}. itemsToAdd becomes [C, D]; A
                    // is gone, so its marker is swapped to C, leaving [D]; D gets a new marker;
                    // nothing is removed.
                    val items = model.items
                    val itemsToAdd = LinkedList<MapItem>()
                    items.forEach { item ->
                        if (!renderer.renderedItems.keys.contains(item)) {
                            itemsToAdd.add(item)
                        }
                    }
                    // Markers of items that are gone are moved to new items first, the rest are removed
                    val itemsToRemove = LinkedList<MapItem>()
                    val itemsToSwap = LinkedList<Pair<MapItem, MapItem>>()
                    renderer.renderedItems.keys.forEach { item ->
                        if (!items.contains(item)) {
                            if (itemsToAdd.isEmpty()) {
                                itemsToRemove.add(item)
                            } else {
                                // remove() takes from the head, so gone items pair with new items
                                // in list order.
                                itemsToSwap.add(item to itemsToAdd.remove())
                            }
                        }
                    }
                    // If addMarker returns null, the item is not recorded, so the next diff treats
                    // it as new again.
                    itemsToAdd.forEach { item ->
                        renderer.map.addMarker(
                            MarkerOptions()
                                .position(item.position)
                                .anchor(0.5f, 0.5f)
                                .icon(renderer.iconGenerator(item))
                        )?.let { renderer.renderedItems[item] = it }
                    }
                    itemsToRemove.forEach { item ->
                        renderer.renderedItems.remove(item)?.remove()
                    }
                    // Removing then re-putting re-keys the same marker under the new item after
                    // moving it.
                    itemsToSwap.forEach { (oldItem, newItem) ->
                        renderer.renderedItems.remove(oldItem)?.apply {
                            position = newItem.position
                            renderer.renderedItems[newItem] = this
                        }
                    }
                }
                is ViewModel.RadiusLabel -> {
                    view!!.findViewById<TextView>(R.id.radiusLabel).text =
                        getString(R.string.hl_up_to_num, model.radius)
                }
                is ViewModel.FilteredHotelsCount -> {
                    // SORT always enables the button regardless of the count; FILTERS disables it
                    // at zero.
                    if (openSource == LocationPickerOpenSource.SORT) {
                        view!!.findViewById<AppCompatButton>(R.id.applyBtn).apply {
                            text = getString(R.string.hl_apply)
                            isEnabled = true
                        }
                    } else if (model.numHotels == 0) {
                        view!!.findViewById<AppCompatButton>(R.id.applyBtn).apply {
                            text = getString(R.string.hl_no_hotels)
                            isEnabled = false
                        }
                    } else {
                        view!!.findViewById<AppCompatButton>(R.id.applyBtn).apply {
                            // For numHotels = 3, the plural string chosen for quantity 3 is
                            // inserted into the select-hotels format.
                            text = getString(
                                R.string.hl_select_hotels_format,
                                resources.getQuantityString(
                                    R.plurals.hl_hotel_num,
                                    model.numHotels,
                                    model.numHotels
                                )
                            )
                            isEnabled = true
                        }
                    }
                }
            }
        }
    }

    // Reads the map field once; when it is null, the action waits for onMapReady.
    private fun executeOnMapReady(f: (JetMap) -> Unit) {
        val map = this.map
        if (map == null) {
            mapActionsQueue.add(f)
        } else {
            f.invoke(map)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is null on first creation, so the presenter's bounds are used.
        initialCameraPosition = savedInstanceState?.getParcelable(EXTRA_CAMERA_POSITION)
        return inflater.inflate(R.layout.hl_fragment_filters_location_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setMapView(view.findViewById(R.id.jetMapView))
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.outerCircle).apply {
            // Tints the circle background with the accent color at about 15% alpha. Shape,
            // gradient and color drawables are recolored in place; any other drawable is left
            // unchanged.
            background = with(background) {
                val circleColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(requireContext(), R.color.hl_accent),
                    TRANSPARENCY_THRESHOLD
                )
                if (this is ShapeDrawable) {
                    apply { paint.color = circleColor }
                } else if (this is GradientDrawable) {
                    apply { setColor(circleColor) }
                } else if (this is ColorDrawable) {
                    apply { color = circleColor }
                } else this
            }
        }
        // First visibility pass; the controls stay hidden until both the availability flag and the
        // map are set.
        setUpMapDependentUi()
        requireView().findViewById<AppCompatButton>(R.id.applyBtn)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActions.accept(ViewAction.OnApplyButtonClick)
                }
            })
        executeOnMapReady { map ->
            // Distance in meters from the map center to the left edge of the circle
            fun calculateCircleRadius(projection: Projection): Float {
                // Both Locations share the center latitude. Only the longitude differs, taken at
                // the circle's left edge and vertical midpoint, so distanceTo gives a horizontal
                // radius in meters.
                val center = projection.visibleRegion.latLngBounds.center
                return Location("center").apply {
                    latitude = center.latitude
                    longitude = center.longitude
                }.distanceTo(Location("middle_left").apply {
                    val left = outerCircle.left
                    val pixelOnMap = Point(
                        left,
                        (outerCircle.top + outerCircle.bottom) / 2
                    )
                    latitude = center.latitude
                    longitude = projection.fromScreenLocation(pixelOnMap).longitude
                })
            }
            run {
                // Render the marker view into a bitmap once and use it for every item
                val parent = FrameLayout(requireContext())
                // A detached FrameLayout serves only as the inflation parent.
                val itemView = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_filters_location_picker_item_view, parent, false) as LocationPickerItemView
                // UNSPECIFIED lets the view take its natural size, and layout must run before draw
                // so the children have positions.
                itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val bitmap = Bitmap.createBitmap(
                    itemView.measuredWidth,
                    itemView.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
                itemView.draw(canvas)
                val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                // The icon generator ignores the item and returns the one shared icon.
                renderer = LocationPickerItemRenderer<MapItem>({ markerIcon }, map)
            }
            // The renderer and map now exist, so the controls can be shown.
            setUpMapDependentUi()
            map.setDefaultUiMode()
            // When the camera changes, the radius, visible bounds and zoom are sent; while moving,
            // only the radius is sent.
            map.setOnCameraChangeListener {
                val projection = map.projection
                val zoom = map.cameraPosition.zoom
                viewActions.accept(
                    ViewAction.OnCameraChange(
                        calculateCircleRadius(projection),
                        projection.visibleRegion.latLngBounds,
                        zoom
                    )
                )
            }
            map.setOnCameraMoveListener {
                viewActions.accept(ViewAction.OnCameraMove(calculateCircleRadius(map.projection)))
            }
        }

        // The when expression covers both open sources, so a title is always chosen.
        view.findViewById<TextView>(R.id.title).text = getString(
            when (openSource) {
                LocationPickerOpenSource.FILTERS -> R.string.hl_filters_select_on_map
                LocationPickerOpenSource.SORT -> R.string.hl_location_chooser_title
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved if the map is missing. A target of exactly (0, 0) is treated as unset
        // and skipped; a nonzero latitude or longitude is enough to save it.
        map?.let {
            val cameraPosition =
                it.cameraPosition.let { cameraPosition ->
                    if (cameraPosition.target.latitude != 0.0 || cameraPosition.target.longitude != 0.0) {
                        cameraPosition
                    } else {
                        null
                    }
                }
            cameraPosition?.let {
                outState.putParcelable(EXTRA_CAMERA_POSITION, it)
            }
        }
    }

    private fun setUpMapDependentUi() {
        // Both the availability flag and an actual map are required.
        val isUiAvailable = isMapAvailable && map != null
        view!!.findViewById<AppCompatButton>(R.id.applyBtn).apply {
            visibility = if (isUiAvailable) View.VISIBLE else View.GONE
        }
        view!!.findViewById<Group>(R.id.circleGroup).apply {
            // Only FILTERS shows the circle and only SORT shows the location icon, while the apply
            // button is shown for either.
            visibility = if (isUiAvailable && openSource == LocationPickerOpenSource.FILTERS) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        view!!.findViewById<View>(R.id.locationIcon).apply {
            visibility = if (isUiAvailable && openSource == LocationPickerOpenSource.SORT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private companion object {
        const val EXTRA_CAMERA_POSITION = "saved_camera_position"
        /**
         * 255 × 0.15 = 38.25, which truncates to an alpha of 38 out of 255.
         */
        const val TRANSPARENCY_THRESHOLD = (255 * 0.15).toInt()
    }
}
