/*
 * A location button that asks for fine location permission on each click, then looks up the last
 * location and passes it to locationListener. While the lookup runs, the button fades out and a
 * progress indicator takes its place. When the lookup ends, the indicator shrinks away and the
 * button grows back. If permission is denied without rationale, the same way before and after the
 * request, a dialog offers the app settings. The click chain is built in onAttachedToWindow and
 * disposed on detach, so it only lives while the view is attached.
 */
package com.calbelor.ui.view

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.view.circularprogressbar.CircularProgressBar
import com.calbelor.ui.view.hotel.activityFrom
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionsDeniedException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class CurrentLocationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * It is called once for each successful lookup; the default ignores the location.
     */
    var locationListener: (Location) -> Unit = {}

    private val mrButler: MrButler = ApplicationComponent.instance.mrButler()
    private val locationProvider: LastKnownLocationProvider = CoreLocationComponent.instance.lastKnownLocationProvider()
    /**
     * This is kept so that reattaching and detaching can dispose the running chain, together with
     * any lookup in progress.
     */
    private var locationSubscription: Disposable? = null

    private val findLocationBtn: View by lazy { findViewById<View>(R.id.gps) }
    private val activityIndicator: CircularProgressBar by lazy { findViewById<CircularProgressBar>(R.id.pb_gps) }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout editor preview skips runtime setup.
        if (isInEditMode) return

        activityIndicator.visibility = View.INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This disposes a chain left from an earlier attach, so that two click subscriptions never
        // run at once.
        locationSubscription?.takeIf { !it.isDisposed }?.dispose()
        // switchMapSingle disposes a lookup still running when a new click arrives, which runs its
        // doFinally. A denial or a failed lookup ends in an error, and retry resubscribes the
        // whole chain so that later clicks still work.
        locationSubscription = singleClicks()
            .switchMapSingle {
                val checkPermissionSingle = mrButler.checkSingle(ACCESS_FINE_LOCATION)
                val requestPermissionSingle = mrButler.requestSingle(ACCESS_FINE_LOCATION)
                // zip pairs the result from before the request with the result after it, so the
                // denial branch can compare them.
                Singles.zip(checkPermissionSingle, requestPermissionSingle)
                    .flatMap { (checkPermissionsResult, requestPermissionResult) ->
                        if (requestPermissionResult is PermissionDenied) {
                            // Denied without rationale both before and after the request: offer the app settings
                            val shouldNotShowNeverAskAgainDialog = !requestPermissionResult.shouldShowRequestPermissionRationale
                                && checkPermissionsResult == requestPermissionResult
                            // When a rationale may still be shown, no dialog appears, but the
                            // error below is still emitted.
                            if (shouldNotShowNeverAskAgainDialog) {
                                Dialogs.showLocationPermissionDialog(
                                    activityFrom(context) as FragmentActivity,
                                    ApplicationComponent.instance.buildInfo(),
                                    openSettingsListener = OnDismissDialogListener {
                                        with(context) {
                                            // The URI takes the form package:<packageName>, which
                                            // opens this app's page in the system settings, where
                                            // the permission can be granted.
                                            val appSettingsIntent = Intent().setAction(ACTION_APPLICATION_DETAILS_SETTINGS)
                                                .setData(Uri.fromParts("package", packageName, null))
                                            startActivity(appSettingsIntent)
                                        }
                                    }
                                )
                            }
                            // Both denial paths end here without calling locationListener; retry
                            // then restarts the chain.
                            Single.error(
                                PermissionsDeniedException("Denied permission $ACCESS_FINE_LOCATION")
                            )
                        } else {
                            locationProvider.observeLastLocation(true)
                                .toSingle()
                                .doOnSuccess { location ->
                                    locationListener(location)
                                }
                                .doOnError { throwable ->
                                    Timber.w(throwable, "Failed to request location")
                                    // The application context is used because the toast can
                                    // outlive the view.
                                    Toast.makeText(
                                        context.applicationContext,
                                        context.getString(R.string.hl_error_find_location),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                .doOnSubscribe {
                                    // A fade-out left by a lookup that a new click disposed is
                                    // cancelled first, or it would hide the indicator again.
                                    activityIndicator.animate().cancel()
                                    // The button fades out over 100 ms and is hidden only when the
                                    // fade ends. This listener stays on the button's animator
                                    // until doFinally replaces it.
                                    findLocationBtn.animate()
                                        .alpha(0f)
                                        .setDuration(100)
                                        .setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                findLocationBtn.visibility = View.INVISIBLE
                                            }
                                        })
                                    // Only visibility and alpha are set here. The scale is
                                    // restored in the indicator's fade-out end callback, which
                                    // also runs when the cancel above stops that fade.
                                    activityIndicator.apply {
                                        visibility = View.VISIBLE
                                        alpha = 1f
                                        reset()
                                    }
                                }
                                .doFinally {
                                    // doFinally runs on success, on error and on dispose.
                                    // Cancelling the button's fade fires its end callback, which
                                    // hides the button, before the button is made visible below.
                                    findLocationBtn.animate().cancel()
                                    // The indicator fades and shrinks to zero over 300 ms. Its end
                                    // callback hides it and puts its scale back to 1 for the next
                                    // lookup.
                                    activityIndicator.animate()
                                        .alpha(0f)
                                        .scaleX(0.0f)
                                        .scaleY(0.0f)
                                        .setDuration(300)
                                        .setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                activityIndicator.visibility = View.INVISIBLE
                                                activityIndicator.scaleX = 1.0f
                                                activityIndicator.scaleY = 1.0f
                                            }
                                        })
                                    // The button grows from scale 0 back to full size over 300 ms.
                                    // setListener(null) removes the fade-out listener, which would
                                    // otherwise hide the button when this animation ends.
                                    findLocationBtn.apply {
                                        visibility = View.VISIBLE
                                        scaleX = 0.0f
                                        scaleY = 0.0f
                                    }.animate()
                                        .alpha(1f)
                                        .setDuration(300)
                                        .setListener(null)
                                        .scaleX(1.0f)
                                        .scaleY(1.0f)
                                }
                        }
                    }
            }
            .retry()
            .subscribeBy()
    }

    override fun onDetachedFromWindow() {
        // Disposing here runs doFinally for a lookup still in progress, before the view leaves the
        // window.
        locationSubscription?.takeIf { !it.isDisposed }?.dispose()

        super.onDetachedFromWindow()
    }
}
