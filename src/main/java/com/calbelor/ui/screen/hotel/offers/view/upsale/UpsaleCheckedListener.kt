/*
 * On each toggle, pushes its bound model to the view's relay; the new checked flag is ignored.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

internal class UpsaleCheckedListener(
    private val view: UpsaleView,
    private val model: UpsaleModel
) : ((Boolean) -> Unit) {
    override fun invoke(isChecked: Boolean) {
        view.checkedChangesStream.accept(model)
    }
}
