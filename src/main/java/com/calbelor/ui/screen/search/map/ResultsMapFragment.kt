/*
 * Shows search results on a map, turning presenter view models into camera moves, clustered and
 * unclustered markers, a selected-item overlay and a POI zone, and turning taps and camera changes
 * into ViewAction events on one relay. Map work goes through executeOnMapReady, which runs a block
 * at once when the map exists and otherwise queues it until onMapReady drains the queue in order.
 * The setup block from onViewCreated creates renderer and cameraController, so blocks that use
 * them rely on it having run first. The component that supplies the presenter is kept across
 * configuration changes through the holder delegate and the snapshot methods. The last camera
 * position goes into instance state and becomes the starting camera of the first full render.
 */
package com.calbelor.ui.screen.search.map

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.rendering.CameraController
import com.calbelor.ui.screen.search.map.rendering.ResultsMapRenderer
import com.calbelor.ui.screen.search.map.rendering.annotation.base.Annotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.CustomizableAnnotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.calbelor.ui.view.hotel.hasLocationPermission
import com.calbelor.utils.kotlin.getFloatDimension
import com.calbelor.utils.kotlin.latRad
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.calbelor.utils.kotlin.zoom
import com.calbelor.utils.setDetailedMapStyle
import com.ixdelia.maps.utils.setDefaultUiMode
import com.ixdelia.maps.clustering.projection.toPoint
import com.ixdelia.maps.clustering.projection.createBoundsFromSpan
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.BuildInfo

import io.reactivex.Observable

import java.util.LinkedList

import kotlin.math.min
import kotlin.math.pow

import kotlinx.android.synthetic.main.hl_fragment_results_map.*

import timber.log.Timber

internal class ResultsMapFragment : BaseMapMvpFragment(), ResultsMapContract.View {
    /**
     * Keeps the component in a ViewModel-backed holder so it outlives configuration changes;
     * initialComponent is read lazily here, so it must be assigned before component is first read
     * or the lateinit access throws.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<ResultsMapComponent>(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )
    private val component: ResultsMapComponent by nonConfigurationInstanceDelegate
    /**
     * Camera position restored from instance state in onCreateView; passed into the camera
     * configuration and used only by the first full bind.
     */
    private var initialCameraPosition: CameraPosition? = null

    lateinit var initialComponent: ResultsMapComponent

    private lateinit var cameraController: CameraController
    private lateinit var renderer: ResultsMapRenderer

    /**
     * True until the first full model is rendered; the first render places the camera and attaches
     * the selection overlay without animation.
     */
    private var isInitialRender: Boolean = true
    /**
     * Blocks waiting for the map, run in FIFO order by onMapReady.
     */
    private val mapActionsQueue = LinkedList<JetMap.() -> Unit>()
    /**
     * A relay never terminates or errors and does not replay, so actions emitted while nothing is
     * subscribed are lost.
     */
    private val viewActionsStream = PublishRelay.create<ViewAction>()

    override fun viewActions(): Observable<ViewAction> {
        return viewActionsStream
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Replaces whatever the lazy delegate would produce, so the restored component and its
        // presenter are reused instead of initialComponent.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as ResultsMapComponent
    }

