/*
 * Supplies a HotelExternalRouter through dependency injection by calling the HotelScreenModule's
 * provideExternalRouter; get, provideInstance and proxyProvideExternalRouter forward to one
 * another in that order.
 */
package com.calbelor.ui.screen.hotel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelScreenModule_ProvideExternalRouterFactory implements Factory<HotelExternalRouter> {
    private final HotelScreenModule module;

    public HotelScreenModule_ProvideExternalRouterFactory(HotelScreenModule module) {
        this.module = module;
    }

    @Override
    public HotelExternalRouter get() {
        return provideInstance(module);
    }

    public static HotelExternalRouter provideInstance(HotelScreenModule module) {
        return proxyProvideExternalRouter(module);
    }

    /**
     * Only wraps the module; the call to it happens in get().
     */
    public static HotelScreenModule_ProvideExternalRouterFactory create(HotelScreenModule module) {
        return new HotelScreenModule_ProvideExternalRouterFactory(module);
    }

    public static HotelExternalRouter proxyProvideExternalRouter(HotelScreenModule instance) {
        // Each call reaches the module anew, and a null router throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                instance.provideExternalRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
