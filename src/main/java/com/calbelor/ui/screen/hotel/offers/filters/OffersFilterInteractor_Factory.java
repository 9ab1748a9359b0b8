/*
 * Builds a new OffersFilterInteractor each time get() is called by taking one value from each of
 * eight stored javax.inject.Provider instances and passing them to its constructor in field order.
 * The factory holds nothing but these final provider references, so it keeps no interactor between
 * calls. Whether the dependencies are shared depends on what the supplied providers return.
 * create() and the public constructor are two equal ways to wire the providers in.
 */
package com.calbelor.ui.screen.hotel.offers.filters;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.offers.OffersInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class OffersFilterInteractor_Factory implements Provider {

    /**
     * The eight provider fields are public and final; they are set once in the constructor and
     * read on every get() call.
     */
    public final javax.inject.Provider<FiltersRepository> filtersRepositoryProvider;

    public final javax.inject.Provider<OffersInteractor> offersInteractorProvider;

    public final javax.inject.Provider<HotelAnalytics> hotelAnalyticsProvider;

    public final javax.inject.Provider<HotelAnalyticsData> hotelAnalyticsDataProvider;

    public final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider;

    public final javax.inject.Provider<RxSchedulers> rxSchedulersProvider;

    public final javax.inject.Provider<HotelScreenInitialData> initialDataProvider;

    public final javax.inject.Provider<StringProvider> stringProvider;

    /**
     * The constructor stores the providers without calling them, so no dependency is resolved
     * until get() runs. A null provider is accepted here and only fails with a
     * NullPointerException once get() dereferences it.
     */
    public OffersFilterInteractor_Factory(
        final javax.inject.Provider<FiltersRepository> filtersRepositoryProvider,
        final javax.inject.Provider<OffersInteractor> offersInteractorProvider,
        final javax.inject.Provider<HotelAnalytics> hotelAnalyticsProvider,
        final javax.inject.Provider<HotelAnalyticsData> hotelAnalyticsDataProvider,
        final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
        final javax.inject.Provider<RxSchedulers> rxSchedulersProvider,
        final javax.inject.Provider<HotelScreenInitialData> initialDataProvider,
        final javax.inject.Provider<StringProvider> stringProvider
    ) {
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.offersInteractorProvider = offersInteractorProvider;
        this.hotelAnalyticsProvider = hotelAnalyticsProvider;
        this.hotelAnalyticsDataProvider = hotelAnalyticsDataProvider;
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.initialDataProvider = initialDataProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static entry point that forwards its arguments positionally to the constructor, so the
     * parameter order here must stay the same as the constructor's.
     */
    public static OffersFilterInteractor_Factory create(final javax.inject.Provider<FiltersRepository> filtersRepositoryProvider, final javax.inject.Provider<OffersInteractor> offersInteractorProvider, final javax.inject.Provider<HotelAnalytics> hotelAnalyticsProvider, final javax.inject.Provider<HotelAnalyticsData> hotelAnalyticsDataProvider, final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider, final javax.inject.Provider<RxSchedulers> rxSchedulersProvider, final javax.inject.Provider<HotelScreenInitialData> initialDataProvider, final javax.inject.Provider<StringProvider> stringProvider) {
        return new OffersFilterInteractor_Factory(filtersRepositoryProvider, offersInteractorProvider, hotelAnalyticsProvider, hotelAnalyticsDataProvider, hotelOffersRepositoryProvider, rxSchedulersProvider, initialDataProvider, stringProvider);
    }

    /**
     * Returns Object because the class implements the raw Provider type, so callers must cast.
     * Java evaluates arguments left to right, so the providers are queried from
     * filtersRepositoryProvider through stringProvider. If any get() throws, no interactor is
     * built and the exception propagates.
     */
    @Override
    public Object get() {
        return new OffersFilterInteractor(filtersRepositoryProvider.get(), offersInteractorProvider.get(), hotelAnalyticsProvider.get(), hotelAnalyticsDataProvider.get(), hotelOffersRepositoryProvider.get(), rxSchedulersProvider.get(), initialDataProvider.get(), stringProvider.get());
    }
}
