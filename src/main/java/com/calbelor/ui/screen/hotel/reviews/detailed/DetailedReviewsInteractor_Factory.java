/*
 * Builds a DetailedReviewsInteractor on each get() call from five providers: a value provider, the
 * reviews initial data, the ratings and reviews repositories, and device info. No dependency is
 * fetched until get() runs. Each call then fetches all five once, in that order, and returns a new
 * interactor.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed;

import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ValueProvider;

import javax.inject.Provider;

public final class DetailedReviewsInteractor_Factory implements Provider {

    public final javax.inject.Provider<ValueProvider> valueProvider;

    public final javax.inject.Provider<ReviewsInitialData> initialDataProvider;

    public final javax.inject.Provider<HotelRatingsRepository> ratingsRepoProvider;

    public final javax.inject.Provider<HotelReviewsRepository> reviewsRepoProvider;

    public final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Stores the providers unchanged. A null provider is not checked here and only surfaces as a
     * NullPointerException once get() dereferences it.
     */
    public DetailedReviewsInteractor_Factory(
        final javax.inject.Provider<ValueProvider> valueProvider,
        final javax.inject.Provider<ReviewsInitialData> initialDataProvider,
        final javax.inject.Provider<HotelRatingsRepository> ratingsRepoProvider,
        final javax.inject.Provider<HotelReviewsRepository> reviewsRepoProvider,
        final javax.inject.Provider<DeviceInfo> deviceInfoProvider
    ) {
        this.valueProvider = valueProvider;
        this.initialDataProvider = initialDataProvider;
        this.ratingsRepoProvider = ratingsRepoProvider;
        this.reviewsRepoProvider = reviewsRepoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static DetailedReviewsInteractor_Factory create(final javax.inject.Provider<ValueProvider> valueProvider, final javax.inject.Provider<ReviewsInitialData> initialDataProvider, final javax.inject.Provider<HotelRatingsRepository> ratingsRepoProvider, final javax.inject.Provider<HotelReviewsRepository> reviewsRepoProvider, final javax.inject.Provider<DeviceInfo> deviceInfoProvider) {
        return new DetailedReviewsInteractor_Factory(valueProvider, initialDataProvider, ratingsRepoProvider, reviewsRepoProvider, deviceInfoProvider);
    }

    /**
     * The argument order must line up with DetailedReviewsInteractor's constructor: value
     * provider, initial data, ratings repository, reviews repository, then device info. A failure
     * in any provider aborts construction.
     */
    @Override
    public Object get() {
        return new DetailedReviewsInteractor(valueProvider.get(), initialDataProvider.get(), ratingsRepoProvider.get(), reviewsRepoProvider.get(), deviceInfoProvider.get());
    }
}
