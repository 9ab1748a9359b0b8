/*
 * Declares the HTTP endpoints the app calls on the Calbelor backend: location lookup, hotel
 * search, reviews, hotel details, autocomplete, currencies and per-user account data. Retrofit
 * builds the implementation at runtime from the annotations and turns each method's arguments into
 * query parameters, path segments or a request body. searchResult, searchDisplayData, searchClick
 * and hotelReviews all take a search_id string. The account calls share one path prefix filled
 * from a platform and an application id.
 */
package com.calbelor.api;

import com.calbelor.api.proto.AccountInfoResponse;
import com.calbelor.api.proto.AccountSettings;
import com.calbelor.api.proto.ActivityReportContainer;
import com.calbelor.api.proto.ClickResponse;
import com.calbelor.api.proto.CompleteResponse;
import com.calbelor.api.proto.CurrencyInfoResponse;
import com.calbelor.api.proto.CurrencyRatesResponse;
import com.calbelor.api.proto.GatesAdsFiltrationDependenciesResponse;
import com.calbelor.api.proto.HotelInfoResponse;
import com.calbelor.api.proto.HotelSuggestResponse;
import com.calbelor.api.proto.HotelsBestResponse;
import com.calbelor.api.proto.LocationInfoResponse;
import com.calbelor.api.proto.LocationTopResponse;
import com.calbelor.api.proto.MinpriceCalendarResponse;
import com.calbelor.api.proto.NearestLocationsResponse;
import com.calbelor.api.proto.PoiZoneResponse;
import com.calbelor.api.proto.ReviewHotelResponse;
import com.calbelor.api.proto.SearchCreateResponse;
import com.calbelor.api.proto.SearchDisplayDataResponse;
import com.calbelor.api.proto.SearchResultResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for the Calbelor API. Each call returns a Single that emits one parsed
 * response or an error. Paths start with "/", so Retrofit resolves them from the host of the base
 * URL and drops any path the base URL has. A trailing engine parameter is the hotels search mode
 * ("booking" or "meta") of the caller; a null one is left out.
 */
public interface CalbelorService {

    /**
     * Boxed lat and lon may be null, which drops them from the URL, while the two primitive
     * booleans are always sent. Each list element becomes a repeated parameter, so ids 1 and 2
     * give locations_ids=1&locations_ids=2.
     */
    @GET("/location/info")
    Single<LocationInfoResponse> locationInfo(
            @Query("lat") Float lat,
            @Query("lon") Float lon,
            @Query("locations_ids") List<Integer> locationsIds,
            @Query("locations_iatas") List<String> locationsIatas,
            @Query("hide_pois_without_name") boolean hidePoisWithoutName,
            @Query("user_knows_english") boolean userKnowsEnglish,
            @Query("locale") String locale,
            @Query("fields") String fields,
            @Query("engine") String engine);

    /**
     * All the ints are primitives, so they are always sent, and 0 is written as 0 rather than left
     * out; only a null currency or fields string drops out of the query.
     */
    @GET("/minprice/calendar")
    Single<MinpriceCalendarResponse> minPriceInfo(
            @Query("location_id") int locationId,
            @Query("currency") String currency,
            @Query("adults") int adults,
            @Query("price_groups") int priceGroups,
            @Query("fields") String fields);

    @GET("/location/top")
    Single<LocationTopResponse> locationTop(
            @Query("locale") String locale,
            @Query("limit") int limit,
            @Query("fields") String fields);

    /**
     * Boxed coordinates let a caller ask for zones with only a locale.
     */
    @GET("/poi_zone/list")
    Single<PoiZoneResponse> poiZones(
            @Query("lat") Float lat,
            @Query("lon") Float lon,
            @Query("locale") String locale);

    /**
     * Dotted parameter names are sent as they stand. The coordinates are primitive floats and
     * always present, while a null location_object.id or location_object.type is omitted.
     */
    @GET("/location/nearest")
    Single<NearestLocationsResponse> locationNearest(
            @Query("locale") String locale,
            @Query("location_object.id") Integer locationObjectId,
            @Query("location_object.type") String locationObjectType,
            @Query("coords.lat") float coordsLat,
            @Query("coords.lon") float coordsLon,
            @Query("engine") String engine);

    /**
     * The request object is written as the body by whichever converter the Retrofit instance was
     * given; Retrofit throws IllegalArgumentException for a null body argument.
     */
    @POST("/search/create")
    Single<SearchCreateResponse> createSearch(@Body SearchCreateRequest requestBody);

    /**
     * Takes the same request type and returns the same response type as createSearch, only at a
     * different path.
     */
    @POST("/search/searchless_display_data")
    Single<SearchCreateResponse> searchlessDisplayData(@Body SearchCreateRequest requestBody);

