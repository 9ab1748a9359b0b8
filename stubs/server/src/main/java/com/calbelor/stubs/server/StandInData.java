// A stand-in for the app's server (stubs/server): the hotel data it ships (hotels.json) and what it computes from it.
package com.calbelor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The cities, hotels, agencies (gates), offers, reviews and currency rates of hotels.json, read once. */
final class StandInData {

    final JsonObject root;
    final Map<String, JsonObject> currencies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> gates = new LinkedHashMap<>();
    final Map<Integer, JsonObject> roomTypes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> amenities = new LinkedHashMap<>();
    final Map<String, JsonObject> badges = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> hotels = new LinkedHashMap<>();

    StandInData(Reader json) {
        root = JsonParser.parseReader(json).getAsJsonObject();
        for (JsonObject c : objects(root, "currencies")) currencies.put(str(c, "code"), c);
        for (JsonObject g : objects(root, "gates")) gates.put(integer(g, "id"), g);
        for (JsonObject r : objects(root, "roomTypes")) roomTypes.put(integer(r, "id"), r);
        for (JsonObject a : objects(root, "amenities")) amenities.put(integer(a, "id"), a);
        for (Map.Entry<String, JsonElement> b : root.getAsJsonObject("badges").entrySet()) {
            badges.put(b.getKey(), b.getValue().getAsJsonObject());
        }
        for (JsonObject c : objects(root, "cities")) cities.put(integer(c, "id"), c);
        for (JsonObject h : objects(root, "hotels")) hotels.put(integer(h, "id"), h);
    }

    static StandInData load() {
        try (InputStream in = StandInData.class.getResourceAsStream("/hotels.json")) {
            if (in == null) throw new IllegalStateException("hotels.json is missing");
            return new StandInData(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reading the JSON ----

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsInt());
        return list;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsString());
        return list;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int integer(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static double number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0.0;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    // ---- computed answers ----

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    static double distance(JsonObject a, JsonObject b) {
        return distance(number(a, "lat"), number(a, "lon"), number(b, "lat"), number(b, "lon"));
    }

    /** Cities by distance from the point, nearest first. */
    List<JsonObject> citiesByDistance(double lat, double lon) {
        return cities.values().stream()
                .sorted(Comparator.comparingDouble(c -> distance(lat, lon, number(c, "lat"), number(c, "lon"))))
                .collect(Collectors.toList());
    }

    List<JsonObject> hotelsOfCity(int cityId) {
        return hotels.values().stream().filter(h -> integer(h, "cityId") == cityId).collect(Collectors.toList());
    }

    JsonObject cityOf(JsonObject hotel) {
        return cities.get(integer(hotel, "cityId"));
    }

    /** Converts an amount between two currencies with the rates the currency endpoint serves (worth in US dollars). */
    double convert(double amount, String from, String to) {
        JsonObject f = currency(from);
        JsonObject t = currency(to);
        return amount * number(f, "rate") / number(t, "rate");
    }

    JsonObject currency(String code) {
        JsonObject c = currencies.get(code == null ? "usd" : code.toLowerCase());
        if (c == null) throw new IllegalArgumentException("Unknown currency " + code);
        return c;
    }

    /** The hotel's cheapest offer per night, in US dollars. */
    double minPricePerNightUsd(JsonObject hotel) {
        return objects(hotel, "offers").stream()
                .mapToDouble(o -> convert(number(o, "perNight"), str(o, "currency"), "usd"))
                .min().orElse(0.0);
    }

    /** The badge codes that the hotel earns by its rating, popularity and price. */
    List<String> badgesOf(JsonObject hotel) {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, JsonObject> b : badges.entrySet()) {
            JsonObject rule = b.getValue();
            boolean earned = (rule.has("minRating") && number(hotel, "rating") >= number(rule, "minRating"))
                    || (rule.has("minPopularity") && integer(hotel, "popularity") >= integer(rule, "minPopularity"))
                    || (rule.has("maxPricePerNightUsd") && !objects(hotel, "offers").isEmpty()
                        && minPricePerNightUsd(hotel) <= number(rule, "maxPricePerNightUsd"));
            if (earned) codes.add(b.getKey());
        }
        return codes;
    }

    /** Nearest POI id for each category around the hotel. */
    Map<String, Integer> nearestPoiByCategory(JsonObject hotel) {
        Map<String, Integer> nearest = new LinkedHashMap<>();
        Map<String, Double> best = new LinkedHashMap<>();
        for (JsonObject poi : objects(cityOf(hotel), "pois")) {
            double d = distance(hotel, poi);
            String category = str(poi, "category");
            if (!best.containsKey(category) || d < best.get(category)) {
                best.put(category, d);
                nearest.put(category, integer(poi, "id"));
            }
        }
        return nearest;
    }

    Optional<JsonObject> offer(JsonObject hotel, int gateId, int roomId) {
        return objects(hotel, "offers").stream()
                .filter(o -> integer(o, "gate") == gateId && integer(o, "room") == roomId)
                .findFirst();
    }

    static <T> Map<Integer, T> byId(List<JsonObject> list, Function<JsonObject, T> f) {
        Map<Integer, T> map = new LinkedHashMap<>();
        for (JsonObject o : list) map.put(integer(o, "id"), f.apply(o));
        return map;
    }
}
