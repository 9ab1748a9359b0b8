/*
 * Builds a BrowserRouter from two providers, the BrowserComponent and the AppRouter, which the
 * constructor or static create stores. Each get() call resolves both providers and returns a new
 * router as Object.
 */
package com.calbelor.ui.screen.hotel.browser;

import cyvatix.common.navigation.AppRouter;

import javax.inject.Provider;

public final class BrowserRouter_Factory implements Provider {
    public final Provider<BrowserComponent> browserComponentProvider;
    public final Provider<AppRouter> appRouterProvider;

    public BrowserRouter_Factory(
            Provider<BrowserComponent> browserComponentProvider,
            Provider<AppRouter> appRouterProvider) {
        this.browserComponentProvider = browserComponentProvider;
        this.appRouterProvider = appRouterProvider;
    }

    public static BrowserRouter_Factory create(Provider<BrowserComponent> browserComponentProvider, Provider<AppRouter> appRouterProvider) {
        return new BrowserRouter_Factory(browserComponentProvider, appRouterProvider);
    }

    @Override
    public Object get() {
        // The component provider is called first, so an exception from it stops construction
        // before the app router provider is called.
        return new BrowserRouter(browserComponentProvider.get(), appRouterProvider.get());
    }
}
