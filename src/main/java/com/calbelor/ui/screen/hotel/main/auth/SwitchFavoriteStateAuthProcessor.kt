package com.calbelor.ui.screen.hotel.main.auth

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor
import io.reactivex.Completable

/**
 * Signs in through the app's AuthProcessor, then toggles the hotel's favorite state that the
 * sign-in was asked for.
 */
class SwitchFavoriteStateAuthProcessor(
    private val authProcessor: AuthProcessor,
    private val hotelScreenInteractor: HotelScreenInteractor
) : AuthProcessor {

    override fun processLogin(networkCode: String, jwtToken: String): Completable =
        authProcessor.processLogin(networkCode, jwtToken)
            .andThen(hotelScreenInteractor.switchFavoriteState())

    override fun processLogout(networkCode: String): Completable =
        authProcessor.processLogout(networkCode)
}
