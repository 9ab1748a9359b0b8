/*
 * A do-nothing tracker that also switches off Firebase Performance collection when it is
 * constructed.
 */
package cyvatix.common.performance

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance

class PerformanceTrackerStub(
    context: Context
) : PerformanceTracker {

    init {
        // Performance collection stays off while Firebase is initialized
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
        }
    }

    /**
     * Every metric is ignored and no trace is recorded.
     */
    override fun stopTracing(metric: PerformanceMetric) = Unit
}
