/*
 * Connects the view and the interactor when the view attaches. The view model is built on the io
 * scheduler and delivered to bindTo on the ui scheduler. Slider and label events move to io before
 * they change the filter state. Each subscription logs errors through Timber at warn level.
 */
package com.calbelor.ui.screen.filters.userlanguage

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class UserLanguageFilterPresenter(
    private val interactor: UserLanguageFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<UserLanguageFilterContract.View>() {

    override fun attachView(view: UserLanguageFilterContract.View) {
        super.attachView(view)

        val viewModel = interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
        viewModel.subscribeUntilDetach(view::bindTo, Timber::w)

        val sliderValueChanges = view.sliderValueChanges()
            .observeOn(rxSchedulers.io())
        sliderValueChanges.subscribeUntilDetach(interactor::changeSliderValue, Timber::w)

        val labelsClicks = view.labelsClicks()
            .observeOn(rxSchedulers.io())
        labelsClicks.subscribeUntilDetach(interactor::changeState, Timber::w)
    }
}
