/*
 * Fills Fresco's disk cache ahead of time with logos for a fixed list of gate ids.
 * prefetchMainGatesLogos runs at most once per instance. It picks the logo gravity from the layout
 * direction and hands the loop over ids to one background-priority thread. Logo sizes are read
 * lazily from dimension resources.
 */
package com.calbelor.gates

import android.content.res.Resources
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.PriorityThreadFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider
import com.ixdelia.utils.DeviceInfo
import java.util.concurrent.Executors

class GatesLogosPrefetcher(resources: Resources, private val deviceInfo: DeviceInfo) {

    /**
     * Requests are issued in this order.
     */
    val mainGatesIds = arrayOf(2, 1, 37, 29, 55, 1005, 97, 1006, 92, 1007, 39, 1008,
        1009, 1010, 1011, 1012, 1013, 1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021)

    private val gateLogoWidth by lazy { resources.getDimensionPixelSize(R.dimen.hl_gate_logo_width) }
    private val gateLogoHeight by lazy { resources.getDimensionPixelSize(R.dimen.hl_gate_logo_height) }

    /**
     * One background-priority thread runs the loop, so the caller's thread never builds the
     * requests.
     */
    private val backgroundExecutor by lazy {
        Executors.newFixedThreadPool(1, PriorityThreadFactory(THREAD_PRIORITY_BACKGROUND, "PriorityThreadFactory", true))
    }
    private var done: Boolean = false

    /**
     * Puts the main agencies' logos into the image disk cache, once per prefetcher, on the
     * background thread.
     */
    fun prefetchMainGatesLogos() {
        if (done) return
        // The flag is set before any work is scheduled, so a second call returns at once even
        // while the loop is still running. Nothing resets it.
        done = true
        // RTL layouts get EAST and all others get WEST.
        val gravity = if (deviceInfo.isRtl) ImageUrlProvider.Gravity.EAST else ImageUrlProvider.Gravity.WEST
        backgroundExecutor.execute {
            mainGatesIds.forEach { gateId ->
                val url = ImageUrlProvider.gateLogoImage(gateId, gateLogoWidth, gateLogoHeight, gravity)
                Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null)
            }
        }
    }
}
