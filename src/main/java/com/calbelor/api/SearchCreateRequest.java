/*
 * Holds the parameters for creating a search: hotel and location id lists, check-in and check-out
 * strings, currency, rooms, coordinates and assorted flags. Every value is set once through a
 * single constructor and exposed as a public final field. The nested Room and Coords types group
 * per-room occupancy and a latitude/longitude pair.
 */
package com.calbelor.api;

import java.util.List;
import java.util.Map;

public final class SearchCreateRequest {

    public final List<Integer> hotels_ids;
    public final List<Integer> locations_ids;
    public final String check_in;
    public final String check_out;
    public final String currency;
    public final String marker;
    public final String host;
    public final List<Room> rooms;
    public final String mobile_token;
    public final String uuid;
    public final Map<String, String> flags;
    public final String force_ab_mobile;
    public final String locale;
    /**
     * These three are primitive ints, so they can never be null and every caller must supply some
     * value for them.
     */
    public final int result_chunk_size;
    public final int target_location_id;
    public final int target_hotel_id;
    public final Coords coords;
    public final String fields;
    /**
     * This is a boxed Boolean, so unlike the int fields it can be left null.
     */
    public final Boolean allow_en;

    /**
     * The parameter order differs from the field order: mobile_token, uuid and allow_en come
     * before rooms, and result_chunk_size comes before force_ab_mobile. Runs of adjacent String
     * and int parameters mean a swapped argument still compiles.
     */
    public SearchCreateRequest(List<Integer> hotels_ids, List<Integer> locations_ids, String check_in,
            String check_out, String currency, String marker, String host, String mobile_token,
            String uuid, Boolean allow_en, List<Room> rooms, Map<String, String> flags,
            int result_chunk_size, String force_ab_mobile, String locale,
            int target_location_id, int target_hotel_id, Coords coords, String fields) {
        // Lists and the map are stored by reference, so later changes to the caller's collections
        // show through these final fields.
        this.hotels_ids = hotels_ids;
        this.locations_ids = locations_ids;
        this.check_in = check_in;
        this.check_out = check_out;
        this.currency = currency;
        this.marker = marker;
        this.host = host;
        this.mobile_token = mobile_token;
        this.uuid = uuid;
        this.allow_en = allow_en;
        this.rooms = rooms;
        this.flags = flags;
        this.result_chunk_size = result_chunk_size;
        this.force_ab_mobile = force_ab_mobile;
        this.locale = locale;
        this.target_location_id = target_location_id;
        this.target_hotel_id = target_hotel_id;
        this.coords = coords;
        this.fields = fields;
    }

    /**
     * Pairs an adult count with a list of Integer entries for children.
     */
    public static final class Room {
        public final int adults;
        public final List<Integer> children;

        public Room(int adults, List<Integer> children) {
            this.adults = adults;
            this.children = children;
        }
    }

    /**
     * A latitude and longitude pair stored as doubles.
     */
    public static final class Coords {
        public final double lat;
        public final double lon;

        public Coords(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
