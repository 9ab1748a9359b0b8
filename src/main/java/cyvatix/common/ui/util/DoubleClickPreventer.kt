/*
 * Decides whether a click comes too soon after the last accepted one, counted from a given
 * duration.
 */
package cyvatix.common.ui.util

import java.util.concurrent.TimeUnit

class DoubleClickPreventer(duration: Long, unit: TimeUnit) {

    private var lastClickTime = 0L

    private val skipDurationInMillis = unit.toMillis(duration)

    fun preventDoubleClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime

        return when {
            // Ignored clicks leave lastClickTime as it is, so the window runs from the last
            // accepted click. A negative elapsed time counts as outside the window.
            elapsedTime !in 0L..skipDurationInMillis -> {
                lastClickTime = currentClickTime
                false
            }
            else -> true
        }
    }
}