    /**
     * The received gate ids repeat once per element, and an empty or null list adds no parameter.
     */
    @GET("/search/result")
    Single<SearchResultResponse> searchResult(
            @Query("search_id") String searchId,
            @Query("received_gates_ids") List<Integer> alreadyReceivedGatesIds,
            @Query("fields") String fields);

    @GET("/search/display_data")
    Single<SearchDisplayDataResponse> searchDisplayData(
            @Query("search_id") String searchId,
            @Query("force_ab_mobile") boolean forceABMobile,
            @Query("fields") String fields,
            @Query("engine") String engine);

    /**
     * Hotel, room and gate ids are primitives, so all three are always sent.
     */
    @GET("/search/click")
    Single<ClickResponse> searchClick(
            @Query("search_id") String searchId,
            @Query("hotel_id") int hotelId,
            @Query("room_id") int roomId,
            @Query("gate_id") int gateId,
            @Query("fields") String fields);

    /**
     * Paging is by limit and offset, e.g. limit 20 with offset 40 asks for the third page of
     * twenty. The locale parameter here is filled from the argument named localeRegion.
     */
    @GET("/review/hotel")
    Single<ReviewHotelResponse> hotelReviews(
            @Query("id") int hotelId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("user_knows_english") boolean userEnglish,
            @Query("locale") String localeRegion,
            @Query("search_id") String searchId,
            @Query("fields") String fields,
            @Query("engine") String engine);

    @GET("/gates/ads_filtration_dependencies")
    Single<GatesAdsFiltrationDependenciesResponse> gatesAdsFiltrationDependencies();

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with
     * IllegalArgumentException when the method is invoked.
     */
    @GET("/hotels/best")
    Single<HotelsBestResponse> bestHotels(@QueryMap Map<String, String> params);

    /**
     * The three boolean switches are always sent as true or false, and the hotel ids repeat once
     * per element.
     */
    @GET("/hotel/info")
    Single<HotelInfoResponse> hotelInfo(
            @Query("hotels_ids") List<Integer> hotelIds,
            @Query("all") boolean all,
            @Query("photos") boolean photos,
            @Query("rooms") boolean rooms,
            @Query("locale") String localeRegion,
            @Query("lookups") String lookups,
            @Query("engine") String engine);

    /**
     * The text to complete goes out as the term parameter.
     */
    @GET("/complete/search")
    Single<CompleteResponse> autocomplete(
            @Query("term") String query,
            @Query("limit") int limit,
            @Query("locale") String localeIso,
            @Query("fields") String fields,
            @Query("engine") String engine);

    @GET("/currency/info")
    Single<CurrencyInfoResponse> currencyInfo(
            @Query("locale") String localeIso,
            @Query("fields") String fields);

    @GET("/currency/rates")
    Single<CurrencyRatesResponse> currencyRates();

    /**
     * Every argument is boxed, so any null one is left out; the dates are passed as ready-made
     * strings.
     */
    @GET("/hotel/suggests")
    Single<HotelSuggestResponse> hotelSuggests(
            @Query("hotel_id") Integer hotelId,
            @Query("check_in") String checkIn,
            @Query("check_out") String checkOut,
            @Query("adults") Integer adults,
            @Query("currency") String currency);

    /**
     * The path values replace {source} and {application} and are URL-encoded; a null path value
     * makes Retrofit throw IllegalArgumentException instead of sending the request.
     */
    @GET("/account/v1/{source}/{application}/user")
    Single<AccountInfoResponse> accountInfo(
            @Path("source") String platform,
            @Path("application") String appId);

    @GET("/account/v1/{source}/{application}/user/settings")
    Single<AccountSettings> accountSettings(
            @Path("source") String platform,
            @Path("application") String appId);

    /**
     * The settings object is a query parameter, so Retrofit turns it into text through its string
     * converter, which falls back to toString().
     */
    @PATCH("/account/v1/{source}/{application}/user/settings/actualize")
    Single<AccountSettings> accountSettingsActualize(
            @Path("source") String platform,
            @Path("application") String appId,
            @Query("settings") AccountSettings modifiedAccountSettings);

    /**
     * Has no body argument, so Retrofit sends the POST with an empty request body.
     */
    @POST("/account/v1/{source}/{application}/user/activity_reports")
    Single<ActivityReportContainer> accountReportCreate(
            @Path("source") String platform,
            @Path("application") String appId);

    @GET("/account/v1/{source}/{application}/user/activity_reports/latest")
    Single<ActivityReportContainer> accountReportLatest(
            @Path("source") String platform,
            @Path("application") String appId);

    @POST("/account/v1/{source}/{application}/user/activity_reports/restart_processing")
    Single<ActivityReportContainer> accountReportRestart(
            @Path("source") String platform,
            @Path("application") String appId);
}
