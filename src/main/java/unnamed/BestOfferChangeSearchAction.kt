/*
 * Click handler for a BestOfferView: variants 0, 1 and 2 all push the same OnChangeSearchParams
 * action into bestOfferActions and ignore the clicked view, while any other variant throws
 * NullPointerException.
 */
package unnamed

import android.view.View

import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView

import kotlin.jvm.internal.Lambda

class BestOfferChangeSearchAction(private val variant: Int, private val capture: Any) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(it: View) {
        when (variant) {

            0, 1, 2 -> {
                capture as BestOfferView
                capture.bestOfferActions.accept(BestOfferView.Actions.OnChangeSearchParams)
            }

            else -> throw NullPointerException()
        }
    }
}
