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
import com.calbelor.core.db.di.CoreDatabaseModule;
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

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Fetches Lisbon's City from the server with the "meta" engine; blockingGet waits for the
        // answer.
        City city = NetworkComponent.Companion.get().calbelorApi().cityInfo(LISBON, "meta").blockingGet();
        // Check-in is 30 days after today and check-out 3 nights later, so with today as day 0 the
        // stay runs from day 30 to day 33.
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
        // Skips progress and non-final results; firstElement takes the first error or final
        // result, and the 60 s timeout makes blockingGet throw instead of hanging when neither
        // arrives.
        Search search = repository.getSearchStream()
                .filter(it -> it instanceof Search.Error || (it instanceof Search.Results && ((Search.Results) it).isFinal()))
                .firstElement().timeout(60, TimeUnit.SECONDS).blockingGet();
        // The message is the search's text, so an Error result shows what failed.
        assertTrue(String.valueOf(search), search instanceof Search.Results);
        return (Search.Results) search;
    }

    @Test
    public void citySearchEndsWithItsHotelsAndTheirOffers() {
        List<GodHotel> hotels = searchLisbon().getHotels();

        // Needs only one Lisbon hotel with offers; hotels from other cities in the results do not
        // fail it.
        assertTrue(hotels.stream().anyMatch(hotel -> hotel.getHotel().getCity().getId() == LISBON
                && !hotel.getOffers().isEmpty()));
    }

    @Test
    public void favoriteIsReadBackAfterTheDatabaseIsOpenedAgain() {
        // Throws if the search returned no hotels.
        GodHotel hotel = searchLisbon().getHotels().get(0);
        // blockingAwait makes the write finish before the database component is initialised again.
        CoreDatabaseComponent.Companion.get().favoritesStorage()
                .addHotel(new FavoriteHotelData(hotel, null)).blockingAwait();

        // The favorites storage fetched next comes from the newly built component, so the read
        // cannot come from the first instance's memory.
        CoreDatabaseInitializer.INSTANCE.init();

        FavoritesStorage reopened = CoreDatabaseComponent.Companion.get().favoritesStorage();
        // Exactly one: the favorite just added.
        assertEquals(1, reopened.observeHotels().blockingFirst().size());
        assertEquals(hotel.getHotel().getId(),
                reopened.observeHotels().blockingFirst().get(0).getFirst().getHotelData().getHotel().getId());
    }

    /** The favorite_hotels columns that the upgrade to version 8 reads. */
    private static final String VERSION_7_FAVORITE_COLUMNS = "hotel_id,hotel_name,hotel_latin_name,hotel_full_name,"
            + "hotel_latin_full_name,hotel_median_min_price,hotel_description,hotel_address,hotel_coordinates,"
            + "hotel_check_in_time,hotel_check_out_time,hotel_popularity,hotel_popularity2,hotel_rating,hotel_stars,"
            + "hotel_year_opened,hotel_year_renovated,hotel_room_count,hotel_reviews_count,hotel_rentals_type,"
            + "hotel_trust_you,hotel_districts,hotel_known_guests,hotel_amenities_short,hotel_amenities_v2,"
            + "hotel_photo_ids,hotel_photo_ids_by,hotel_property_type,hotel_extended_property_type,hotel_scoring,"
            + "hotel_distance_to_center,hotel_pois,hotel_nearest_pois,hotel_badges,hotel_price_group,hotel_chain,"
            + "hotel_poi_scores,hotel_trending_speed,hotel_city_id,hotel_city_code,hotel_city_name,"
            + "hotel_city_latin_name,hotel_city_full_name,hotel_city_parent_names,hotel_city_latin_full_name,"
            + "hotel_city_country_id,hotel_city_country_code,hotel_city_country_name,hotel_city_latin_country_name,"
            + "hotel_city_center_coordinates,hotel_city_iatas,hotel_city_seasons,hotel_city_hotels_count,"
            + "hotel_city_state_code,badges,rank,search_params_check_in,search_params_check_out,search_params_adults,"
            + "search_params_kids,search_params_currency,search_params_allowEnGates";

    @Test
    public void favoriteSavedBeforeLaterColumnsSurvivesTheUpgradeToVersion8() {
        // No database name is given, so the framework helper opens an in-memory database created
        // at version 7 by onCreate below.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication())
                .callback(new SupportSQLiteOpenHelper.Callback(7) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Columns are declared without types, so SQLite stores whatever value each
                        // is given.
                        db.execSQL("CREATE TABLE favorite_hotels (" + VERSION_7_FAVORITE_COLUMNS + ")");
                        db.execSQL("CREATE TABLE proposals (id INTEGER)");
                        db.execSQL("CREATE TABLE gates_additional_info (gate_id INTEGER)");
                    }

                    // Left empty: the database is created fresh at version 7 and never upgraded by
                    // the helper; the migration is applied by hand.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();
        // A favorite from before the nearest POIs, median price, chain and trending speed columns came
        ContentValues favorite = new ContentValues();
        // Every column gets 1, then the loop below replaces four of them with null, as a version-7
        // row written before those columns held values.
        for (String column : VERSION_7_FAVORITE_COLUMNS.split(",")) favorite.put(column, 1);
        for (String column : new String[] {"hotel_nearest_pois", "hotel_median_min_price", "hotel_chain", "hotel_trending_speed"}) {
            favorite.putNull(column);
        }
        db.insert("favorite_hotels", SQLiteDatabase.CONFLICT_NONE, favorite);

        // Applied directly to the raw database rather than through the app's database builder.
        CoreDatabaseModule.MIGRATION_7_8.migrate(db);

        // hotel_id still 1 shows the row was kept; the null hotel_chain must read back as an empty
        // string.
        try (Cursor cursor = db.query("SELECT hotel_id, hotel_chain FROM favorite_hotels")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
            assertEquals("", cursor.getString(1));
        }
    }
}
