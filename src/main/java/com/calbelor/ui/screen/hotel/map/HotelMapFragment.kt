/*
 * Shows a hotel's location on a map together with points of interest, acting as the MVP view:
 * presenter models come in through bindTo, showPoiZone and showUserLocation, and button, marker,
 * menu and dismiss events go out as actions on eventStream. Map work goes through
 * executeOnMapReady, which either runs a lambda at once or queues it until onMapReady drains the
 * queue, so the presenter may bind before the map exists. The renderer is created inside the first
 * action queued in onViewCreated, and later actions rely on that. The last bound model is kept for
 * the location camera and the route menu item.
 */
package com.calbelor.ui.screen.hotel.map

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.PoiZone
import com.calbelor.core.location.kotlin.simpleDistanceTo
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.search.map.rendering.annotation.AnnotationProvider
import com.calbelor.ui.screen.search.map.rendering.annotation.ViewPool
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.hotel.hasLocationPermission
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.calbelor.utils.kotlin.toLatLng
import com.calbelor.utils.setDetailedMapStyle
import com.ixdelia.maps.utils.toLatLng
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.AppsOnDevice
import com.ixdelia.utils.BuildInfo

import io.reactivex.Observable

import java.util.LinkedList

/**
 * Limit for the value returned by simpleDistanceTo in showUserLocation: at or below it the camera
 * fits bounds sized by that distance, above it the camera just zooms to the user at level 5.
 */
private const val MAX_BOUNDS_DISTANCE = 1_000_000
/**
 * Package looked up in onPrepareOptionsMenu to decide whether the route item is offered.
 */
private const val GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps"

class HotelMapFragment : BaseMapMvpFragment(), HotelMapView {

	lateinit var initialComponent: HotelMapComponent
	private lateinit var annotationProvider: AnnotationProvider

	/**
	 * The factory lambda reads initialComponent, so that field must be assigned before component
	 * is first touched in createPresenter or onViewCreated; later reads go through the
	 * NonConfigurationInstanceHolder view model.
	 */
	val component: HotelMapComponent by NonConfigurationInstanceLazy({ initialComponent }, viewModels<NonConfigurationInstanceHolder>())

	private lateinit var renderer: HotelMapRenderer

	/**
	 * Null until the first bindTo; while null, showUserLocation skips the camera move and the
	 * route item sends nothing.
	 */
	private var model: HotelMapViewModel? = null

