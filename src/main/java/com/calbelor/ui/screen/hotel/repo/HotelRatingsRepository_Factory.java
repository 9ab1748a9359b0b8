/*
 * Wraps a single HotelInfoRepository provider and, on each get() call, builds a new
 * HotelRatingsRepository from the one value it returns.
 */
package com.calbelor.ui.screen.hotel.repo;

import javax.inject.Provider;

public final class HotelRatingsRepository_Factory implements Provider {

    public final javax.inject.Provider<HotelInfoRepository> infoRepoProvider;

    public HotelRatingsRepository_Factory(
        final javax.inject.Provider<HotelInfoRepository> infoRepoProvider
    ) {
        this.infoRepoProvider = infoRepoProvider;
    }

    public static HotelRatingsRepository_Factory create(final javax.inject.Provider<HotelInfoRepository> infoRepoProvider) {
        return new HotelRatingsRepository_Factory(infoRepoProvider);
    }

    /**
     * Makes one provider call per get(); an exception from that call stops construction and
     * propagates.
     */
    @Override
    public Object get() {
        return new HotelRatingsRepository(infoRepoProvider.get());
    }
}
