/*
 * Contract for ending the timing trace of a given metric.
 */
package cyvatix.common.performance

interface PerformanceTracker {

    fun stopTracing(metric: PerformanceMetric)
}