	override val eventStream = PublishRelay.create<HotelMapView.Action>()
	// Actions requested before the map is ready, run in onMapReady
	private val mapActionsQueue = LinkedList<(JetMap) -> Unit>()
	/**
	 * Padding for the user-to-hotel bounds in showUserLocation.
	 */
	private val mapBoundsPadding: Int by lazy { resources.getDimensionPixelOffset(R.dimen.hl_map_poi_bounds_padding) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Map and overlay start invisible; bindTo shows the map and fades the overlay in, so
		// nothing appears before the first model.
		setMapView(requireView().findViewById<JetMapView>(R.id.map))
		requireView().findViewById<JetMapView>(R.id.map).visibility = View.INVISIBLE

		requireView().findViewById<MapOverlay>(R.id.overlay).visibility = View.INVISIBLE

		super.onViewCreated(view, savedInstanceState)
		component.router().onActivityCreated(requireActivity())

		annotationProvider = AnnotationProvider(ViewPool(requireView().findViewById<MapOverlay>(R.id.overlay).context))

		// Queued first, so because the queue is first-in first-out, every action queued later
		// (bindTo, showPoiZone) finds renderer already created.
		executeOnMapReady {
			it.uiSettings.apply {
				setMyLocationButtonEnabled(false)
				setCompassEnabled(true)
				setMapToolbarEnabled(false)
				original.isIndoorLevelPickerEnabled = false
			}

			renderer = HotelMapRenderer(
					map = it,
					overlay = requireView().findViewById(R.id.overlay),
					annotationProvider = annotationProvider,
					initialShowAllPois = component.initialData().showAllPois
			)

			// The my-location layer is switched on here only with permission; showUserLocation
			// switches it on later if permission arrives afterwards.
			if (context.hasLocationPermission()) {
				it.isMyLocationEnabled = true
			}

			requireView().findViewById<CardView>(R.id.mapBtnContainer).visibility = if (isMapAvailable) View.VISIBLE else View.GONE
			requireView().findViewById<AppCompatImageButton>(R.id.poiZoneBtn).setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					eventStream.accept(HotelMapView.Action.OnPoiZoneClick)
				}
			})
			requireView().findViewById<AppCompatImageButton>(R.id.locationBtn).setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					eventStream.accept(HotelMapView.Action.OnMyLocationClick)
				}
			})
			// The lambda reads the projection on each call, so the overlay always places views
			// against the current camera.
			requireView().findViewById<MapOverlay>(R.id.overlay).projectionProvider = { it.projection }
			// Any camera move drops the selected overlay view and reports an unselect, the same as
			// the card's close button below.
			requireView().findViewById<MapOverlay>(R.id.overlay).cameraMoveListener = {
				requireView().findViewById<MapOverlay>(R.id.overlay).detachMarker()
				eventStream.accept(HotelMapView.Action.OnUnselectItem)
			}
			// Clicked markers are matched to items by title and position, not by marker identity;
			// a click that matches no item emits nothing, and the listener returns true in every
			// case.
			it.setOnMarkerClickListener {
				val item = renderer.rendered.keys.firstOrNull { item ->
					renderer.rendered[item]?.title == it?.title && renderer.rendered[item]?.position == it?.position
				}
				item?.let { m -> eventStream.accept(HotelMapView.Action.OnItemClick(m)) }
				true
			}
		}

		requireView().findViewById<PoiInfoMapView>(R.id.poiInfoView).closeClickListener = {
			requireView().findViewById<MapOverlay>(R.id.overlay).detachMarker()
			eventStream.accept(HotelMapView.Action.OnUnselectItem)
		}
	}

	/**
	 * The zone draws once the map is ready, but the zone button shows at once.
	 */
	override fun showPoiZone(poiZone: PoiZone) {
		executeOnMapReady {
			renderer.poiZoneRenderer.render(poiZone)
		}

		requireView().findViewById<Group>(R.id.poiZoneBtnContainer).visibility = View.VISIBLE
	}

	/**
	 * Does nothing while the map is null; when the model is missing, only the my-location layer
	 * may be switched on.
	 */
	override fun showUserLocation(userLocation: Location) {
		map?.let { map ->
			if (!map.isMyLocationEnabled && context.hasLocationPermission()) {
				map.isMyLocationEnabled = true
			}

			val hotelLocation = model?.hotelLocation ?: return@let
			val distance = userLocation.simpleDistanceTo(hotelLocation)
			if (distance <= MAX_BOUNDS_DISTANCE) {
				map.animateCamera(CameraUpdateFactory.newLatLngBounds(userLocation.toLatLng().toBoundsWithRadius(distance), mapBoundsPadding))
			} else {
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation.toLatLng(), 5f))
			}
		}
	}

	override fun showUserLocationUnavailable() {
		context?.let {
			Toast.makeText(it.applicationContext, it.getString(R.string.hl_user_location_unavailable), Toast.LENGTH_SHORT).show()
		}
	}

	override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
		// After the dialog is dismissed, opens this app's details screen in system settings so the
		// user can grant location.
		Dialogs.showLocationPermissionDialog(requireActivity(), buildInfo, dismissListener = OnDismissDialogListener {
			startActivity(Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
					Uri.fromParts("package", requireContext().packageName, null)
			))
		})
	}

	/**
	 * Queued actions run in the order they were added, after the map style is applied.
	 */
	override fun onMapReady(map: JetMap) {
		super.onMapReady(map)
		map.setDetailedMapStyle(requireContext())

		while (mapActionsQueue.isNotEmpty()) {
			mapActionsQueue.poll().invoke(map)
		}
	}

	/**
	 * Diffs the model against renderer.rendered by MapItem equality: with rendered {A, B} and
	 * model {B, C}, C gets a new marker, A's marker is removed and B is left untouched.
	 */
	override fun bindTo(model: HotelMapViewModel) {
		executeOnMapReady {
			renderer.run {
				val newRenderItems = mutableListOf<HotelMapView.MapItem>()
				newRenderItems.addAll(model.mapItems.subtract(rendered.keys))
				newRenderItems.forEach {
					val options = MarkerOptions().also { mo ->
						(annotationProvider.createItemAnnotation(it, model.searchByPoint) as CustomizableAnnotation).attachTo(mo)
					}
					// When addMarker yields null the item is not recorded, so the next bindTo
					// tries it again.
					rendered[it] = map.addMarker(options) ?: return@forEach
				}

				// The stale items are copied out before removal so rendered is not changed while
				// the difference is walked.
				val oldRenderItems = mutableListOf<HotelMapView.MapItem>()
				oldRenderItems.addAll(rendered.keys.subtract(model.mapItems))
				oldRenderItems.forEach {
					rendered.remove(it)?.remove()
				}

				// The selected item is found by key rather than equality; a missing marker or view
				// returns from the whole action, skipping the camera code and leaving isInitial
				// unchanged.
				val selectedItem = model.selectedItem
				if (selectedItem is HotelMapView.SelectedItem.Item) {
					val newItem = rendered.keys.firstOrNull { item -> item.key == selectedItem.mapItem.key }
					val marker = newItem?.let { rendered[it] } ?: return@executeOnMapReady
					val view = (annotationProvider.createItemAnnotation(selectedItem.mapItem, model.searchByPoint) as ViewBasedAnnotation).createView()
							?: return@executeOnMapReady
					overlay.attachMarker(MapOverlay.OverlayMarker(marker, HotelMapView.SelectedItem.Item(selectedItem.mapItem), view))
				}

				// Only the first completed bind with nothing selected frames the camera; later
				// binds only follow a selection.
				if (isInitial && model.selectedItem is HotelMapView.SelectedItem.None) {
					if (initialShowAllPois) {
						val builder = LatLngBounds.Builder()

						val mapItems = model.mapItems
						val cityCenter = mapItems.cityCenter()
						val hotelLocation = mapItems.hotelLocation()

						// Midpoint of city center and hotel, e.g. (50, 10) and (52, 14) give (51,
						// 12).
						val centerResult: Coordinates = Coordinates((cityCenter.latitude + hotelLocation.latitude) / 2, (cityCenter.longitude + hotelLocation.longitude) / 2)

						// Extreme POIs mirrored around the midpoint keep the city center and the hotel in the middle of the bounds
						val extremePois = arrayListOf<Coordinates>()
						// maxBy and minBy return null on an empty list, so no extreme point is
						// added then.
						mapItems.maxBy { it.position.latitude }?.let { extremePois.add(it.position.reflectRelativeTo(centerResult)) }
						mapItems.maxBy { it.position.longitude }?.let { extremePois.add(it.position.reflectRelativeTo(centerResult)) }
						mapItems.minBy { it.position.latitude }?.let { extremePois.add(it.position.reflectRelativeTo(centerResult)) }
						mapItems.minBy { it.position.longitude }?.let { extremePois.add(it.position.reflectRelativeTo(centerResult)) }

						mapItems.asSequence().map { it.position }.plus(extremePois).forEach { builder.include(it.toLatLng()) }

						builder.include(cityCenter.toLatLng())
						builder.include(hotelLocation.toLatLng())

						// 32 dp of padding so edge markers are not clipped.
						map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), overlay.context.dpToPx(32)))
					} else {
						val builder = LatLngBounds.Builder()
						val mapItems = model.mapItems
						builder.include(mapItems.cityCenter().toLatLng())
						builder.include(mapItems.hotelLocation().toLatLng())
						// Bounds with zero padding set the center between city center and hotel;
						// the fixed zoom 12 that follows replaces whatever zoom the bounds chose.
						map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
						map.moveCamera(CameraUpdateFactory.zoomTo(12f))
					}
				} else {
					(model.selectedItem as? HotelMapView.SelectedItem.Item)?.mapItem?.position?.let { position ->
						val target = position.toLatLng()

						// Zooms in to 15 on a selection only when further out; a closer zoom is
						// kept and the camera just pans.
						if (map.cameraPosition.zoom < 15f) {
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15f))
						} else {
							map.moveCamera(CameraUpdateFactory.newLatLng(target))
						}
					}
				}

				// Cleared here, so only the first bind that reaches this point counts as initial.
				isInitial = false
			}
		}
		// Stored outside the queued action, so showUserLocation and the route item see the model
		// even before the map is ready.
		this.model = model

		requireView().findViewById<TextView>(R.id.title).text = model.hotelName

		requireView().findViewById<JetMapView>(R.id.map).isVisible = true
		if (model.selectedItem is HotelMapView.SelectedItem.Item) {
			requireView().findViewById<PoiInfoMapView>(R.id.poiInfoView).bindTo(model.selectedItem.mapItem)
			requireView().findViewById<PoiInfoMapView>(R.id.poiInfoView).isVisible = true
		} else {
			requireView().findViewById<PoiInfoMapView>(R.id.poiInfoView).isVisible = false
		}

		with(requireView().findViewById<MapOverlay>(R.id.overlay)) {
			// Fades in only when hidden or partly transparent, so repeated binds do not restart
			// the animation; setListener(null) drops any listener left from an earlier animation
			// on this view.
			if (!isVisible || alpha < 1f) {
				isVisible = true
				animate().alpha(1f).setDuration(200L).setListener(null)
			}
		}
	}

	override fun createPresenter(): MvpPresenter<*> {
		return component.presenter()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.hl_fragment_map_poi, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		component.router().onActivityDestroyed()
	}

	/**
	 * Runs the action at once when the map exists, otherwise queues it for onMapReady.
	 */
	fun executeOnMapReady(action: (JetMap) -> Unit) {
		map.let {
			if (it == null) {
				mapActionsQueue.add(action)
			} else {
				action(it)
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.hl_hotel_map_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		val context = context ?: return
		// The route item shows only when Google Maps is installed on the device.
		menu.findItem(R.id.route).isVisible = AppsOnDevice.isInstalled(context, GOOGLE_MAPS_PACKAGE_NAME)
	}

	/**
	 * Returns true for every item, including ones other than route.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.route) {
			model?.let { eventStream.accept(HotelMapView.Action.OnNavigationClick(it.hotelLocation)) }
		}
		return true
	}
}