    override fun takeSnapshot(): Any? {
        return component
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            is ViewModel.FullModel -> executeOnMapReady {
                priceFilterContainer?.isVisible = model.priceFilterAvailable

                val generalView = model.generalView
                // Items are null only before the first full bind, so the camera is positioned
                // once; later binds leave the user's camera alone. Priority is the saved position,
                // then a circle of the given radius around the position, then bounds covering all
                // items and the position.
                if (cameraController.items == null) {
                    val initialPosition = cameraController.cameraConfiguration.initialPosition
                    when {
                        initialPosition != null ->
                            cameraController.map.moveCamera(CameraUpdateFactory.newCameraPosition(initialPosition))
                        generalView.radius > 0 -> cameraController.moveTo(
                            CameraUpdateFactory.newLatLngBounds(
                                generalView.position.toBoundsWithRadius(generalView.radius),
                                cameraController.cameraConfiguration.generalViewBoundsPadding
                            ),
                            !isInitialRender
                        )
                        else -> cameraController.moveTo(
                            CameraUpdateFactory.newLatLngBounds(
                                cameraController.createBounds(generalView.items, generalView.position),
                                cameraController.cameraConfiguration.generalViewBoundsPadding
                            ),
                            !isInitialRender
                        )
                    }
                }
                // Setting items here marks the initial placement as done and supplies the items
                // that moveCameraToShowUserLocation needs.
                cameraController.items = generalView.items

                val startTime = System.nanoTime()
                renderer.hotelsWithPriceClusterRenderer.render(model.hotelsWithPrice)
                renderer.hotelsWithoutPriceClusterRenderer.render(model.hotelsWithoutPrice)

                val itemRenderer = renderer.unclusteredItemRenderer
                (model.unclusteredItems subtract itemRenderer.renderedItems.keys).forEach { item ->
                    val annotation = itemRenderer.annotationProvider.createItemAnnotation(item)
                    val options = MarkerOptions().apply {
                        position(item.position)
                        icon(annotation.createBitmapDescriptor())
                        (annotation as? CustomizableAnnotation)?.attachTo(this)
                    }
                    itemRenderer.map.addMarker(options)?.let { itemRenderer.renderedItems[item] = it }
                }
                (itemRenderer.renderedItems.keys subtract model.unclusteredItems).forEach {
                    itemRenderer.renderedItems.remove(it)?.remove()
                }

                val selectedItem = model.selectedItem
                // Only view-based annotations get an overlay; other annotation types leave the
                // overlay unchanged.
                val attachSelectedView = { marker: Marker, annotation: Annotation ->
                    (annotation as? ViewBasedAnnotation)?.createView()?.let { view ->
                        val overlayMarker = MapOverlay.OverlayMarker(marker, selectedItem, view)
                        if (isInitialRender) {
                            renderer.overlay.attachMarkerInstantly(overlayMarker)
                        } else {
                            renderer.overlay.attachMarker(overlayMarker)
                        }
                    }
                }
                when (selectedItem) {
                    is ViewModel.SelectedItem.Cluster -> renderer.findMarker(selectedItem.data.first())?.let {
                        attachSelectedView(it, renderer.annotationProvider.createClusterAnnotation(selectedItem.data))
                    }
                    is ViewModel.SelectedItem.Item -> renderer.findMarker(selectedItem.data)?.let {
                        attachSelectedView(it, renderer.annotationProvider.createItemAnnotation(selectedItem.data))
                    }
                    is ViewModel.SelectedItem.None -> renderer.overlay.detachMarker()
                }
                Timber.tag("ResultsMapRenderer").d("render ${System.nanoTime() - startTime}ns")

                isInitialRender = false
            }
            is ViewModel.PoiZoneModel -> {
                // The button is shown at once, but the zone itself is drawn only once the map is
                // ready.
                poiZoneBtnContainer.visibility = View.VISIBLE
                executeOnMapReady {
                    renderer.poiZoneRenderer.render(model.poiZone)
                }
            }
        }
    }

    /**
     * Zooms in from one level above the current one and stops at the first level where at least
     * half of the cluster's items leave a span around the cluster position. The span halves with
     * each level: 150 / 2^zoom / 256 gives about 0.00057 at zoom 10. The camera is centred on the
     * first item, not on the cluster position.
     */
    override fun moveCameraToSplitCluster(cluster: Cluster<out ViewModel.MapItem>) {
        val position = cluster.items.first().position
        var zoom = cameraController.map.cameraPosition.zoom.toInt() + 1
        var targetZoom = cameraController.map.original.maxZoomLevel.toFloat()
        // Zoom in until half of the cluster items fall outside the span around the cluster position
        while (zoom <= cameraController.map.original.maxZoomLevel) {
            val span = 150 / 2.0.pow(zoom) / 256.0
            val bounds = cluster.position.toPoint().createBoundsFromSpan(span)
            // Integer division: a cluster of 5 gives 2, so the loop stops once two items are
            // outside. A cluster of 1 gives 0, which the pre-incremented count never equals, so it
            // ends at maxZoomLevel.
            val half = cluster.items.size / 2
            var outsideCount = 0
            // any() stops at the first item that brings the count up to half. If no level up to
            // maxZoomLevel reaches it, targetZoom stays at maxZoomLevel.
            if (cluster.items.any { !bounds.contains(it.position) && ++outsideCount == half }) {
                targetZoom = zoom.toFloat()
                break
            }
            zoom++
        }
        cameraController.moveTo(CameraUpdateFactory.newLatLngZoom(position, targetZoom), true)
    }

    override fun moveCameraToPosition(position: LatLng) {
        // Centres the camera on the point that sits attachedMarkerTopPadding pixels below the
        // position on screen. The position then appears that many pixels above centre, leaving
        // room for the attached overlay.
        val attachedMarkerTopPadding = cameraController.cameraConfiguration.attachedMarkerTopPadding
        val projection = cameraController.map.projection
        val point = checkNotNull(projection.toScreenLocation(position))
        val target = projection.fromScreenLocation(Point(point.x, point.y + attachedMarkerTopPadding))
        cameraController.moveTo(
            CameraUpdateFactory.newLatLng(target),
            cameraController.cameraConfiguration.shouldAnimate
        )
    }

    override fun setMyLocationButtonState(selected: Boolean) {
        locationBtn.isSelected = selected
    }

    @SuppressLint("MissingPermission")
    override fun moveCameraToShowUserLocation(position: LatLng, showOnMap: Boolean) {
        executeOnMapReady {
            // Needs a prior full bind to have set items; otherwise checkNotNull throws
            // IllegalStateException.
            val items = checkNotNull(cameraController.items)
            val bounds = cameraController.createBounds(items, position)
            val configuration = cameraController.cameraConfiguration
            val minZoomLevel = cameraController.map.original.minZoomLevel
            val maxZoomLevel = cameraController.map.original.maxZoomLevel

            // Computes the largest zoom at which the bounds of the items plus the user fit the
            // viewport, taking the smaller of the height-based and width-based zoom and clamping
            // it to the map's limits.
            val latFraction =
                (latRad(bounds.northeast.latitude) - latRad(bounds.southwest.latitude)) / Math.PI
            val lngDiff = bounds.northeast.longitude - bounds.southwest.longitude
            // A negative difference means the bounds cross the antimeridian. For example,
            // northeast -170 and southwest 170 give -340, corrected to 20, which is 20/360 of the
            // world width.
            val lngFraction = (if (lngDiff < 0) lngDiff + 360 else lngDiff) / 360
            val fitZoom = min(
                zoom(configuration.viewportHeight, 256, latFraction),
                zoom(configuration.viewportWidth, 256, lngFraction)
            )
            val zoomLevel = when {
                fitZoom > maxZoomLevel -> maxZoomLevel
                fitZoom < minZoomLevel -> minZoomLevel
                else -> fitZoom
            }

            // Below this zoom the bounds are too wide, so center on the user instead
            val minBoundsZoom = 5f
            val update = if (zoomLevel < minBoundsZoom) {
                CameraUpdateFactory.newLatLngZoom(position, minBoundsZoom)
            } else {
                CameraUpdateFactory.newLatLngBounds(bounds, configuration.userLocationBoundsPadding)
            }
            cameraController.map.moveCamera(update)

            // Turns on the location layer only when asked, not already on, and permission is
            // granted.
            if (showOnMap && !isMyLocationEnabled && context.hasLocationPermission()) {
                isMyLocationEnabled = true
            }
        }
    }

    override fun showLocationPermissionDialog(buildInfo: BuildInfo) {
        // Returns early when a dialog with this tag is already added, so repeated calls do not
        // stack dialogs.
        activity?.supportFragmentManager?.findFragmentByTag(REQUEST_LOCATION_TAG)
            ?.let { (it as? DialogFragment)?.takeIf { it.isAdded } }
            ?.let { return }
        Dialogs.showLocationPermissionDialog(
            requireActivity(),
            buildInfo,
            openSettingsListener = OnDismissDialogListener {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                // The settings button opens this app's system settings page.
                requireActivity().startActivity(intent)
            }
        )
    }

    override fun showUserLocationUnavailable() {
        // Does nothing while detached. The toast uses the application context rather than the
        // fragment's context.
        context?.let {
            val msg = it.getString(R.string.hl_user_location_unavailable)
            val appContext = it.applicationContext
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLocationChangedDialog() {
        // Same duplicate guard as the permission dialog, keyed by its own tag.
        activity?.supportFragmentManager?.findFragmentByTag(LOCATION_CHANGED_DIALOG_TAG)
            ?.let { (it as? DialogFragment)?.takeIf { it.isAdded } }
            ?.let { return }
        val activity = requireActivity()
        val dialogFactory = TwoButtonDialogFactory(activity)
        val okCloseListener = OnDismissDialogListener {
            // The restart button asks the presenter, through the relay, to restart the user
            // location search.
            viewActionsStream.accept(ViewAction.OnRestartUserLocationSearchClick)
        }
        val cancelCloseListener = OnDismissDialogListener()
        val dialogContent = TwoButtonDialogContent(
            title = R.string.hl_dialog_location_changed_title,
            message = R.string.hl_dialog_location_changed_message,
            firstBtnTxtId = R.string.hl_dialog_cancel,
            secondBtnTxtId = R.string.hl_dialog_location_changed_btn_restart,
            firstBtnClickListener = cancelCloseListener,
            secondBtnClickListener = okCloseListener
        )
        val dialog = dialogFactory.createDialog(dialogContent)
        // The listeners are created before the dialog they belong to, so the dialog is handed to
        // them after createDialog.
        cancelCloseListener.setDialog(dialog)
        okCloseListener.setDialog(dialog)
        val dialogFragment = AlertDialogFragment.create(dialog, onCancelListener = null)
        Dialogs.show(dialogFragment, activity.supportFragmentManager, LOCATION_CHANGED_DIALOG_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (snapshot as ResultsMapComponent?)?.let { restoreStateFromSnapshot(it) }
        initialCameraPosition = savedInstanceState?.getParcelable(KEY_CAMERA_POSITION)
        return inflater.inflate(R.layout.hl_fragment_results_map, container, false)
    }

    override fun onMapReady(map: JetMap) {
        // Applies the style, then drains every queued block in order. Each block receives the map
        // as its receiver.
        super.onMapReady(map)
        map.setDetailedMapStyle(requireContext())
        while (mapActionsQueue.isNotEmpty()) {
            mapActionsQueue.poll()?.invoke(map)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A camera target of exactly 0,0 is treated as no position and is not saved.
        map?.cameraPosition?.takeIf { it.target.latitude != .0 || it.target.longitude != .0 }?.let {
            outState.putParcelable(KEY_CAMERA_POSITION, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view is registered before the base onViewCreated runs.
        setMapView(jetMapView)
        super.onViewCreated(view, savedInstanceState)

        executeOnMapReady {
            renderer = ResultsMapRenderer(
                map = this,
                overlay = overlay
            )

            // Derives the paddings and viewport size for CameraController from the action bar
            // height, the status bar height and screen metrics. The action bar height falls back
            // to the material default dimension when the theme attribute does not resolve.
            val context = requireContext()
            val typedValue = TypedValue()
            val actionBarSize = if (context.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
            }
            context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
            // The system status bar dimension is looked up by name. An identifier of 0 means it
            // was not found, and the height is taken as 0.
            val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight =
                if (statusBarHeightId == 0) 0 else context.resources.getDimensionPixelSize(statusBarHeightId)

            val contentWidthPercent = requireContext().getFloatDimension(
                R.dimen.hl_results_content_width_percent
            )
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()

            val regularPadding = resources
                .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_top) + actionBarSize + statusBarHeight
            // The share of the screen width not covered by results content. For example, 0.6 on a
            // 1080 px wide screen gives 432 px.
            val splitPadding = ((1 - contentWidthPercent) * screenWidth).toInt()
            val generalViewPadding = resources
                .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_general_view)
            val userLocationPadding = resources
                .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_user_location)
            val attachedMarkerTopPadding = resources
                .getDimensionPixelSize(R.dimen.hl_results_map_bounds_padding_attached_marker_top)

            val configuration = CameraController.CameraConfiguration(
                regularPadding,
                splitPadding,
                0,
                attachedMarkerTopPadding,
                generalViewPadding,
                userLocationPadding,
                initialCameraPosition,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                true
            )

            cameraController = CameraController(
                map = this,
                cameraConfiguration = configuration,
                valueProvider = component.valueProvider()
            )

            // The overlay reads the projection lazily, so it always sees the current camera.
            overlay.projectionProvider = { projection }
            overlay.cameraMoveListener = {
                viewActionsStream.accept(ViewAction.OnCameraMove)
            }

            locationBtn.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.OnMyLocationClick)
                }
            })

            poiZoneBtn.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The component travels with the action so the handler has access to it.
                    viewActionsStream.accept(ViewAction.OnPoiZoneClick(component))
                }
            })

            setOnCameraChangeListener {
                viewActionsStream.accept(ViewAction.OnCameraChange(projection, cameraPosition.zoom))
            }
            // Resolves the tapped marker by checking priced clusters first, then unpriced
            // clusters, then unclustered items. The first match becomes the action.
            setOnMarkerClickListener { marker ->
                val result: ViewAction? =
                    renderer.determineClusterClickAction(
                        marker,
                        renderer.hotelsWithPriceClusterRenderer
                    )
                        ?: renderer.determineClusterClickAction(
                            marker,
                            renderer.hotelsWithoutPriceClusterRenderer
                        )
                        ?: renderer
                            .unclusteredItemRenderer
                            .renderedItems
                            .entries
                            .firstOrNull { it.value == marker }
                            ?.key
                            ?.also {
                                // POI and distance-target markers show their info window even when
                                // the action below is suppressed.
                                if (it is ViewModel.MapItem.Poi || it is ViewModel.MapItem.DistanceTarget) {
                                    marker.showInfoWindow()
                                }
                            }
                            ?.let { ViewAction.OnItemClick(it) }

                // A tap on the marker that already carries the overlay sends no action.
                val action =
                    if (renderer.overlay.attachedMarker?.marker == marker) null else result

                action?.let { viewActionsStream.accept(it) }
                // Returns true for every marker tap, including taps that match nothing.
                true
            }
            setOnMapClickListener { viewActionsStream.accept(ViewAction.OnMapClick) }
            setDefaultUiMode()
        }
    }

    private fun executeOnMapReady(action: JetMap.() -> Unit) {
        // The block returns Unit, so map?.action() is null only when the map is absent; only then
        // is the block queued instead of run.
        if (map?.action() == null) mapActionsQueue.add(action)
    }

    companion object {
        /**
         * Bundle key for the camera position written in onSaveInstanceState and read in
         * onCreateView.
         */
        private const val KEY_CAMERA_POSITION = "saved_camera_position"
        /**
         * Fragment tags used to detect a dialog that is already shown before adding another.
         */
        private const val LOCATION_CHANGED_DIALOG_TAG = "LOCATION_CHANGED_DIALOG_TAG"
        private const val REQUEST_LOCATION_TAG = "REQUEST_LOCATION_TAG"
    }
}
