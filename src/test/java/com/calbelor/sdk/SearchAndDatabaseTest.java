package com.calbelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.model.City;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.common.search.SearchExtKt;
import com.calbelor.config.di.RemoteConfigComponent;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.db.api.storage.data.FavoriteHotelData;
import com.calbelor.core.db.di.CoreDatabaseComponent;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.dependencies.CoreDatabaseInitializer;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.GodHotel;
import com.calbelor.sdk.model.Search;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.sdk.model.params.AdditionalData;
import com.calbelor.sdk.model.params.CalendarData;
import com.calbelor.sdk.model.params.DestinationData;
import com.calbelor.sdk.model.params.GuestsData;
import com.calbelor.start.StandInServerRule;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

/**
 * A city search through the app's SearchRepository against the stand-in server (stubs/server), and
 * a favorite read back from the database after the app's database component is built again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDatabaseTest {

    /** Lisbon in the stand-in server's data. */
    private static final int LISBON = 1001;

    @Rule
    public final StandInServerRule server = new StandInServerRule();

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

    @Test
    public void citySearchEndsWithItsHotelsAndTheirOffers() {
        List<GodHotel> hotels = searchLisbon().getHotels();

        assertTrue(hotels.stream().anyMatch(hotel -> hotel.getHotel().getCity().getId() == LISBON
                && !hotel.getOffers().isEmpty()));
    }

    @Test
    public void favoriteIsReadBackAfterTheDatabaseIsOpenedAgain() {
        GodHotel hotel = searchLisbon().getHotels().get(0);
        CoreDatabaseComponent.Companion.get().favoritesStorage()
                .addHotel(new FavoriteHotelData(hotel, null)).blockingAwait();

        CoreDatabaseInitializer.INSTANCE.init();

        FavoritesStorage reopened = CoreDatabaseComponent.Companion.get().favoritesStorage();
        assertEquals(1, reopened.observeHotels().blockingFirst().size());
        assertEquals(hotel.getHotel().getId(),
                reopened.observeHotels().blockingFirst().get(0).getFirst().getHotelData().getHotel().getId());
    }
}
