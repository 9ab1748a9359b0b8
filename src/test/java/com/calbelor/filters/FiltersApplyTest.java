package com.calbelor.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent;
import com.calbelor.analytics.search.di.SearchAnalyticsComponent;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.model.City;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.common.search.SearchExtKt;
import com.calbelor.config.di.RemoteConfigComponent;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.search.di.CoreSearchComponent;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.GodHotel;
import com.calbelor.sdk.model.Search;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.sdk.model.params.AdditionalData;
import com.calbelor.sdk.model.params.CalendarData;
import com.calbelor.sdk.model.params.DestinationData;
import com.calbelor.sdk.model.params.GuestsData;
import com.calbelor.stubs.server.StandInServer;
import com.calbelor.ui.screen.filters.DaggerFiltersComponent;
import com.calbelor.ui.screen.filters.DaggerFiltersDependenciesComponent;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.price.PriceFilterInteractor;
import com.calbelor.ui.screen.filters.stars.DaggerStarRatingFilterComponent;
import com.calbelor.utils.di.CoreUtilsComponent;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import kotlin.ranges.RangesKt;

/**
 * With a search's results shown, a price range and a star rating set in the filters narrow the
 * results list to the hotels that match; reset brings them all back. The filters screen's
 * component is built as FiltersFragment builds it, the rows' interactors as the price and star
 * rows build them, and the list is the stream that ResultsListInteractor shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersApplyTest {

    /** Lisbon in the stand-in server's data; its search also brings the hotels of nearby Porto. */
    private static final int LISBON = 1001;

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("URL_API", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void priceRangeAndStarsNarrowTheResultsAndResetBringsThemBack() throws Exception {
        Search.Results results = searchLisbon();
        Set<Long> all = ids(results.getHotels());
        FiltersRepository filtersRepository = CoreFiltersComponent.Companion.get().filtersRepository();
        Supplier<Set<Long>> shown = () -> {
            List<GodHotel> hotels = filtersRepository.getFilteredAndSortedHotelsStream().getValue();
            return hotels == null ? null : ids(hotels);
        };
        assertEquals(all, await(all, shown));

        FiltersComponent filtersComponent = DaggerFiltersComponent.builder()
                .filtersModule(new FiltersComponent.FiltersModule())
                .filtersDependenciesComponent(DaggerFiltersDependenciesComponent.builder()
                        .applicationComponent(ApplicationComponent.Companion.get())
                        .coreProfileComponent(CoreProfileComponent.Companion.get())
                        .coreUtilsComponent(CoreUtilsComponent.Companion.get())
                        .filtersAnalyticsComponent(FiltersAnalyticsComponent.Companion.get())
                        .coreFiltersComponent(CoreFiltersComponent.Companion.get())
                        .calbelorSdkComponent(CalbelorSdkComponent.Companion.get())
                        .searchAnalyticsComponent(SearchAnalyticsComponent.Companion.get())
                        .build())
                .build();

        // Three nights at 200..270 euros (Alfama Steps, Old Port Inn) and three stars (Boavista, Old Port Inn).
        PriceFilterInteractor price = new PriceFilterInteractor(
                CalbelorSdkComponent.Companion.get().searchRepository(),
                filtersRepository,
                CoreSearchComponent.Companion.get().priceFormatter(),
                CoreSearchComponent.Companion.get().currencySignFormatter(),
                CoreProfileComponent.Companion.get().profilePreferences());
        price.changePriceRange(filtersRepository.getPriceFilterDataStream().getValue(),
                filtersRepository.getFilters().getPriceFilter().getParams().getPriceRange(),
                RangesKt.rangeTo(200.0, 270.0));
        ((DaggerStarRatingFilterComponent) new DaggerStarRatingFilterComponent(filtersComponent))
                .starRatingFilterInteractorProvider.get().toggleItem(3);

        Set<Long> inPrice = ids(results.getHotels().stream()
                .filter(hotel -> hotel.getOffers().stream().anyMatch(o -> o.getPrice() >= 200 && o.getPrice() <= 270))
                .collect(Collectors.toList()));
        Set<Long> threeStars = ids(results.getHotels().stream()
                .filter(hotel -> hotel.getHotel().getStars() == 3).collect(Collectors.toList()));
        Set<Long> expected = new HashSet<>(inPrice);
        expected.retainAll(threeStars);
        // Each filter narrows: the hotels shown are fewer than those matching either one alone.
        assertTrue(inPrice + " " + threeStars, !expected.isEmpty()
                && expected.size() < inPrice.size() && expected.size() < threeStars.size());
        assertEquals(expected, await(expected, shown));

        filtersComponent.interactor().resetFilters();
        assertEquals(all, await(all, shown));
    }

    /** Three nights a month ahead, two adults, in euros, started the way the search form starts it. */
    private Search.Results searchLisbon() {
        CalbelorSdkApi sdk = CalbelorSdkComponent.Companion.get();
        City city = NetworkComponent.Companion.get().calbelorApi().cityInfo(LISBON, "meta").blockingGet();
        LocalDate checkIn = LocalDate.now().plusDays(30);
        sdk.searchPreferences().getSearchParams().set(new SearchParams(
                new DestinationData.City(city), new CalendarData(checkIn, checkIn.plusDays(3), System.currentTimeMillis()),
                new GuestsData(2, Collections.emptyList()), new AdditionalData("EUR", null), System.currentTimeMillis()));
        SearchRepository repository = sdk.searchRepository();
        SearchExtKt.startCitySearch(repository,
                RemoteConfigComponent.Companion.get().remoteConfig(),
                sdk.searchPreferences(),
                ApplicationComponent.Companion.get().appPreferences(),
                CoreDeveloperComponent.Companion.get().developerPreferences(),
                CoreFiltersComponent.Companion.get().filtersRepository());
        Search search = repository.getSearchStream()
                .filter(it -> it instanceof Search.Error || (it instanceof Search.Results && ((Search.Results) it).isFinal()))
                .firstElement().timeout(60, TimeUnit.SECONDS).blockingGet();
        assertTrue(String.valueOf(search), search instanceof Search.Results);
        return (Search.Results) search;
    }

    private static Set<Long> ids(List<GodHotel> hotels) {
        return hotels.stream().map(hotel -> (long) hotel.getHotel().getId()).collect(Collectors.toSet());
    }

    /** The filtering runs on the computation scheduler: reads until the value comes or 10 s pass. */
    private static Set<Long> await(Set<Long> expected, Supplier<Set<Long>> read) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Set<Long> value = read.get();
        while (!expected.equals(value) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            value = read.get();
        }
        return value;
    }
}
