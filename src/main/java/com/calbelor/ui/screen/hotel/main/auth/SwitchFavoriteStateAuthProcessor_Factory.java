/*
 * Produces SwitchFavoriteStateAuthProcessor instances by combining an AuthProcessor and a
 * HotelScreenInteractor, each taken from its provider when get is called.
 */
package com.calbelor.ui.screen.hotel.main.auth;

import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor;

import javax.inject.Provider;

public final class SwitchFavoriteStateAuthProcessor_Factory implements Provider {
    public final Provider<AuthProcessor> authProcessorProvider;
    /**
     * The processor receives whatever this provider returns; whether that is the same
     * HotelScreenInteractor the presenter gets depends on the provider the caller passes in.
     */
    public final Provider<HotelScreenInteractor> hotelScreenInteractorProvider;

    public SwitchFavoriteStateAuthProcessor_Factory(Provider<AuthProcessor> authProcessorProvider, Provider<HotelScreenInteractor> hotelScreenInteractorProvider) {
        this.authProcessorProvider = authProcessorProvider;
        this.hotelScreenInteractorProvider = hotelScreenInteractorProvider;
    }

    public static SwitchFavoriteStateAuthProcessor_Factory create(Provider<AuthProcessor> authProcessorProvider, Provider<HotelScreenInteractor> hotelScreenInteractorProvider) {
        return new SwitchFavoriteStateAuthProcessor_Factory(authProcessorProvider, hotelScreenInteractorProvider);
    }

    /**
     * Returns Object because Provider is used raw; every call builds a new processor.
     */
    public Object get() {
        return new SwitchFavoriteStateAuthProcessor(this.authProcessorProvider.get(), this.hotelScreenInteractorProvider.get());
    }
}
