/*
 * Supplies AppBarInteractor instances on demand: it keeps the BrowserData provider it was built
 * with and, on each get call, constructs a fresh interactor from whatever that provider returns at
 * that moment.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar;

import com.calbelor.ui.screen.hotel.browser.BrowserData;

import javax.inject.Provider;

public final class AppBarInteractor_Factory implements Provider {
    public final Provider<BrowserData> browserDataProvider;

    public AppBarInteractor_Factory(Provider<BrowserData> browserDataProvider) {
        this.browserDataProvider = browserDataProvider;
    }

    public static AppBarInteractor_Factory create(Provider<BrowserData> browserDataProvider) {
        return new AppBarInteractor_Factory(browserDataProvider);
    }

    public Object get() {
        return new AppBarInteractor(this.browserDataProvider.get());
    }
}
