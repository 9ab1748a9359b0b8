/*
 * Builds a HotelGroupPresenter from a holder of shared dependencies plus the screen's initial
 * data. The constructor only stores the two objects. Each call to presenter() reads the holder's
 * fields at that moment and creates a new presenter, so no presenter is cached or shared between
 * calls. Every field taken from the holder is checked for null first, while initialData is passed
 * through unchecked.
 */
package com.calbelor.ui.screen.search.map.hotelgroup;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.search.SearchRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerHotelGroupComponent implements HotelGroupComponent {
    /**
     * Passed to the presenter exactly as given, with no null check, unlike every value taken from
     * the holder.
     */
    public final HotelGroupComponent.InitialData initialData;
    /**
     * Read again on every presenter() call, so any change to its fields after construction shows
     * up in presenters built later.
     */
    public final HotelGroupDependencies hotelGroupDependencies;

    public DaggerHotelGroupComponent(HotelGroupDependencies hotelGroupDependenciesParam,
                                     HotelGroupComponent.InitialData initialDataParam) {
        // Neither argument is checked here. A null holder only fails once presenter() reads its
        // first field, with a plain NullPointerException.
        this.hotelGroupDependencies = hotelGroupDependenciesParam;
        this.initialData = initialDataParam;
    }

    @Override
    public HotelGroupPresenter presenter() {
        // Arguments must follow the order of HotelGroupPresenter's constructor parameters, with
        // initialData seventh, between searchParams and profilePreferences. They are evaluated
        // left to right, so if both buildInfo and router are null, the buildInfo check throws
        // first and no presenter is created.
        HotelGroupPresenter result = new HotelGroupPresenter(
                Objects.requireNonNull(hotelGroupDependencies.searchAnalyticsInteractor,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.buildInfo,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.favoritesRepository,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.searchRepository,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.filtersRepository,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.searchParams,
                        "Cannot return null from a non-@Nullable component method"),
                initialData,
                Objects.requireNonNull(hotelGroupDependencies.profilePreferences,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.router,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.rxSchedulers,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.appAnalyticsData,
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(hotelGroupDependencies.favoritesAnalytics,
                        "Cannot return null from a non-@Nullable component method"));
        // A new instance on every call, so two callers never share presenter state through this
        // component.
        return result;
    }

}
