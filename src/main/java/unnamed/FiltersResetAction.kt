/*
 * Resets state on a FiltersPresenter's interactor: variant 0 resets only the filters, variant 1
 * resets the filters and then the sort, and any other variant throws NullPointerException.
 */
package unnamed

import com.calbelor.ui.screen.filters.FiltersPresenter

import kotlin.jvm.internal.Lambda

class FiltersResetAction(private val variant: Int, private val capture: Any) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        when (variant) {

            0 -> {
                capture as FiltersPresenter
                capture.interactor.filters.reset()
            }

            1 -> {
                capture as FiltersPresenter
                capture.interactor.filters.reset()
                capture.interactor.sort.reset()
            }

            else -> throw NullPointerException()
        }
    }
}
