/*
 * Opens a picker overlay from a DistanceFilterPresenter, ignoring the Unit argument. Variant 0
 * opens a LocationPickerFragment and variant 1 a DistanceTargetPickerFragment. Each fragment is
 * marked as opened from FILTERS and then handed to the app router's openOverlay.
 */
package unnamed

import com.calbelor.ui.screen.filters.distance.DistanceFilterPresenter
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource

import kotlin.jvm.internal.Lambda

class DistanceFilterOpenAction(private val variant: Int, private val capture: Any) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        when (variant) {

            0 -> {
                capture as DistanceFilterPresenter
                val fragment = LocationPickerFragment()
                // The source is set before openOverlay, so the fragment already carries it when
                // the router receives it.
                fragment.openSource = LocationPickerOpenSource.FILTERS
                capture.router.appRouter.openOverlay(fragment)
            }

            1 -> {
                capture as DistanceFilterPresenter
                val fragment = DistanceTargetPickerFragment()
                fragment.openSource = DistanceTargetPickerOpenSource.FILTERS
                capture.router.appRouter.openOverlay(fragment)
            }

            else -> throw NullPointerException()
        }
    }
}
