/*
 * Supplies HotelScreenPhaseInteractor objects, each built from the HotelInfoRepository that the
 * stored provider returns at the moment get is called.
 */
package com.calbelor.ui.screen.hotel.main.model;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import javax.inject.Provider;

public final class HotelScreenPhaseInteractor_Factory implements Provider {
    public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;

    public HotelScreenPhaseInteractor_Factory(Provider<HotelInfoRepository> hotelInfoRepositoryProvider) {
        this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
    }

    public static HotelScreenPhaseInteractor_Factory create(Provider<HotelInfoRepository> hotelInfoRepositoryProvider) {
        return new HotelScreenPhaseInteractor_Factory(hotelInfoRepositoryProvider);
    }

    /**
     * Returns Object through the raw Provider interface; a new interactor is constructed on every
     * call.
     */
    public Object get() {
        return new HotelScreenPhaseInteractor(this.hotelInfoRepositoryProvider.get());
    }
}
