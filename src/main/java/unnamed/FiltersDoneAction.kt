/*
 * Records how the filters screen was closed: variant 0 logs FLOATING_DONE and then navigates back,
 * while variant 1 only logs TOOLBAR_DONE and does no navigation itself.
 */
package unnamed

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.ui.screen.filters.FiltersPresenter

import kotlin.jvm.internal.Lambda

class FiltersDoneAction(private val variant: Int, private val capture: Any) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        when (variant) {

            0 -> {
                capture as FiltersPresenter
                // The closed type is recorded before back(), so it is in place when the screen
                // leaves.
                capture.analyticsInteractor.setClosedType(FiltersAnalytics.FilterClosedType.FLOATING_DONE)
                capture.router.appRouter.back()
            }

            1 -> {
                capture as FiltersPresenter
                capture.analyticsInteractor.setClosedType(FiltersAnalytics.FilterClosedType.TOOLBAR_DONE)
            }

            else -> throw NullPointerException()
        }
    }
}
