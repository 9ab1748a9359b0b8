/*
 * Contract between the presenter and the screen: the view receives whole view models and exposes
 * user clicks as one action stream.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel
import io.reactivex.Observable

interface DetailedReviewsView : MvpView {

    fun bindTo(viewModel: ViewModel)

    fun screenActions(): Observable<ScreenAction>
}
