/*
 * Wraps a panorama view for subclasses, forwards fragment lifecycle calls to it, requests the
 * panorama asynchronously and tracks whether one is available. The view comes from onCreateView or
 * setPanoramaView and must exist before onViewCreated, onResume, onPause and onDestroyView,
 * because panoramaView() throws while it is null. Availability is checked on view creation and
 * rechecked on each resume, and a change triggers onPanoramaAvailabilityChanged.
 */
package com.calbelor.ui.screen.hotel.streetview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.fragment.BaseMvpFragment
import com.ixdelia.maps.JetStreetViewPanorama
import com.ixdelia.maps.JetStreetViewPanoramaView
import com.ixdelia.maps.OnStreetViewPanoramaReadyCallback
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter

open class StreetViewPanoramaFragment : BaseMvpFragment(),
    OnStreetViewPanoramaReadyCallback {

    /**
     * Only this class writes it: onViewCreated sets it, observePanoramaAvailability updates it and
     * onDestroyView clears it.
     */
    var isPanoramaAvailable: Boolean = false
        private set
    private var panoramaView: JetStreetViewPanoramaView? = null
    private var panorama: JetStreetViewPanorama? = null

    fun panoramaView(): JetStreetViewPanoramaView {
        return panoramaView ?: throw IllegalArgumentException("PanoramaView not initialized")
    }

    fun setPanoramaView(panoramaView: JetStreetViewPanoramaView) {
        this.panoramaView = panoramaView
    }

    override fun createPresenter() = BasePresenter<MvpView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A subclass that overrides this without calling super leaves the field null and must call
        // setPanoramaView itself.
        panoramaView = JetStreetViewPanoramaView(requireContext())
        return panoramaView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panoramaView().onCreate(savedInstanceState)
        isPanoramaAvailable = panoramaView().isStreetViewPanoramaAvailable()
        if (isPanoramaAvailable) {
            panoramaView().getStreetViewPanoramaAsync(this)
        }
    }

    override fun onResume() {
        super.onResume()
        panoramaView().onResume()
        observePanoramaAvailability()
    }

    override fun onPause() {
        super.onPause()
        panoramaView().onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        panoramaView().onDestroy()
        isPanoramaAvailable = false
        // After the references are cleared, lifecycle calls before the next onViewCreated hit the
        // exception in panoramaView().
        panoramaView = null
        panorama = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The safe call is needed because this can run while no view exists.
        panoramaView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        panoramaView?.onSaveInstanceState(outState)
    }

    override fun onStreetViewPanoramaReady(panorama: JetStreetViewPanorama) {
        this.panorama = panorama
    }

    open fun onPanoramaAvailabilityChanged(available: Boolean) {
        if (available) {
            panoramaView().getStreetViewPanoramaAsync(this)
        } else {
            panorama = null
        }
    }

    fun observePanoramaAvailability() {
        val isPanoramaAvailable = panoramaView().isStreetViewPanoramaAvailable()
        // It notifies only on a change, so if view creation found no panorama and a later resume
        // finds one, the panorama is requested then.
        if (this.isPanoramaAvailable != isPanoramaAvailable) {
            this.isPanoramaAvailable = isPanoramaAvailable
            onPanoramaAvailabilityChanged(isPanoramaAvailable)
        }
    }
}
