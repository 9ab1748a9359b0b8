/*
 * Supplies the HotelScreenInitialData from HotelScreenModule.provideInitialData through dependency
 * injection, with get forwarding through provideInstance to proxyProvideInitialData.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelScreenModule_ProvideInitialDataFactory implements Factory<HotelScreenInitialData> {
    private final HotelScreenModule module;

    public HotelScreenModule_ProvideInitialDataFactory(HotelScreenModule module) {
        this.module = module;
    }

    @Override
    public HotelScreenInitialData get() {
        return provideInstance(module);
    }

    public static HotelScreenInitialData provideInstance(HotelScreenModule module) {
        return proxyProvideInitialData(module);
    }

    /**
     * Keeps the module for later; a null module fails only when get() calls through it.
     */
    public static HotelScreenModule_ProvideInitialDataFactory create(HotelScreenModule module) {
        return new HotelScreenModule_ProvideInitialDataFactory(module);
    }

    public static HotelScreenInitialData proxyProvideInitialData(HotelScreenModule instance) {
        // A null result throws NullPointerException with the message below; nothing is cached, so
        // each get() calls the module again.
        return Preconditions.checkNotNull(
                instance.provideInitialData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
