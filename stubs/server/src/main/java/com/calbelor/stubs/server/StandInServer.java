// A stand-in for the app's server, which can't be had: it answers the calls of the app's api/ code (protobuf
// messages of src/main/proto/calbelor_api.proto, JSON for the URL shortener), computing each answer from the
// request and the data it ships (hotels.json). It listens on 127.0.0.1 only.
package com.calbelor.stubs.server;

import com.calbelor.api.proto.AccountInfoResponse;
import com.calbelor.api.proto.AccountSettings;
import com.calbelor.api.proto.ActivityReportContainer;
import com.calbelor.api.proto.Airport;
import com.calbelor.api.proto.Amenity;
import com.calbelor.api.proto.Badge;
import com.calbelor.api.proto.BadgeSettings;
import com.calbelor.api.proto.BedsVal;
import com.calbelor.api.proto.BoolVal;
import com.calbelor.api.proto.ClickResponse;
import com.calbelor.api.proto.CompleteResponse;
import com.calbelor.api.proto.Coords;
import com.calbelor.api.proto.CurrencyInfoResponse;
import com.calbelor.api.proto.CurrencyMeta;
import com.calbelor.api.proto.CurrencyRatesResponse;
import com.calbelor.api.proto.District;
import com.calbelor.api.proto.FloatVal;
import com.calbelor.api.proto.GatesAdsFiltrationDependenciesResponse;
import com.calbelor.api.proto.Hotel;
import com.calbelor.api.proto.HotelInfoResponse;
import com.calbelor.api.proto.HotelPoi;
import com.calbelor.api.proto.HotelPoiScores;
import com.calbelor.api.proto.HotelSuggestResponse;
import com.calbelor.api.proto.Int32Val;
import com.calbelor.api.proto.Location;
import com.calbelor.api.proto.LocationInfoResponse;
import com.calbelor.api.proto.MetaSearchRequiredItemsInfo;
import com.calbelor.api.proto.NearestLocationsResponse;
import com.calbelor.api.proto.Poi;
import com.calbelor.api.proto.PoiZoneResponse;
import com.calbelor.api.proto.Proposal;
import com.calbelor.api.proto.ReviewHotelResponse;
import com.calbelor.api.proto.SearchCreateResponse;
import com.calbelor.api.proto.SearchDisplayDataResponse;
import com.calbelor.api.proto.SearchResultResponse;
import com.calbelor.api.proto.StringVal;
import com.calbelor.api.proto.Trustyou;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.MessageLite;
import com.google.protobuf.StringValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import static com.calbelor.stubs.server.StandInData.array;
import static com.calbelor.stubs.server.StandInData.distance;
import static com.calbelor.stubs.server.StandInData.flag;
import static com.calbelor.stubs.server.StandInData.integer;
import static com.calbelor.stubs.server.StandInData.ints;
import static com.calbelor.stubs.server.StandInData.number;
import static com.calbelor.stubs.server.StandInData.objects;
import static com.calbelor.stubs.server.StandInData.str;
import static com.calbelor.stubs.server.StandInData.strings;

/**
 * The stand-in server. {@code StandInServer.start(0)} starts it in-process on a free port; {@link #baseUrl()} is what
 * the app's developer base-URL setting (URL_API) takes; {@link #stop()} ends it. From the command line:
 * {@code java -jar calbelor-stand-in-server-1.0.jar [port]} (0 or none = any free port) prints the base URL.
 */
public final class StandInServer {

    /** Nearby cities are those within this distance of the asked point (the nearest one always counts). */
    private static final double NEARBY_METRES = 300_000;
    /** A created search's results may be polled for this long. */
    private static final int RESULTS_TTL_SECONDS = 900;
    /** Guests per room unless an offer says otherwise. */
    private static final int ROOM_CAPACITY = 2;
    /** A requested GDPR report is processed after this long. */
    private static final long REPORT_PROCESSING_SECONDS = 5;

    private final StandInData data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accountSettings = new ConcurrentHashMap<>();
    private final Map<String, long[]> accountReports = new ConcurrentHashMap<>();
    private final Map<String, String> shortUrls = new ConcurrentHashMap<>();

    private StandInServer(StandInData data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext(COLLECTOR_PATH, this::collect);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(StandInData.load(), port);
    }

