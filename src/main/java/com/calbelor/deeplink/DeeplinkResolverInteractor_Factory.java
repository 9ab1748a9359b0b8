/*
 * Builds a DeeplinkResolverInteractor from five providers: the API, build info, URL shortener, Rx
 * schedulers and search preferences. get reads them in the constructor's parameter order and
 * returns a new interactor. In DaggerDeeplinkResolverComponent this factory is wrapped in
 * DoubleCheck, so there it runs once per component.
 */
package com.calbelor.deeplink;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.SearchPreferences;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DeeplinkResolverInteractor_Factory implements Provider {
    /**
     * The component fills this from its calbelorApiProvider adapter; only the name differs.
     */
    public final Provider<CalbelorApi> apiProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<UrlShortener> urlShortenerProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchPreferences> searchPreferencesProvider;

    public DeeplinkResolverInteractor_Factory(Provider<CalbelorApi> apiProvider, Provider<BuildInfo> buildInfoProvider, Provider<UrlShortener> urlShortenerProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchPreferences> searchPreferencesProvider) {
        this.apiProvider = apiProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.urlShortenerProvider = urlShortenerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchPreferencesProvider = searchPreferencesProvider;
    }

    @Override
    public Object get() {
        // Each provider is read at this point, so a failing or null-checked dependency throws
        // here, during the first request for the interactor.
        return new DeeplinkResolverInteractor(apiProvider.get(), buildInfoProvider.get(), urlShortenerProvider.get(), rxSchedulersProvider.get(), searchPreferencesProvider.get());
    }
}
