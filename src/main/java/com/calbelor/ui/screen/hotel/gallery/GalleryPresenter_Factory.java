/*
 * Builds GalleryPresenter objects from four providers: initial gallery data, strings, the hotel
 * info repository and Rx schedulers. The static create method and the constructor only store the
 * providers, and nothing is resolved until get runs.
 */
package com.calbelor.ui.screen.hotel.gallery;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Provider {
    public final Provider<GalleryInitialData> galleryDataProvider;
    public final Provider<HotelInfoRepository> infoRepositoryProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<StringProvider> stringProvider;

    /**
     * Parameter order here differs from the field declaration order; what matters is that create,
     * this constructor and get keep the same positional sequence as GalleryPresenter's
     * constructor.
     */
    public GalleryPresenter_Factory(Provider<GalleryInitialData> galleryDataProvider, Provider<StringProvider> stringProvider, Provider<HotelInfoRepository> infoRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        this.galleryDataProvider = galleryDataProvider;
        this.stringProvider = stringProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static GalleryPresenter_Factory create(Provider<GalleryInitialData> galleryDataProvider, Provider<StringProvider> stringProvider, Provider<HotelInfoRepository> infoRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        return new GalleryPresenter_Factory(galleryDataProvider, stringProvider, infoRepositoryProvider, rxSchedulersProvider);
    }

    /**
     * Returns a raw Object, so callers cast it; each call resolves all four providers again and
     * constructs a new presenter.
     */
    public Object get() {
        return new GalleryPresenter(this.galleryDataProvider.get(), this.stringProvider.get(), this.infoRepositoryProvider.get(), this.rxSchedulersProvider.get());
    }
}
