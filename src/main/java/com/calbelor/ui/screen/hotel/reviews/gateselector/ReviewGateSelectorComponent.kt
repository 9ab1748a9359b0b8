/*
 * Declares the dependency contract for the gate selector: a Builder takes a DataModule carrying
 * InitialData, and build() yields the component that supplies the presenter.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel

interface ReviewGateSelectorComponent {

    fun presenter(): ReviewGateSelectorPresenter

    interface Builder
 {
        fun dataModule(module: DataModule): Builder

        fun build(): ReviewGateSelectorComponent
    }
    /**
     * Wraps the gate selector model the screen opens with.
     */
    data class InitialData(
        val data: DetailedReviewsModel.ViewModel.Item.GateSelector
    )

    class DataModule(@JvmField val initialData: InitialData)
}
