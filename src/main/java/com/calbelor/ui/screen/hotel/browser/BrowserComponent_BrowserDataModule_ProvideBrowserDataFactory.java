/*
 * Exposes the BrowserData held by a BrowserComponent.BrowserDataModule as a provider, reading the
 * module's browserData field on every get() call rather than capturing it at construction.
 */
package com.calbelor.ui.screen.hotel.browser;

import java.util.Objects;

import javax.inject.Provider;

public final class BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory implements Provider {
    public final BrowserComponent.BrowserDataModule module;

    public BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory(BrowserComponent.BrowserDataModule module) {
        this.module = module;
    }

    public static BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory create(BrowserComponent.BrowserDataModule module) {
        return new BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory(module);
    }

    @Override
    public Object get() {
        BrowserData browserData = module.browserData;
        // A null field fails here with a NullPointerException carrying this message, so consumers
        // of this provider never receive null.
        Objects.requireNonNull(browserData, "Cannot return null from a non-@Nullable @Provides method");
        return browserData;
    }
}
