/*
 * The presenter hands each finished model to the screen through this contract.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import cyvatix.common.mvp.MvpView

interface SummarizedReviewsView : MvpView {
    fun bindTo(model: SummarizedReviewsModel)
}
