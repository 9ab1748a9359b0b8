/*
 * Hosts a street-view panorama view as the fragment's whole content and forwards the fragment's
 * lifecycle callbacks to it. The view is built in onCreateView and stored, so every forwarding
 * call needs it to exist. panoramaView() throws before then and after onDestroyView. When the view
 * reports a panorama as available, the fragment requests it asynchronously and keeps it once it is
 * ready. Availability is checked again on each resume, and subclasses can react by overriding
 * onPanoramaAvailabilityChanged.
 */
package com.calbelor.ui.screen.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdelia.maps.JetStreetViewPanorama
import com.ixdelia.maps.JetStreetViewPanoramaView
import com.ixdelia.maps.OnStreetViewPanoramaReadyCallback
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter

open class StreetViewPanoramaFragment() : BaseMvpFragment<MvpView, BasePresenter<MvpView>, Any>(),
	OnStreetViewPanoramaReadyCallback {

	private var panoramaViewInstance: JetStreetViewPanoramaView? = null
	/**
	 * Throws IllegalArgumentException before onCreateView or after onDestroyView, because the
	 * stored view is null then.
	 */
	protected fun panoramaView(): JetStreetViewPanoramaView =
		panoramaViewInstance ?: throw IllegalArgumentException("PanoramaView not initialized")

	private var panoramaAvailable: Boolean = false
	protected val isPanoramaAvailable
		get() = panoramaAvailable

	private var panorama: JetStreetViewPanorama? = null

	override fun createPresenter() = BasePresenter<MvpView>()

	protected fun setPanoramaView(panoramaView: JetStreetViewPanoramaView) {
		this.panoramaViewInstance = panoramaView
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return JetStreetViewPanoramaView(checkNotNull(context)).also(this::setPanoramaView)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		panoramaView().onCreate(savedInstanceState)
		// Stores the first availability so that the check on resume reports only a real change.
		panoramaAvailable = panoramaView().isStreetViewPanoramaAvailable
		if (panoramaAvailable) {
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
		// Destroys the view before its reference is cleared, so panoramaView() still returns it
		// here and any later forwarding call throws until a new view is made.
		panoramaView().onDestroy()
		panoramaAvailable = false
		panoramaViewInstance = null
		panorama = null
	}

	override fun onLowMemory() {
		super.onLowMemory()
		panoramaView().onLowMemory()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Uses a safe call because state can be saved while no view is stored, for example after
		// onDestroyView has cleared it.
		panoramaViewInstance?.onSaveInstanceState(outState)
	}

	override fun onStreetViewPanoramaReady(panorama: JetStreetViewPanorama) {
		this.panorama = panorama
	}

	open fun onPanoramaAvailabilityChanged(available: Boolean) {
		if (available) {
			panoramaView().getStreetViewPanoramaAsync(this)
		} else {
			// Drops the held panorama, and a new one is requested only when availability turns
			// true again.
			panorama = null
		}
	}

	// Availability may change while the fragment is paused, so it is rechecked on resume.
	private fun observePanoramaAvailability() {
		val available = panoramaView().isStreetViewPanoramaAvailable
		// For example, available at creation but unavailable on resume: the field becomes false
		// and subclasses are told false once. Later resumes stay silent until it changes back.
		if (panoramaAvailable != available) {
			panoramaAvailable = available
			onPanoramaAvailabilityChanged(available)
		}
	}
}
