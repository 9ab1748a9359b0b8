/*
 * Creates a SharingRepository from a String provider, build info, a URL shortener and Rx
 * schedulers, fetching each once per get() call. The String is taken from tokenProvider on every
 * call, so it reflects whatever that provider returns at that moment.
 */
package com.calbelor.ui.screen.hotel.sharing;

import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class SharingRepository_Factory implements Provider {

    /**
     * Its String value is passed as the first SharingRepository constructor argument.
     */
    public final Provider<String> tokenProvider;

    public final Provider<BuildInfo> buildInfoProvider;

    public final Provider<UrlShortener> urlShortenerProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public SharingRepository_Factory(
        final Provider<String> tokenProvider,
        final Provider<BuildInfo> buildInfoProvider,
        final Provider<UrlShortener> urlShortenerProvider,
        final Provider<RxSchedulers> rxSchedulersProvider
    ) {
        this.tokenProvider = tokenProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.urlShortenerProvider = urlShortenerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static SharingRepository_Factory create(final Provider<String> tokenProvider, final Provider<BuildInfo> buildInfoProvider, final Provider<UrlShortener> urlShortenerProvider, final Provider<RxSchedulers> rxSchedulersProvider) {
        return new SharingRepository_Factory(tokenProvider, buildInfoProvider, urlShortenerProvider, rxSchedulersProvider);
    }

    /**
     * Returns a new SharingRepository typed as Object. The providers are called left to right, so
     * tokenProvider runs before the others.
     */
    @Override
    public Object get() {
        return new SharingRepository(tokenProvider.get(), buildInfoProvider.get(), urlShortenerProvider.get(), rxSchedulersProvider.get());
    }
}
