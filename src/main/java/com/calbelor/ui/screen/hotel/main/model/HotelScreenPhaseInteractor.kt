/*
 * Turns the repository's hotel info stream into a coarse phase (basic, full or error) and
 * republishes it through a BehaviorRelay, which replays the latest phase to new subscribers. The
 * subscription starts in the constructor.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HotelScreenPhaseInteractor(
    private val hotelInfoRepository: HotelInfoRepository
) {

    val phaseModel = BehaviorRelay.create<PhaseModel>()
    var disposable: Disposable? = null

    init {
        observePhaseModel()
    }

    private fun toPhaseModel(info: HotelInfo): PhaseModel {
        return when (info) {
            is HotelInfo.Initial -> PhaseModel.BasicContent
            is HotelInfo.Error -> PhaseModel.ErrorContent
            is HotelInfo.Full -> PhaseModel.FullContent
        }
    }

    /**
     * An error from the repository stream is only logged and ends this subscription; the relay
     * keeps whatever phase it last received.
     */
    fun observePhaseModel() {
        disposable = hotelInfoRepository.hotelInfo
            .map(::toPhaseModel)
            .subscribeBy(
                onNext = phaseModel::accept,
                onError = Timber::w
            )
    }
}