    /** "http://127.0.0.1:PORT/", ending in "/" as Retrofit's base URL must. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening at " + s.baseUrl());
    }

    // ---- HTTP ----

    private static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply proto(MessageLite message) {
            return new Reply(200, "application/x-protobuf", message.toByteArray());
        }

        static Reply json(JsonObject json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int code, String text) {
            return new Reply(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request: method, path, query and form parameters (repeated keys kept in order), headers and body. */
    private static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            // A form body (application/x-www-form-urlencoded) adds its fields to those of the query
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                raw = raw == null ? form : raw + "&" + form;
            }
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        String param(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String param(String key, String fallback) {
            String value = param(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        List<Integer> intParams(String key) {
            List<Integer> ints = new ArrayList<>();
            for (String value : query.getOrDefault(key, List.of())) {
                for (String part : value.split(",")) if (!part.isBlank()) ints.add(Integer.parseInt(part.trim()));
            }
            return ints;
        }

        Set<String> fields(String key) {
            String value = param(key, "");
            return value.isEmpty() ? Set.of() : Set.of(value.split(","));
        }

        JsonObject jsonBody() throws IOException {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String bearer() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7) : null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Call(exchange));
        } catch (IllegalArgumentException | IllegalStateException e) {
            reply = Reply.text(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.text(500, e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call call) throws IOException {
        String p = call.path;
        if (p.startsWith("/account/v1/")) return account(call);
        if (p.startsWith("/api/v2/android/") && p.endsWith("/auth")) return auth(call);
        if (p.startsWith("/s/")) return expandShortUrl(p.substring(3));
        if (p.startsWith("/booking/")) return bookingPage(call);
        switch (p) {
            case "/location/nearest": return Reply.proto(nearest(call));
            case "/complete/search": return Reply.proto(complete(call));
            case "/search/create": return Reply.proto(createSearch(call.jsonBody()));
            case "/search/result": return searchResult(call);
            case "/search/display_data": return displayData(call);
            case "/search/click": return click(call);
            case "/location/info": return Reply.proto(locationInfo(call));
            case "/hotel/info": return Reply.proto(hotelInfo(call));
            case "/hotel/suggests": return Reply.proto(hotelSuggests(call));
            case "/review/hotel": return Reply.proto(reviews(call));
            case "/poi_zone/list": return Reply.proto(poiZones(call));
            case "/gates/ads_filtration_dependencies": return Reply.proto(gatesDependencies());
            case "/currency/info": return Reply.proto(currencyInfo());
            case "/currency/rates": return Reply.proto(CurrencyRatesResponse.newBuilder().putAllRates(rates()).build());
            case "/yourls-api.php": return shorten(call);
            default: return Reply.text(404, "No such call: " + p);
        }
    }

    // ---- locations ----

    private Coords coords(double lat, double lon) {
        return Coords.newBuilder().setLat(lat).setLon(lon).build();
    }

    private Location location(JsonObject city) {
        String country = str(city, "countryName");
        Location.Builder b = Location.newBuilder()
                .setId(integer(city, "id"))
                .setCode(str(city, "code"))
                .setName(str(city, "name"))
                .setLatinName(str(city, "name"))
                .setFullName(str(city, "name") + ", " + country)
                .setLatinFullName(str(city, "name") + ", " + country)
                .setParentsNames(country)
                .setCountryId(integer(city, "countryId"))
                .setCountryCode(str(city, "countryCode"))
                .setCountryName(country)
                .setLatinCountryName(country)
                .setCenterCoords(coords(number(city, "lat"), number(city, "lon")))
                .setPropertyTypesCount(Location.PropertyTypesCount.newBuilder()
                        .setTotal(data.hotelsOfCity(integer(city, "id")).size()))
                .addAllIatas(strings(city, "iatas"));
        // Seasons recur each year: the one running now or next, and the one after it.
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JsonObject season : objects(city, "seasons")) {
            LocalDate from = LocalDate.parse(today.getYear() + "-" + str(season, "from"));
            LocalDate to = LocalDate.parse(today.getYear() + "-" + str(season, "to"));
            if (to.isBefore(today)) {
                from = from.plusYears(1);
                to = to.plusYears(1);
            }
            b.putSeasons(str(season, "category"), Location.Seasons.newBuilder()
                    .setCurrentSeason(Location.Season.newBuilder().setFrom(from.toString()).setTo(to.toString()))
                    .setNextSeason(Location.Season.newBuilder()
                            .setFrom(from.plusYears(1).toString()).setTo(to.plusYears(1).toString()))
                    .build());
        }
        return b.build();
    }

    private NearestLocationsResponse nearest(Call call) {
        double lat = Double.parseDouble(call.param("coords.lat", "0"));
        double lon = Double.parseDouble(call.param("coords.lon", "0"));
        List<JsonObject> cities = new ArrayList<>();
        // The asked destination (a city, or a hotel's city) comes first.
        String objectId = call.param("location_object.id");
        if (objectId != null) {
            int id = Integer.parseInt(objectId);
            JsonObject first = "hotel".equals(call.param("location_object.type")) && data.hotels.containsKey(id)
                    ? data.cityOf(data.hotels.get(id)) : data.cities.get(id);
            if (first != null) cities.add(first);
        }
        List<JsonObject> byDistance = data.citiesByDistance(lat, lon);
        for (int i = 0; i < byDistance.size(); i++) {
            JsonObject city = byDistance.get(i);
            boolean near = i == 0 || distance(lat, lon, number(city, "lat"), number(city, "lon")) <= NEARBY_METRES;
            if (near && !cities.contains(city)) cities.add(city);
        }
        return NearestLocationsResponse.newBuilder()
                .addAllLocations(cities.stream().map(this::location).collect(Collectors.toList()))
                .setMetaSearchRequiredItemsInfo(MetaSearchRequiredItemsInfo.getDefaultInstance())
                .build();
    }

    private static boolean matches(String text, String term) {
        return text.toLowerCase(Locale.ROOT).contains(term);
    }

    private CompleteResponse complete(Call call) {
        String term = call.param("term", "").trim().toLowerCase(Locale.ROOT);
        int limit = Integer.parseInt(call.param("limit", "50"));
        CompleteResponse.Builder b = CompleteResponse.newBuilder()
                .setMetaSearchRequiredItemsInfo(MetaSearchRequiredItemsInfo.getDefaultInstance());
        if (term.isEmpty()) return b.build();
        data.cities.values().stream()
                .filter(c -> matches(str(c, "name"), term) || matches(str(c, "code"), term)
                        || strings(c, "iatas").stream().anyMatch(i -> matches(i, term)))
                .limit(limit)
                .forEach(c -> b.addCities(location(c)));
        data.hotels.values().stream()
                .filter(h -> matches(str(h, "name"), term))
                .limit(limit)
                .forEach(h -> {
                    b.addHotels(hotel(h));
                    JsonObject city = data.cityOf(h);
                    b.putLocations(integer(city, "id"), location(city));
                });
        for (JsonObject city : data.cities.values()) {
            for (JsonObject poi : objects(city, "pois")) {
                if ("airport".equals(str(poi, "category")) || !matches(str(poi, "name"), term)) continue;
                if (b.getPoisCount() < limit) b.addPois(poi(poi));
            }
            for (JsonObject airport : objects(city, "airports")) {
                if (!matches(str(airport, "name"), term) && !matches(str(airport, "code"), term)) continue;
                JsonObject poi = objects(city, "pois").stream()
                        .filter(p -> integer(p, "id") == integer(airport, "id")).findFirst().orElse(city);
                b.addAirports(Airport.newBuilder()
                        .setId(integer(airport, "id"))
                        .setCode(str(airport, "code"))
                        .setName(str(airport, "name"))
                        .setLatinName(str(airport, "name"))
                        .setCoords(coords(number(poi, "lat"), number(poi, "lon"))));
            }
        }
        return b.build();
    }

    private Poi poi(JsonObject poi) {
        return Poi.newBuilder()
                .setId(integer(poi, "id"))
                .setName(str(poi, "name"))
                .setCategory(str(poi, "category"))
                .setLocation(coords(number(poi, "lat"), number(poi, "lon")))
                .build();
    }

    // ---- hotels ----

    private Hotel hotel(JsonObject h) {
        JsonObject city = data.cityOf(h);
        Hotel.Builder b = Hotel.newBuilder()
                .setId(integer(h, "id"))
                .setName(str(h, "name"))
                .setLatinName(str(h, "name"))
                .setFullName(str(h, "name") + ", " + str(city, "name"))
                .setLatinFullName(str(h, "name") + ", " + str(city, "name"))
                .setDescription(str(h, "description"))
                .setAddress(str(h, "address"))
                .setMedianMinprice((float) data.minPricePerNightUsd(h))
                .setLocation(coords(number(h, "lat"), number(h, "lon")))
                .setCheckIn(str(h, "checkIn"))
                .setCheckOut(str(h, "checkOut"))
                .setPopularity(integer(h, "popularity"))
                .setPopularity2(integer(h, "popularity"))
                .setRating((float) number(h, "rating"))
                .setStars(integer(h, "stars"))
                .setYearOpened(integer(h, "yearOpened"))
                .setYearRenovated(integer(h, "yearRenovated"))
                .setRoomCount(integer(h, "roomCount"))
                .setRatingReviewsCount(array(h, "reviews").size())
                .setIsRentals(flag(h, "rentals"))
                .setHasRentals(flag(h, "rentals"))
                .setLocationId(integer(city, "id"))
                .addDistrictsIds(integer(h, "districtId"))
                .addAllAmenities(ints(h, "amenities"))
                .setPropertyType(Hotel.PropertyType.valueOf(str(h, "propertyType")))
                .setDistanceToCenter((int) distance(h, city))
                .putAllNearestPoiByCategory(data.nearestPoiByCategory(h))
                .setChain(str(h, "chain"))
                .setTrendingSpeed(number(h, "trending"));
        for (JsonElement photo : array(h, "photos")) b.addPhotosIds(photo.getAsLong());
        // Amenities grouped by their category: "room", "hotel", "language".
        Map<String, Hotel.AmenityCategory.Builder> categories = new LinkedHashMap<>();
        for (int id : ints(h, "amenities")) {
            JsonObject a = data.amenities.get(id);
            categories.computeIfAbsent(str(a, "category"), k -> Hotel.AmenityCategory.newBuilder())
                    .addValues(Hotel.AmenityValue.newBuilder().setName(str(a, "name")).setSlug(str(a, "slug")));
        }
        Hotel.AmenitiesV2.Builder v2 = Hotel.AmenitiesV2.newBuilder();
        categories.forEach((k, v) -> v2.putCategories(k, v.build()));
        b.setAmenitiesv2(v2);
        for (JsonObject poi : objects(city, "pois")) b.putPoisDistances(integer(poi, "id"), (int) distance(h, poi));
        Hotel.Badges.Builder badges = Hotel.Badges.newBuilder();
        for (String code : data.badgesOf(h)) {
            badges.addBadges(BadgeSettings.newBuilder().setCode(code).setShowOnSearchCard(true));
        }
        b.setBadges(badges);
        double minPrice = data.minPricePerNightUsd(h);
        if (minPrice > 0) b.setPriceGroup(minPrice < 60 ? 1 : minPrice < 120 ? 2 : minPrice < 200 ? 3 : 4);
        return b.build();
    }

    private Trustyou trustyou(JsonObject h) {
        List<JsonObject> reviews = objects(h, "reviews");
        int score = (int) Math.round(number(h, "rating") * 10);
        Trustyou.Builder b = Trustyou.newBuilder().setSummary(Trustyou.Summary.newBuilder()
                .setScore(score)
                .setText(score >= 90 ? "Excellent" : score >= 80 ? "Very good" : score >= 70 ? "Good" : "Fair")
                .setPopularity(integer(h, "popularity") / 10)
                .setReviewsCount(reviews.size()));
        Map<String, Long> languages = reviews.stream().collect(Collectors.groupingBy(r -> str(r, "lang"), Collectors.counting()));
        languages.forEach((lang, count) -> b.putLanguageSplit(lang, Trustyou.LanguageSplit.newBuilder()
                .setPercentage((int) (count * 100 / reviews.size())).build()));
        b.setTripTypeSplit(Trustyou.TripTypeSplit.getDefaultInstance());
        return b.build();
    }

    /** For each POI category around the hotel: a score that falls with the distance, and the nearest three. */
    private HotelPoiScores poiScores(JsonObject h) {
        Map<String, List<JsonObject>> byCategory = objects(data.cityOf(h), "pois").stream()
                .collect(Collectors.groupingBy(p -> str(p, "category"), LinkedHashMap::new, Collectors.toList()));
        HotelPoiScores.Builder b = HotelPoiScores.newBuilder().setSignals(byCategory.size());
        byCategory.forEach((category, pois) -> {
            pois.sort(Comparator.comparingDouble(p -> distance(h, p)));
            double nearest = distance(h, pois.get(0));
            HotelPoiScores.Score.Builder score = HotelPoiScores.Score.newBuilder()
                    .setLocalizedTitle(category.replace('_', ' '))
                    .setScore((float) Math.max(0, Math.min(100, 100 - nearest / 100)));
            for (JsonObject poi : pois.subList(0, Math.min(3, pois.size()))) {
                score.addNearestPois(HotelPoi.newBuilder()
                        .setLocalizedTitle(str(poi, "name"))
                        .setDistance((int) distance(h, poi))
                        .setLat(number(poi, "lat"))
                        .setLon(number(poi, "lon")));
            }
            b.putScores(category, score.build());
        });
        return b.build();
    }

    private Map<String, Badge> badgeCatalog() {
        Map<String, Badge> map = new LinkedHashMap<>();
        data.badges.forEach((code, b) -> map.put(code, Badge.newBuilder()
                .setType(str(b, "type")).setLabel(str(b, "label")).setColor(str(b, "color")).build()));
        return map;
    }

    private Map<Integer, Amenity> amenityCatalog() {
        Map<Integer, Amenity> map = new LinkedHashMap<>();
        data.amenities.forEach((id, a) -> map.put(id, Amenity.newBuilder()
                .setName(str(a, "name")).setSlug(str(a, "slug")).setCategory(str(a, "category")).build()));
        return map;
    }

    private Map<Integer, District> districts(JsonObject city) {
        Map<Integer, District> map = new LinkedHashMap<>();
        for (JsonObject d : objects(city, "districts")) {
            map.put(integer(d, "id"), District.newBuilder().setId(integer(d, "id")).setName(str(d, "name"))
                    .setPath(str(city, "countryName") + "/" + str(city, "name") + "/" + str(d, "name")).build());
        }
        return map;
    }

    private LocationInfoResponse locationInfo(Call call) {
        List<JsonObject> cities = new ArrayList<>();
        for (int id : call.intParams("locations_ids")) if (data.cities.containsKey(id)) cities.add(data.cities.get(id));
        for (String iata : call.query.getOrDefault("locations_iatas", List.of())) {
            data.cities.values().stream().filter(c -> strings(c, "iatas").contains(iata)).forEach(cities::add);
        }
        if (cities.isEmpty() && call.param("lat") != null && call.param("lon") != null) {
            cities.add(data.citiesByDistance(Double.parseDouble(call.param("lat")), Double.parseDouble(call.param("lon"))).get(0));
        }
        Set<String> fields = call.fields("fields");
        LocationInfoResponse.Builder b = LocationInfoResponse.newBuilder();
        for (JsonObject city : cities) {
            b.putLocations(integer(city, "id"), location(city));
            if (fields.contains("pois")) for (JsonObject poi : objects(city, "pois")) b.putPois(integer(poi, "id"), poi(poi));
            if (fields.contains("districts")) b.putAllDistricts(districts(city));
            if (!fields.contains("hotels")) continue;
            for (JsonObject h : data.hotelsOfCity(integer(city, "id"))) {
                b.putHotels(integer(h, "id"), hotel(h));
                if (fields.contains("trustyou") && !objects(h, "reviews").isEmpty()) b.putTrustyou(integer(h, "id"), trustyou(h));
            }
        }
        if (fields.contains("hotels_amenities")) b.putAllHotelsAmenities(amenityCatalog());
        if (fields.contains("badges")) b.putAllBadges(badgeCatalog());
        return b.build();
    }

    private HotelInfoResponse hotelInfo(Call call) {
        Set<String> lookups = new HashSet<>(call.fields("lookups"));
        lookups.addAll(call.fields("fields"));
        HotelInfoResponse.Builder b = HotelInfoResponse.newBuilder();
        for (int id : call.intParams("hotels_ids")) {
            JsonObject h = data.hotels.get(id);
            if (h == null) continue;
            JsonObject city = data.cityOf(h);
            b.putHotels(id, hotel(h));
            b.putLocations(integer(city, "id"), location(city));
            for (JsonObject poi : objects(city, "pois")) b.putPois(integer(poi, "id"), poi(poi));
            b.putAllDistricts(districts(city));
            if (!objects(h, "reviews").isEmpty()) b.putTrustyou(id, trustyou(h));
            if (lookups.contains("poi_scores")) b.putPoiScores(id, poiScores(h));
        }
        b.putAllHotelsAmenities(amenityCatalog());
        if (lookups.contains("badges")) b.putAllBadges(badgeCatalog());
        return b.build();
    }

    /** Other hotels of the hotel's city, nearest first, at their cheapest stay price. */
    private HotelSuggestResponse hotelSuggests(Call call) {
        JsonObject h = data.hotels.get(Integer.parseInt(call.param("hotel_id", "0")));
        HotelSuggestResponse.Builder b = HotelSuggestResponse.newBuilder();
        if (h == null) return b.build();
        long nights = nights(call.param("check_in"), call.param("check_out"));
        int adults = Integer.parseInt(call.param("adults", "2"));
        String currency = call.param("currency", "usd");
        data.hotelsOfCity(integer(h, "cityId")).stream()
                .filter(other -> other != h && !objects(other, "offers").isEmpty())
                .sorted(Comparator.comparingDouble(other -> distance(h, other)))
                .forEach(other -> {
                    double cheapest = objects(other, "offers").stream()
                            .mapToDouble(o -> stayPrice(o, nights, rooms(o, adults, 1), currency))
                            .min().orElse(0);
                    b.addSuggests(HotelSuggestResponse.Suggest.newBuilder().setId(integer(other, "id")).setPrice(cheapest));
                });
        return b.build();
    }

    private ReviewHotelResponse reviews(Call call) {
        JsonObject h = data.hotels.get(Integer.parseInt(call.param("id", "0")));
        ReviewHotelResponse.Builder b = ReviewHotelResponse.newBuilder();
        if (h == null) return b.build();
        int limit = Integer.parseInt(call.param("limit", "20"));
        int offset = Integer.parseInt(call.param("offset", "0"));
        List<JsonObject> reviews = objects(h, "reviews");
        reviews.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        Set<Integer> gateIds = new HashSet<>();
        for (JsonObject r : reviews.subList(Math.min(offset, reviews.size()), Math.min(offset + limit, reviews.size()))) {
            int gate = integer(r, "gate");
            gateIds.add(gate);
            b.addReviews(ReviewHotelResponse.Review.newBuilder()
                    .setGateId(gate)
                    .setAuthorName(str(r, "author"))
                    .setRating(FloatVal.newBuilder().setVal((float) number(r, "rating")))
                    .setTextPlus(str(r, "plus"))
                    .setTextMinus(str(r, "minus"))
                    .setText(str(r, "text"))
                    .setCreatedAt(LocalDate.parse(str(r, "date")).atStartOfDay(ZoneOffset.UTC).toEpochSecond()));
        }
        for (int gate : gateIds) {
            JsonObject g = data.gates.get(gate);
            b.putGates(gate, ReviewHotelResponse.Gate.newBuilder().setBeautyName(str(g, "name")).build());
            b.addLinks(ReviewHotelResponse.Link.newBuilder().setGateId(gate)
                    .setUrl(baseUrl + "booking/" + str(g, "site") + "/reviews?hotel_id=" + integer(h, "id")));
        }
        return b.build();
    }

    /** The POI zones of the city nearest to the point: circles of each radius around each zone's centre. */
    private PoiZoneResponse poiZones(Call call) {
        double lat = Double.parseDouble(call.param("lat", "0"));
        double lon = Double.parseDouble(call.param("lon", "0"));
        JsonObject city = data.citiesByDistance(lat, lon).get(0);
        PoiZoneResponse.Builder b = PoiZoneResponse.newBuilder();
        for (JsonObject zone : objects(city, "zones")) {
            PoiZoneResponse.PoiZone.Builder z = PoiZoneResponse.PoiZone.newBuilder().setLocalizedTitle(str(zone, "title"));
            for (int radius : ints(zone, "radii")) {
                PoiZoneResponse.Polygon.Builder polygon = PoiZoneResponse.Polygon.newBuilder();
                double cLat = number(zone, "lat");
                double cLon = number(zone, "lon");
                for (int i = 0; i < 16; i++) {
                    double angle = 2 * Math.PI * i / 16;
                    double dLat = radius * Math.cos(angle) / 111_320.0;
                    double dLon = radius * Math.sin(angle) / (111_320.0 * Math.cos(Math.toRadians(cLat)));
                    polygon.addCoords(coords(cLat + dLat, cLon + dLon));
                }
                z.addLevels(PoiZoneResponse.Level.newBuilder().setDepth(radius + " m").addPolygons(polygon));
            }
            b.putPoiZones(str(zone, "key"), z.build());
            b.addDisplayOrder(str(zone, "key"));
        }
        return b.build();
    }

    private GatesAdsFiltrationDependenciesResponse gatesDependencies() {
        GatesAdsFiltrationDependenciesResponse.Builder b = GatesAdsFiltrationDependenciesResponse.newBuilder();
        for (JsonObject g : data.gates.values()) {
            b.addDependencies(GatesAdsFiltrationDependenciesResponse.Dependency.newBuilder()
                    .setGateId(integer(g, "id"))
                    .addConfirmationUrlIcuRegexps(".*/booking/" + str(g, "site") + "/confirmed.*"));
        }
        return b.build();
    }

    private Map<String, Float> rates() {
        Map<String, Float> rates = new LinkedHashMap<>();
        data.currencies.forEach((code, c) -> rates.put(code, (float) number(c, "rate")));
        return rates;
    }

    private CurrencyInfoResponse currencyInfo() {
        CurrencyInfoResponse.Builder b = CurrencyInfoResponse.newBuilder().putAllRates(rates());
        for (JsonObject c : data.currencies.values()) {
            CurrencyMeta.Builder meta = CurrencyMeta.newBuilder()
                    .setCode(str(c, "code")).setName(str(c, "name")).setSign(str(c, "sign"))
                    .setFormat(str(c, "format")).setPopular(flag(c, "popular"));
            if (c.has("abbreviation")) {
                JsonObject a = c.getAsJsonObject("abbreviation");
                meta.setAbbreviation(CurrencyMeta.Abbreviation.newBuilder()
                        .setDivider(integer(a, "divider")).setSuffix(str(a, "suffix"))
                        .setFractionDigits(integer(a, "fractionDigits")));
            }
            b.addMeta(meta);
        }
        return b.build();
    }

    // ---- search ----

    /** A created search: its hotels and what its prices are computed from. */
    private static final class Search {
        final String id;
        final List<JsonObject> hotels;
        final long nights;
        final int guests;
        final int rooms;
        final String currency;
        final LocalDate checkIn;

        Search(String id, List<JsonObject> hotels, LocalDate checkIn, long nights, int guests, int rooms, String currency) {
            this.id = id;
            this.hotels = hotels;
            this.checkIn = checkIn;
            this.nights = nights;
            this.guests = guests;
            this.rooms = rooms;
            this.currency = currency;
        }
    }

    private static long nights(String checkIn, String checkOut) {
        if (checkIn == null || checkOut == null) return 1;
        return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(checkIn), LocalDate.parse(checkOut)));
    }

    /** Rooms of this offer that the guests need: at least the rooms asked for. */
    private static int rooms(JsonObject offer, int guests, int askedRooms) {
        int capacity = offer.has("capacity") ? integer(offer, "capacity") : ROOM_CAPACITY;
        return Math.max(askedRooms, (guests + capacity - 1) / capacity);
    }

    /** Price per night × nights × rooms, in the asked currency, to the cent. */
    private double stayPrice(JsonObject offer, long nights, int rooms, String currency) {
        double price = data.convert(number(offer, "perNight") * nights * rooms, str(offer, "currency"), currency);
        return Math.round(price * 100) / 100.0;
    }

    private SearchCreateResponse createSearch(JsonObject request) {
        List<JsonObject> hotels = new ArrayList<>();
        for (int cityId : ints(request, "locations_ids")) hotels.addAll(data.hotelsOfCity(cityId));
        List<Integer> hotelIds = new ArrayList<>(ints(request, "hotels_ids"));
        if (integer(request, "target_hotel_id") > 0) hotelIds.add(integer(request, "target_hotel_id"));
        for (int id : hotelIds) {
            JsonObject h = data.hotels.get(id);
            if (h != null && !hotels.contains(h)) hotels.add(h);
        }
        if (hotels.isEmpty() && request.has("coords") && request.get("coords").isJsonObject()) {
            JsonObject c = request.getAsJsonObject("coords");
            JsonObject city = data.citiesByDistance(number(c, "lat"), number(c, "lon")).get(0);
            hotels.addAll(data.hotelsOfCity(integer(city, "id")));
        }
        int guests = 0;
        List<JsonObject> rooms = objects(request, "rooms");
        for (JsonObject room : rooms) guests += integer(room, "adults") + array(room, "children").size();
        String currency = str(request, "currency").isEmpty() ? "usd" : str(request, "currency").toLowerCase(Locale.ROOT);
        data.currency(currency);
        LocalDate checkIn = LocalDate.parse(str(request, "check_in"));
        Search search = new Search(UUID.randomUUID().toString(), hotels, checkIn,
                nights(str(request, "check_in"), str(request, "check_out")), Math.max(1, guests),
                Math.max(1, rooms.size()), currency);
        searches.put(search.id, search);

        SearchCreateResponse.Builder b = SearchCreateResponse.newBuilder()
                .setSearchId(search.id)
                .setMobileMeta(SearchCreateResponse.MobileMeta.newBuilder().setAbGroup("a").setAbName("stand_in"))
                .setResultsTtl(RESULTS_TTL_SECONDS);
        for (JsonObject g : data.gates.values()) {
            int id = integer(g, "id");
            b.putGatesInfo(id, SearchCreateResponse.GateInfo.newBuilder().setName(str(g, "name")).setImportant(flag(g, "important")).build());
            b.addGatesToShowUser(id);
            b.putResultsTtlByGate(id, RESULTS_TTL_SECONDS);
        }
        for (JsonObject r : data.roomTypes.values()) {
            b.putRoomTypes(integer(r, "id"), SearchCreateResponse.RoomTypeInfo.newBuilder()
                    .setName(str(r, "name")).setType(str(r, "type")).build());
        }
        return b.build();
    }

    private static BoolVal bool(boolean value) {
        return BoolVal.newBuilder().setVal(value).build();
    }

    private Proposal proposal(Search search, JsonObject hotel, JsonObject offer) {
        int rooms = rooms(offer, search.guests, search.rooms);
        double price = stayPrice(offer, search.nights, rooms, search.currency);
        JsonObject roomType = data.roomTypes.get(integer(offer, "room"));
        Set<Integer> amenities = new HashSet<>(ints(hotel, "amenities"));
        // The city tax (1.50 per guest and night in the offer's currency) is paid at the hotel.
        double cityTax = data.convert(1.5 * search.guests * search.nights, str(offer, "currency"), search.currency);
        BedsVal.Builder beds = BedsVal.newBuilder();
        switch (str(roomType, "type")) {
            case "double": beds.putVal("double", 1); break;
            case "twin": beds.putVal("twin", 2); break;
            case "suite": beds.putVal("double", 1).putVal("twin", 2); break;
            default: break;
        }
        Proposal.Options.Builder options = Proposal.Options.newBuilder()
                .setBedrooms(Int32Val.newBuilder().setVal("suite".equals(str(roomType, "type")) ? 2 : 1))
                .setAvailable(Int32Val.newBuilder().setVal(Math.max(1, integer(hotel, "roomCount") / 10)))
                .setCardRequired(bool(!flag(offer, "payLater")))
                .setFreeWifi(bool(amenities.contains(1)))
                .setRefundable(bool(flag(offer, "refundable")))
                .setSmoking(bool(false))
                .setHotelWebsite(bool(false))
                .setPrivatePrice(bool("private".equals(str(offer, "highlight"))))
                .setPenthouse(bool(false))
                .setPriceType(StringVal.newBuilder().setVal("total"))
                .setAirConditioner(bool(amenities.contains(6)))
                .setFan(bool(false))
                .setBalcony(bool(false))
                .setTerrace(bool(false))
                .setDormitory(bool(flag(offer, "dormitory")))
                .setView(StringVal.newBuilder().setVal(str(offer, "view")))
                .setViewSentence(StringVal.newBuilder().setVal(str(offer, "view").isEmpty() ? "" : str(offer, "view") + " view"))
                .setWithoutCardRequired(bool(flag(offer, "payLater")))
                .setWithoutDeposit(bool(flag(offer, "payLater")))
                .setBreakfast(bool(flag(offer, "breakfast")))
                .setPayLater(bool(flag(offer, "payLater")))
                .setPayNow(bool(!flag(offer, "payLater")))
                .setPrivatePool(bool(false))
                .setBeds(beds);
        if (!flag(offer, "dormitory")) options.setPrivateBathroom(bool(amenities.contains(7)));
        Proposal.Builder b = Proposal.newBuilder()
                .setGateId(integer(offer, "gate"))
                .setInternalTypeId(integer(offer, "room"))
                .setRoomId(integer(offer, "room"))
                .setName(str(roomType, "name"))
                .setPrice(price)
                .setPriceUsd(Math.round(data.convert(price, search.currency, "usd") * 100) / 100.0)
                .setPriceBeforeTax(Math.round(price / 1.1 * 100) / 100.0)
                .setNumRooms(rooms)
                .addTaxes(Proposal.Tax.newBuilder().setDescription("City tax").setCurrency(search.currency)
                        .setAmount((float) (Math.round(cityTax * 100) / 100.0)).setExcluded(true))
                .setOptions(options);
        if (flag(offer, "refundable")) {
            b.addRefundInfo(Proposal.RefundInfo.newBuilder()
                    .setBefore(search.checkIn.minusDays(2).atStartOfDay(ZoneOffset.UTC).toEpochSecond()).setFee(0f));
        }
        return b.build();
    }

    /**
     * Each poll answers for the next gate that the client has not received yet, and lists the client's other
     * missing gates with received false; stop after the last one. The poll that stops also carries every gate's discounts
     * (the app reads the discounts from the last poll only).
     */
    private Reply searchResult(Call call) {
        Search search = searches.get(call.param("search_id", ""));
        if (search == null) return Reply.text(404, "Unknown search");
        Set<Integer> received = new HashSet<>(call.intParams("received_gates_ids"));
        List<Integer> pending = data.gates.keySet().stream().filter(g -> !received.contains(g)).collect(Collectors.toList());
        boolean stop = pending.size() <= 1;
        SearchResultResponse.Builder b = SearchResultResponse.newBuilder()
                .setPriceDeviations(SearchResultResponse.PriceDeviations.newBuilder().setSearch(1.0f))
                .setStop(stop);
        if (pending.isEmpty()) return Reply.proto(b.build());
        int gate = pending.get(0);
        int hotelsCount = 0;
        for (JsonObject hotel : search.hotels) {
            int hotelId = integer(hotel, "id");
            SearchResultResponse.HotelProposals.Builder proposals = SearchResultResponse.HotelProposals.newBuilder();
            SearchResultResponse.HotelDiscounts.Builder discounts = SearchResultResponse.HotelDiscounts.newBuilder();
            SearchResultResponse.RoomHighlights.Builder highlights = SearchResultResponse.RoomHighlights.newBuilder();
            for (JsonObject offer : objects(hotel, "offers")) {
                int offerGate = integer(offer, "gate");
                if (offerGate != gate && !stop) continue;
                Proposal proposal = proposal(search, hotel, offer);
                if (offer.has("oldPerNight")) {
                    JsonObject old = offer.deepCopy();
                    old.addProperty("perNight", number(offer, "oldPerNight"));
                    double oldPrice = stayPrice(old, search.nights, proposal.getNumRooms(), search.currency);
                    discounts.putGatesRooms(offerGate, discounts.getGatesRoomsOrDefault(offerGate,
                            SearchResultResponse.RoomDiscounts.getDefaultInstance()).toBuilder()
                            .putDiscounts(proposal.getRoomId(), SearchResultResponse.Discount.newBuilder()
                                    .setChangePercentage((int) Math.round((proposal.getPrice() / oldPrice - 1) * 100))
                                    .setOldPrice(oldPrice).build()).build());
                }
                if (offerGate != gate) continue;
                proposals.addProposals(proposal);
                if (offer.has("highlight")) highlights.putRoom(proposal.getRoomId(), str(offer, "highlight"));
            }
            if (discounts.getGatesRoomsCount() > 0) b.putHotelsDiscounts(hotelId, discounts.build());
            if (proposals.getProposalsCount() == 0) continue;
            hotelsCount++;
            b.putHotels(hotelId, proposals.build());
            if (highlights.getRoomCount() > 0) {
                b.putHotelsHighlights(hotelId, SearchResultResponse.HotelHighlights.newBuilder().putGates(gate, highlights.build()).build());
            }
        }
        // The gates still to answer are listed too, not yet received.
        for (int other : pending) {
            b.putGates(other, SearchResultResponse.Gate.newBuilder().setName(str(data.gates.get(other), "name"))
                    .setReceived(other == gate).setHotelsCount(other == gate ? hotelsCount : 0).build());
        }
        return Reply.proto(b.build());
    }

    /** Ranks by popularity (1 = most popular) and the badges that each hotel earns. */
    private Reply displayData(Call call) {
        Search search = searches.get(call.param("search_id", ""));
        if (search == null) return Reply.text(404, "Unknown search");
        SearchDisplayDataResponse.Builder b = SearchDisplayDataResponse.newBuilder();
        List<JsonObject> byPopularity = new ArrayList<>(search.hotels);
        byPopularity.sort(Comparator.comparingInt((JsonObject h) -> integer(h, "popularity")).reversed());
        for (int i = 0; i < byPopularity.size(); i++) b.putHotelsRank(integer(byPopularity.get(i), "id"), i + 1);
        if (call.fields("fields").contains("badges_info")) {
            SearchDisplayDataResponse.BadgesInfo.Builder info = SearchDisplayDataResponse.BadgesInfo.newBuilder()
                    .putAllBadges(badgeCatalog())
                    .setFilterVibe(SearchDisplayDataResponse.FilterVibe.newBuilder().addAllBadge(strings(data.root, "vibeBadges")));
            for (JsonObject h : search.hotels) {
                SearchDisplayDataResponse.BadgesAssignment.Builder assignment = SearchDisplayDataResponse.BadgesAssignment.newBuilder();
                for (String code : data.badgesOf(h)) {
                    assignment.addBadges(BadgeSettings.newBuilder().setCode(code).setShowOnSearchCard(true));
                }
                info.putBadgesAssignment(integer(h, "id"), assignment.build());
            }
            b.setBadgesInfo(info);
        }
        return Reply.proto(b.build());
    }

    /** The link to book a search's offer: a page of this server standing for the agency's site. */
    private Reply click(Call call) {
        Search search = searches.get(call.param("search_id", ""));
        if (search == null) return Reply.text(404, "Unknown search");
        int hotelId = Integer.parseInt(call.param("hotel_id", "0"));
        int gateId = Integer.parseInt(call.param("gate_id", "0"));
        int roomId = Integer.parseInt(call.param("room_id", "0"));
        JsonObject hotel = data.hotels.get(hotelId);
        JsonObject offer = hotel == null ? null : data.offer(hotel, gateId, roomId).orElse(null);
        if (offer == null) return Reply.text(404, "No such offer");
        Proposal proposal = proposal(search, hotel, offer);
        JsonObject gate = data.gates.get(gateId);
        return Reply.proto(ClickResponse.newBuilder()
                .setDeeplink(baseUrl + "booking/" + str(gate, "site") + "?hotel_id=" + hotelId + "&room_id=" + roomId
                        + "&search_id=" + search.id)
                .setGateName(str(gate, "name"))
                .setOfficialWebsite(false)
                .setPrice((float) proposal.getPrice())
                .build());
    }

    private Reply bookingPage(Call call) {
        String html = "<html><body><h1>Booking (stand-in agency page)</h1><p>" + call.path + "</p><p>"
                + call.query.toString().replace("<", "&lt;") + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- sign-in: a social network's token exchanged for this server's jwt ----

    private Reply auth(Call call) throws IOException {
        JsonObject body = call.jsonBody();
        String provider = body.has("provider") ? body.get("provider").getAsString() : "";
        String token = null;
        for (String key : new String[]{"access_token", "id_token", "oauth_token"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) token = body.get(key).getAsString();
        }
        JsonObject json = new JsonObject();
        if (provider.isEmpty() || token == null || token.isEmpty()) {
            json.addProperty("error", "No provider or token");
        } else {
            // One jwt per network account: the same token signs in as the same user again.
            json.addProperty("jwt", "jwt-" + provider + "-" + UUID.nameUUIDFromBytes((provider + ":" + token).getBytes(StandardCharsets.UTF_8)));
        }
        return Reply.json(json);
    }

    // ---- account (signed-in calls need "Authorization: Bearer <jwt>") ----

    private Reply account(Call call) throws IOException {
        String token = call.bearer();
        if (token == null) return Reply.text(401, "Not signed in");
        String rest = call.path.replaceFirst("^/account/v1/[^/]+/[^/]+/user", "");
        String userId = "user-" + Integer.toHexString(token.hashCode());
        if (rest.startsWith("/activity_reports/") && rest.endsWith("/download")) {
            String fileId = rest.substring("/activity_reports/".length(), rest.length() - "/download".length());
            if (fileId.isEmpty() || !fileId.equals(report(userId).getActivityReport().getFileId())) return Reply.text(404, "No such report: " + fileId);
            String csv = "user,report created\n" + userId + "," + Instant.ofEpochSecond(accountReports.get(userId)[0]) + "\n";
            return new Reply(200, "text/csv; charset=utf-8", csv.getBytes(StandardCharsets.UTF_8));
        }
        switch (rest) {
            case "":
                return Reply.proto(AccountInfoResponse.newBuilder().setId(userId).setName("Stand-in user").build());
            case "/settings":
                return Reply.proto(settings(accountSettings.getOrDefault(userId, new JsonObject())));
            case "/settings/actualize": {
                JsonObject body = call.jsonBody();
                JsonObject settings = accountSettings.computeIfAbsent(userId, k -> new JsonObject());
                if (body.has("settings")) body.getAsJsonObject("settings").entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
                return Reply.proto(settings(settings));
            }
            case "/activity_reports":
            case "/activity_reports/restart_processing":
                if (!"POST".equals(call.method)) break;
                accountReports.put(userId, new long[]{Instant.now().getEpochSecond()});
                return Reply.proto(report(userId));
            case "/activity_reports/latest":
                return Reply.proto(report(userId));
            default:
                break;
        }
        return Reply.text(404, "No such call: " + call.path);
    }

    private static AccountSettings settings(JsonObject s) {
        AccountSettings.Builder b = AccountSettings.newBuilder();
        if (s.has("currency")) b.setCurrency(StringValue.of(s.get("currency").getAsString()));
        if (s.has("dormitory_and_shared_bathrooms_enabled")) {
            b.setDormitoryAndSharedBathroomsEnabled(BoolValue.of(s.get("dormitory_and_shared_bathrooms_enabled").getAsBoolean()));
        }
        if (s.has("english_ota_enabled")) b.setEnglishOtaEnabled(BoolValue.of(s.get("english_ota_enabled").getAsBoolean()));
        if (s.has("display_prices_mode")) b.setDisplayPricesMode(StringValue.of(s.get("display_prices_mode").getAsString()));
        if (s.has("unit_system")) b.setUnitSystem(StringValue.of(s.get("unit_system").getAsString()));
        return b.build();
    }

    private ActivityReportContainer report(String userId) {
        long[] created = accountReports.get(userId);
        ActivityReportContainer.ActivityReport.Builder r = ActivityReportContainer.ActivityReport.newBuilder();
        if (created == null) {
            r.setState("waiting");
        } else {
            boolean done = Instant.now().getEpochSecond() - created[0] >= REPORT_PROCESSING_SECONDS;
            r.setState(done ? "processed" : "processing").setCreationTimestamp(created[0]);
            if (done) r.setFileId(userId + "-" + created[0]);
        }
        return ActivityReportContainer.newBuilder().setActivityReport(r).build();
    }

    // ---- URL shortener (YOURLS-style JSON API) and its short links ----

    private Reply shorten(Call call) {
        String url = call.param("url");
        JsonObject json = new JsonObject();
        // Only the shorturl action is served here. YOURLS also answers expand, url-stats, stats
        // and db-stats, but here those get the same fail answer as a missing URL.
        if (!"shorturl".equals(call.param("action")) || url == null || url.isEmpty()) {
            json.addProperty("status", "fail");
            json.addProperty("message", "Missing or malformed URL");
            return Reply.json(json);
        }
        String code = shortUrls.entrySet().stream().filter(e -> e.getValue().equals(url)).map(Map.Entry::getKey)
                .findFirst().orElseGet(() -> {
                    synchronized (shortUrls) {
                        String next = Integer.toString(shortUrls.size() + 1, 36);
                        shortUrls.put(next, url);
                        return next;
                    }
                });
        json.addProperty("status", "success");
        json.addProperty("shorturl", baseUrl + "s/" + code);
        json.addProperty("title", call.param("title", url));
        return Reply.json(json);
    }

    private Reply expandShortUrl(String code) {
        String url = shortUrls.get(code);
        if (url == null) return Reply.text(404, "No such short link");
        Reply reply = new Reply(301, "text/plain; charset=utf-8", new byte[0]);
        reply.headers.put("Location", url);
        return reply;
    }

    // ---- Snowplow collector ----

    /** The path that the app's Snowplow emitter (tracker 1.7.1, POST) sends its events to. */
    private static final String COLLECTOR_PATH = "/com.snowplowanalytics.snowplow/tp2";
    private final List<JsonObject> collectorEvents = new CopyOnWriteArrayList<>();

    /**
     * The events the collector path has received, oldest first: each the tracker's payload (e, se_ca, se_ac, and cx,
     * the base64 of the contexts' JSON, ...).
     */
    public List<JsonObject> collectorEvents() {
        return new ArrayList<>(collectorEvents);
    }

    /** Keeps the events of a posted payload_data JSON (its data array) and answers 200, as a collector does. */
    private void collect(HttpExchange exchange) throws IOException {
        JsonObject payload = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        collectorEvents.addAll(objects(payload, "data"));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
