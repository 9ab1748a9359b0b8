/*
 * Describes the on-disk schema of the app's Room database and connects it to Room's open
 * lifecycle. createOpenHelper wraps a delegate in RoomOpenHelper. On a new file the delegate
 * creates the tables and stamps room_master_table. For a destructive rebuild it drops them. After
 * a migration it rebuilds the expected shape of each table and compares it with what SQLite
 * reports, failing the open on the first mismatch. The identity hash appears twice, once in the
 * insert and once as RoomOpenHelper's last argument, and both must agree.
 * createInvalidationTracker lists the same tables as createAllTables, and the three DAO getters
 * share this instance through double-checked locking on its monitor.
 */
package com.calbelor.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.calbelor.db.dao.DestinationHistoryDao;
import com.calbelor.db.dao.DestinationHistoryDao_Impl;
import com.calbelor.db.dao.FavoritesDao;
import com.calbelor.db.dao.FavoritesDao_Impl;
import com.calbelor.db.dao.GatesAdditionalInfoDao;
import com.calbelor.db.dao.GatesAdditionalInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of CalbelorDatabase over four tables: destination_data, favorite_hotels,
 * proposals and gates_additional_info. It creates and validates the schema and hands out one
 * instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class CalbelorDatabase_Impl extends CalbelorDatabase {
  // Cached DAO filled on the first destinationHistoryDao() call. Being volatile lets the unlocked
  // read in the getter see either null or a fully constructed object, never a half-built one.
  private volatile DestinationHistoryDao _destinationHistoryDao;

  // Lazily filled by favoritesDao() under the same volatile, double-checked scheme as the field
  // above.
  private volatile FavoritesDao _favoritesDao;

  // Lazily filled by gatesAdditionalInfoDao(); stays null until that getter is first called.
  private volatile GatesAdditionalInfoDao _gatesAdditionalInfoDao;

  // Room calls this while building the database. The helper returned here does no schema work
  // itself; everything in the delegate runs later, when the file is first opened through the
  // helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. On a new file RoomOpenHelper runs createAllTables and then
    // onCreate. On an older file it runs the registered migrations and then validateMigration.
    // With no migration path and destructive fallback allowed, it runs dropAllTables and then
    // createAllTables. Raising this number without a matching migration therefore either fails the
    // open or discards the stored rows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, type and created_at are NOT NULL here; every hotel_, city_ and airport_ column
        // accepts null, and id is a TEXT primary key. The column names, types and nullability must
        // stay identical to the map built for destination_data in validateMigration, or a migrated
        // file is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_data` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `hotel_id` INTEGER, `hotel_name` TEXT, `hotel_latin_name` TEXT, `hotel_full_name` TEXT, `hotel_latin_full_name` TEXT, `hotel_median_min_price` REAL, `hotel_description` TEXT, `hotel_address` TEXT, `hotel_coordinates` TEXT, `hotel_check_in_time` TEXT, `hotel_check_out_time` TEXT, `hotel_popularity` INTEGER, `hotel_popularity2` INTEGER, `hotel_rating` INTEGER, `hotel_stars` INTEGER, `hotel_year_opened` INTEGER, `hotel_year_renovated` INTEGER, `hotel_room_count` INTEGER, `hotel_reviews_count` INTEGER, `hotel_rentals_type` INTEGER, `hotel_trust_you` TEXT, `hotel_districts` TEXT, `hotel_known_guests` TEXT, `hotel_amenities_short` TEXT, `hotel_amenities_v2` TEXT, `hotel_photo_ids` TEXT, `hotel_photo_ids_by` TEXT, `hotel_property_type` INTEGER, `hotel_extended_property_type` INTEGER, `hotel_scoring` TEXT, `hotel_distance_to_center` INTEGER, `hotel_pois` TEXT, `hotel_nearest_pois` TEXT, `hotel_badges` TEXT, `hotel_price_group` INTEGER, `hotel_chain` TEXT, `hotel_poi_scores` TEXT, `hotel_city_id` INTEGER, `hotel_city_code` TEXT, `hotel_city_name` TEXT, `hotel_city_latin_name` TEXT, `hotel_city_full_name` TEXT, `hotel_city_parent_names` TEXT, `hotel_city_latin_full_name` TEXT, `hotel_city_country_id` INTEGER, `hotel_city_country_code` TEXT, `hotel_city_country_name` TEXT, `hotel_city_latin_country_name` TEXT, `hotel_city_center_coordinates` TEXT, `hotel_city_iatas` TEXT, `hotel_city_seasons` TEXT, `hotel_city_hotels_count` INTEGER, `hotel_city_state_code` TEXT, `city_id` INTEGER, `city_code` TEXT, `city_name` TEXT, `city_latin_name` TEXT, `city_full_name` TEXT, `city_parent_names` TEXT, `city_latin_full_name` TEXT, `city_country_id` INTEGER, `city_country_code` TEXT, `city_country_name` TEXT, `city_latin_country_name` TEXT, `city_center_coordinates` TEXT, `city_iatas` TEXT, `city_seasons` TEXT, `city_hotels_count` INTEGER, `city_state_code` TEXT, `airport_coordinates` TEXT, `airport_name` TEXT, `airport_latin_name` TEXT, PRIMARY KEY(`id`))");
        // Shares the hotel_ column names with destination_data but declares most of them NOT NULL.
        // It adds search_params_ and search_info_ columns, all NOT NULL, and id is an INTEGER
        // primary key. Changing the nullability of one column here needs the same change in its
        // TableInfo.Column entry and in any migration that builds this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_hotels` (`id` INTEGER NOT NULL, `badges` TEXT NOT NULL, `rank` INTEGER, `created_at` INTEGER NOT NULL, `rooms_availability` INTEGER, `hotel_id` INTEGER NOT NULL, `hotel_name` TEXT NOT NULL, `hotel_latin_name` TEXT NOT NULL, `hotel_full_name` TEXT NOT NULL, `hotel_latin_full_name` TEXT NOT NULL, `hotel_median_min_price` REAL, `hotel_description` TEXT NOT NULL, `hotel_address` TEXT NOT NULL, `hotel_coordinates` TEXT NOT NULL, `hotel_check_in_time` TEXT NOT NULL, `hotel_check_out_time` TEXT NOT NULL, `hotel_popularity` INTEGER NOT NULL, `hotel_popularity2` INTEGER NOT NULL, `hotel_rating` INTEGER NOT NULL, `hotel_stars` INTEGER NOT NULL, `hotel_year_opened` INTEGER, `hotel_year_renovated` INTEGER, `hotel_room_count` INTEGER NOT NULL, `hotel_reviews_count` INTEGER NOT NULL, `hotel_rentals_type` INTEGER NOT NULL, `hotel_trust_you` TEXT, `hotel_districts` TEXT NOT NULL, `hotel_known_guests` TEXT, `hotel_amenities_short` TEXT NOT NULL, `hotel_amenities_v2` TEXT NOT NULL, `hotel_photo_ids` TEXT NOT NULL, `hotel_photo_ids_by` TEXT NOT NULL, `hotel_property_type` INTEGER NOT NULL, `hotel_extended_property_type` INTEGER NOT NULL, `hotel_scoring` TEXT NOT NULL, `hotel_distance_to_center` INTEGER NOT NULL, `hotel_pois` TEXT NOT NULL, `hotel_nearest_pois` TEXT, `hotel_badges` TEXT NOT NULL, `hotel_price_group` INTEGER, `hotel_chain` TEXT, `hotel_poi_scores` TEXT, `hotel_city_id` INTEGER NOT NULL, `hotel_city_code` TEXT NOT NULL, `hotel_city_name` TEXT NOT NULL, `hotel_city_latin_name` TEXT NOT NULL, `hotel_city_full_name` TEXT NOT NULL, `hotel_city_parent_names` TEXT, `hotel_city_latin_full_name` TEXT NOT NULL, `hotel_city_country_id` INTEGER NOT NULL, `hotel_city_country_code` TEXT NOT NULL, `hotel_city_country_name` TEXT NOT NULL, `hotel_city_latin_country_name` TEXT NOT NULL, `hotel_city_center_coordinates` TEXT NOT NULL, `hotel_city_iatas` TEXT NOT NULL, `hotel_city_seasons` TEXT NOT NULL, `hotel_city_hotels_count` INTEGER NOT NULL, `hotel_city_state_code` TEXT NOT NULL, `search_params_check_in` TEXT NOT NULL, `search_params_check_out` TEXT NOT NULL, `search_params_adults` INTEGER NOT NULL, `search_params_kids` TEXT NOT NULL, `search_params_currency` TEXT NOT NULL, `search_params_allowEnGates` INTEGER NOT NULL, `search_params_language` TEXT NOT NULL, `search_info_search_id` TEXT NOT NULL, `search_info_search_timestamp` INTEGER NOT NULL, `search_info_ab_group` TEXT NOT NULL, `search_info_ab_name` TEXT NOT NULL, `search_info_gates` TEXT NOT NULL, `search_info_room_names_by_type` TEXT NOT NULL, `search_info_results_ttl` INTEGER NOT NULL, `search_info_results_ttl_by_gate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key spans three columns in the order hotel_id, gate_id, room_id. Two rows may share
        // any one or two of these but not all three, and a second insert with the same triple
        // violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proposals` (`internal_type_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `price_in_usd` REAL NOT NULL, `price_before_tax` REAL NOT NULL, `room_id` INTEGER NOT NULL, `deeplink` TEXT NOT NULL, `taxes` TEXT NOT NULL, `num_rooms` INTEGER, `refunds` TEXT NOT NULL, `discount` TEXT, `highlight` INTEGER, `room_type` TEXT, `gate_id` INTEGER NOT NULL, `gate_name` TEXT NOT NULL, `gate_order` INTEGER NOT NULL, `gate_show_to_user` INTEGER NOT NULL, `gate_is_important` INTEGER, `bedrooms` INTEGER NOT NULL, `card_not_required` INTEGER NOT NULL, `free_wifi` INTEGER NOT NULL, `refundable` INTEGER NOT NULL, `smoking` INTEGER NOT NULL, `beds` TEXT NOT NULL, `available` INTEGER NOT NULL, `hotel_website` INTEGER NOT NULL, `private_price` INTEGER NOT NULL, `penthouse` INTEGER NOT NULL, `price_type` TEXT NOT NULL, `air_conditioner` INTEGER NOT NULL, `fan` INTEGER NOT NULL, `balcony` INTEGER NOT NULL, `terrace` INTEGER NOT NULL, `dormitory` INTEGER NOT NULL, `private_bathroom` INTEGER NOT NULL, `shared_bathroom` INTEGER NOT NULL, `view` TEXT NOT NULL, `view_sentence` TEXT NOT NULL, `without_card_required` INTEGER NOT NULL, `without_deposit` INTEGER NOT NULL, `meal_type` INTEGER NOT NULL, `pay_later` INTEGER NOT NULL, `pay_now` INTEGER NOT NULL, `private_pool` INTEGER, `hotel_id` INTEGER NOT NULL, PRIMARY KEY(`hotel_id`, `gate_id`, `room_id`))");
        // Keyed by gate_id alone; gate_confirmation_regexps must be present while the two _js
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gates_additional_info` (`gate_id` INTEGER NOT NULL, `gate_confirmation_regexps` TEXT NOT NULL, `gate_booking_js` TEXT, `gate_reviews_js` TEXT, PRIMARY KEY(`gate_id`))");
        // Room's bookkeeping table with a single row whose id is 42. It is absent from
        // dropAllTables, so a destructive rebuild keeps it, and the INSERT OR REPLACE below
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the string passed as RoomOpenHelper's last argument. On open, Room
        // reads this row and rejects a file whose stored hash differs, which catches a schema
        // change shipped under an unchanged version number.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1ccd669c7f2583daddf40106189297d9\")");
      }

      // Called for a destructive rebuild, after which Room recreates the tables through
      // createAllTables. IF EXISTS keeps each drop from failing when a table is already absent.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `destination_data`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_hotels`");
        _db.execSQL("DROP TABLE IF EXISTS `proposals`");
        _db.execSQL("DROP TABLE IF EXISTS `gates_additional_info`");
      }

      // Runs once on a new file, after createAllTables, handing the open database to each callback
      // registered on the builder in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were supplied, so the loop is skipped instead of
        // dereferencing null.
        if (mCallbacks != null) {
          // The size is read once before iterating. An entry appended to the list during this loop
          // sits beyond _size and is not called in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration work has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // RoomDatabase's own methods reach the file through mDatabase, so it is set before the
        // tracker is initialised and before any callback gets a chance to run a query.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker. The callbacks below run only after this, so any change they
        // make reaches an initialised tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room calls this after migrations, not after a fresh createAllTables. Tables are checked in
      // the order destination_data, favorite_hotels, proposals, gates_additional_info, and the
      // first mismatch throws, so later tables go unchecked in that run.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of 75 equals the number of columns put below. The key set must name
        // exactly the columns of the CREATE TABLE, because an extra or missing column makes the
        // comparison fail.
        final HashMap<String, TableInfo.Column> _columnsDestinationData = new HashMap<String, TableInfo.Column>(75);
        // The arguments are column name, declared type, whether the column is NOT NULL, and its
        // 1-based position in the primary key, where 0 means it is not part of the key. id is the
        // only key column here, so its position is 1.
        _columnsDestinationData.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDestinationData.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsDestinationData.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
        _columnsDestinationData.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_name", new TableInfo.Column("hotel_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_latin_name", new TableInfo.Column("hotel_latin_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_full_name", new TableInfo.Column("hotel_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_latin_full_name", new TableInfo.Column("hotel_latin_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_median_min_price", new TableInfo.Column("hotel_median_min_price", "REAL", false, 0));
        _columnsDestinationData.put("hotel_description", new TableInfo.Column("hotel_description", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_address", new TableInfo.Column("hotel_address", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_coordinates", new TableInfo.Column("hotel_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_check_in_time", new TableInfo.Column("hotel_check_in_time", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_check_out_time", new TableInfo.Column("hotel_check_out_time", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_popularity", new TableInfo.Column("hotel_popularity", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_popularity2", new TableInfo.Column("hotel_popularity2", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_rating", new TableInfo.Column("hotel_rating", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_stars", new TableInfo.Column("hotel_stars", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_year_opened", new TableInfo.Column("hotel_year_opened", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_year_renovated", new TableInfo.Column("hotel_year_renovated", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_room_count", new TableInfo.Column("hotel_room_count", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_reviews_count", new TableInfo.Column("hotel_reviews_count", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_rentals_type", new TableInfo.Column("hotel_rentals_type", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_trust_you", new TableInfo.Column("hotel_trust_you", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_districts", new TableInfo.Column("hotel_districts", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_known_guests", new TableInfo.Column("hotel_known_guests", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_amenities_short", new TableInfo.Column("hotel_amenities_short", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_amenities_v2", new TableInfo.Column("hotel_amenities_v2", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_photo_ids", new TableInfo.Column("hotel_photo_ids", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_photo_ids_by", new TableInfo.Column("hotel_photo_ids_by", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_property_type", new TableInfo.Column("hotel_property_type", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_extended_property_type", new TableInfo.Column("hotel_extended_property_type", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_scoring", new TableInfo.Column("hotel_scoring", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_distance_to_center", new TableInfo.Column("hotel_distance_to_center", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_pois", new TableInfo.Column("hotel_pois", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_nearest_pois", new TableInfo.Column("hotel_nearest_pois", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_badges", new TableInfo.Column("hotel_badges", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_price_group", new TableInfo.Column("hotel_price_group", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_chain", new TableInfo.Column("hotel_chain", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_poi_scores", new TableInfo.Column("hotel_poi_scores", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_id", new TableInfo.Column("hotel_city_id", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_city_code", new TableInfo.Column("hotel_city_code", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_name", new TableInfo.Column("hotel_city_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_latin_name", new TableInfo.Column("hotel_city_latin_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_full_name", new TableInfo.Column("hotel_city_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_parent_names", new TableInfo.Column("hotel_city_parent_names", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_latin_full_name", new TableInfo.Column("hotel_city_latin_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_country_id", new TableInfo.Column("hotel_city_country_id", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_city_country_code", new TableInfo.Column("hotel_city_country_code", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_country_name", new TableInfo.Column("hotel_city_country_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_latin_country_name", new TableInfo.Column("hotel_city_latin_country_name", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_center_coordinates", new TableInfo.Column("hotel_city_center_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_iatas", new TableInfo.Column("hotel_city_iatas", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_seasons", new TableInfo.Column("hotel_city_seasons", "TEXT", false, 0));
        _columnsDestinationData.put("hotel_city_hotels_count", new TableInfo.Column("hotel_city_hotels_count", "INTEGER", false, 0));
        _columnsDestinationData.put("hotel_city_state_code", new TableInfo.Column("hotel_city_state_code", "TEXT", false, 0));
        _columnsDestinationData.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0));
        _columnsDestinationData.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0));
        _columnsDestinationData.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_latin_name", new TableInfo.Column("city_latin_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_full_name", new TableInfo.Column("city_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_parent_names", new TableInfo.Column("city_parent_names", "TEXT", false, 0));
        _columnsDestinationData.put("city_latin_full_name", new TableInfo.Column("city_latin_full_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_country_id", new TableInfo.Column("city_country_id", "INTEGER", false, 0));
        _columnsDestinationData.put("city_country_code", new TableInfo.Column("city_country_code", "TEXT", false, 0));
        _columnsDestinationData.put("city_country_name", new TableInfo.Column("city_country_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_latin_country_name", new TableInfo.Column("city_latin_country_name", "TEXT", false, 0));
        _columnsDestinationData.put("city_center_coordinates", new TableInfo.Column("city_center_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("city_iatas", new TableInfo.Column("city_iatas", "TEXT", false, 0));
        _columnsDestinationData.put("city_seasons", new TableInfo.Column("city_seasons", "TEXT", false, 0));
        _columnsDestinationData.put("city_hotels_count", new TableInfo.Column("city_hotels_count", "INTEGER", false, 0));
        _columnsDestinationData.put("city_state_code", new TableInfo.Column("city_state_code", "TEXT", false, 0));
        _columnsDestinationData.put("airport_coordinates", new TableInfo.Column("airport_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0));
        _columnsDestinationData.put("airport_latin_name", new TableInfo.Column("airport_latin_name", "TEXT", false, 0));
        // Both sets are empty, so the expected table has no foreign keys and no indices. A
        // migration that adds an index to destination_data makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationData = new HashSet<TableInfo.Index>(0);
        // The expected description combines the table name, the column map and the two empty sets;
        // TableInfo.equals is what decides whether it matches the file.
        final TableInfo _infoDestinationData = new TableInfo("destination_data", _columnsDestinationData, _foreignKeysDestinationData, _indicesDestinationData);
        // Reads the table's actual columns, keys and indices from the migrated file. A table that
        // does not exist comes back with no columns and fails the check.
        final TableInfo _existingDestinationData = TableInfo.read(_db, "destination_data");
        if (! _infoDestinationData.equals(_existingDestinationData)) {
          // The message names the entity class and prints both descriptions, so a broken migration
          // is diagnosed by comparing the Expected and Found blocks. Throwing here aborts the
          // database open.
          throw new IllegalStateException("Migration didn't properly handle destination_data(com.calbelor.db.entity.DestinationDataEntity).\n"
                  + " Expected:\n" + _infoDestinationData + "\n"
                  + " Found:\n" + _existingDestinationData);
        }
        // Holds 73 columns. Unlike destination_data, most hotel_ and hotel_city_ columns are NOT
        // NULL here, while some, such as hotel_median_min_price, hotel_trust_you, hotel_chain and
        // hotel_city_parent_names, stay nullable as in the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsFavoriteHotels = new HashMap<String, TableInfo.Column>(73);
        // Position 1 makes id the sole key column of favorite_hotels.
        _columnsFavoriteHotels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteHotels.put("badges", new TableInfo.Column("badges", "TEXT", true, 0));
        _columnsFavoriteHotels.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("rooms_availability", new TableInfo.Column("rooms_availability", "INTEGER", false, 0));
        // Required but outside the key (position 0), so several rows may carry the same hotel_id
        // as long as their id differs.
        _columnsFavoriteHotels.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_name", new TableInfo.Column("hotel_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_latin_name", new TableInfo.Column("hotel_latin_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_full_name", new TableInfo.Column("hotel_full_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_latin_full_name", new TableInfo.Column("hotel_latin_full_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_median_min_price", new TableInfo.Column("hotel_median_min_price", "REAL", false, 0));
        _columnsFavoriteHotels.put("hotel_description", new TableInfo.Column("hotel_description", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_address", new TableInfo.Column("hotel_address", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_coordinates", new TableInfo.Column("hotel_coordinates", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_check_in_time", new TableInfo.Column("hotel_check_in_time", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_check_out_time", new TableInfo.Column("hotel_check_out_time", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_popularity", new TableInfo.Column("hotel_popularity", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_popularity2", new TableInfo.Column("hotel_popularity2", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_rating", new TableInfo.Column("hotel_rating", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_stars", new TableInfo.Column("hotel_stars", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_year_opened", new TableInfo.Column("hotel_year_opened", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("hotel_year_renovated", new TableInfo.Column("hotel_year_renovated", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("hotel_room_count", new TableInfo.Column("hotel_room_count", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_reviews_count", new TableInfo.Column("hotel_reviews_count", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_rentals_type", new TableInfo.Column("hotel_rentals_type", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_trust_you", new TableInfo.Column("hotel_trust_you", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_districts", new TableInfo.Column("hotel_districts", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_known_guests", new TableInfo.Column("hotel_known_guests", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_amenities_short", new TableInfo.Column("hotel_amenities_short", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_amenities_v2", new TableInfo.Column("hotel_amenities_v2", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_photo_ids", new TableInfo.Column("hotel_photo_ids", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_photo_ids_by", new TableInfo.Column("hotel_photo_ids_by", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_property_type", new TableInfo.Column("hotel_property_type", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_extended_property_type", new TableInfo.Column("hotel_extended_property_type", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_scoring", new TableInfo.Column("hotel_scoring", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_distance_to_center", new TableInfo.Column("hotel_distance_to_center", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_pois", new TableInfo.Column("hotel_pois", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_nearest_pois", new TableInfo.Column("hotel_nearest_pois", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_badges", new TableInfo.Column("hotel_badges", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_price_group", new TableInfo.Column("hotel_price_group", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("hotel_chain", new TableInfo.Column("hotel_chain", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_poi_scores", new TableInfo.Column("hotel_poi_scores", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_city_id", new TableInfo.Column("hotel_city_id", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_city_code", new TableInfo.Column("hotel_city_code", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_name", new TableInfo.Column("hotel_city_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_latin_name", new TableInfo.Column("hotel_city_latin_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_full_name", new TableInfo.Column("hotel_city_full_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_parent_names", new TableInfo.Column("hotel_city_parent_names", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_city_latin_full_name", new TableInfo.Column("hotel_city_latin_full_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_country_id", new TableInfo.Column("hotel_city_country_id", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_city_country_code", new TableInfo.Column("hotel_city_country_code", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_country_name", new TableInfo.Column("hotel_city_country_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_latin_country_name", new TableInfo.Column("hotel_city_latin_country_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_center_coordinates", new TableInfo.Column("hotel_city_center_coordinates", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_iatas", new TableInfo.Column("hotel_city_iatas", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_seasons", new TableInfo.Column("hotel_city_seasons", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_city_hotels_count", new TableInfo.Column("hotel_city_hotels_count", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("hotel_city_state_code", new TableInfo.Column("hotel_city_state_code", "TEXT", true, 0));
        // The search_params_ and search_info_ columns exist only in this table and are all NOT
        // NULL, so a migration adding them to existing rows needs a default or a filled-in value.
        _columnsFavoriteHotels.put("search_params_check_in", new TableInfo.Column("search_params_check_in", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_params_check_out", new TableInfo.Column("search_params_check_out", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_params_adults", new TableInfo.Column("search_params_adults", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("search_params_kids", new TableInfo.Column("search_params_kids", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_params_currency", new TableInfo.Column("search_params_currency", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_params_allowEnGates", new TableInfo.Column("search_params_allowEnGates", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("search_params_language", new TableInfo.Column("search_params_language", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_search_id", new TableInfo.Column("search_info_search_id", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_search_timestamp", new TableInfo.Column("search_info_search_timestamp", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("search_info_ab_group", new TableInfo.Column("search_info_ab_group", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_ab_name", new TableInfo.Column("search_info_ab_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_gates", new TableInfo.Column("search_info_gates", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_room_names_by_type", new TableInfo.Column("search_info_room_names_by_type", "TEXT", true, 0));
        _columnsFavoriteHotels.put("search_info_results_ttl", new TableInfo.Column("search_info_results_ttl", "INTEGER", true, 0));
        _columnsFavoriteHotels.put("search_info_results_ttl_by_gate", new TableInfo.Column("search_info_results_ttl_by_gate", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteHotels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteHotels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteHotels = new TableInfo("favorite_hotels", _columnsFavoriteHotels, _foreignKeysFavoriteHotels, _indicesFavoriteHotels);
        final TableInfo _existingFavoriteHotels = TableInfo.read(_db, "favorite_hotels");
        // Reached only when destination_data already matched, since that check throws first.
        if (! _infoFavoriteHotels.equals(_existingFavoriteHotels)) {
          throw new IllegalStateException("Migration didn't properly handle favorite_hotels(com.calbelor.db.entity.embedded.FavoriteHotelEntity).\n"
                  + " Expected:\n" + _infoFavoriteHotels + "\n"
                  + " Found:\n" + _existingFavoriteHotels);
        }
        // Holds 45 columns, three of which carry non-zero key positions further down.
        final HashMap<String, TableInfo.Column> _columnsProposals = new HashMap<String, TableInfo.Column>(45);
        _columnsProposals.put("internal_type_id", new TableInfo.Column("internal_type_id", "INTEGER", true, 0));
        _columnsProposals.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsProposals.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsProposals.put("price_in_usd", new TableInfo.Column("price_in_usd", "REAL", true, 0));
        _columnsProposals.put("price_before_tax", new TableInfo.Column("price_before_tax", "REAL", true, 0));
        // Position 3 makes room_id the last column of the composite key, even though it is put
        // into the map before gate_id and hotel_id. Map order is irrelevant; only these position
        // numbers must match the key order in the CREATE TABLE.
        _columnsProposals.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 3));
        _columnsProposals.put("deeplink", new TableInfo.Column("deeplink", "TEXT", true, 0));
        _columnsProposals.put("taxes", new TableInfo.Column("taxes", "TEXT", true, 0));
        _columnsProposals.put("num_rooms", new TableInfo.Column("num_rooms", "INTEGER", false, 0));
        _columnsProposals.put("refunds", new TableInfo.Column("refunds", "TEXT", true, 0));
        _columnsProposals.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnsProposals.put("highlight", new TableInfo.Column("highlight", "INTEGER", false, 0));
        _columnsProposals.put("room_type", new TableInfo.Column("room_type", "TEXT", false, 0));
        // Position 2 places gate_id between hotel_id and room_id in the key.
        _columnsProposals.put("gate_id", new TableInfo.Column("gate_id", "INTEGER", true, 2));
        _columnsProposals.put("gate_name", new TableInfo.Column("gate_name", "TEXT", true, 0));
        _columnsProposals.put("gate_order", new TableInfo.Column("gate_order", "INTEGER", true, 0));
        _columnsProposals.put("gate_show_to_user", new TableInfo.Column("gate_show_to_user", "INTEGER", true, 0));
        _columnsProposals.put("gate_is_important", new TableInfo.Column("gate_is_important", "INTEGER", false, 0));
        _columnsProposals.put("bedrooms", new TableInfo.Column("bedrooms", "INTEGER", true, 0));
        _columnsProposals.put("card_not_required", new TableInfo.Column("card_not_required", "INTEGER", true, 0));
        _columnsProposals.put("free_wifi", new TableInfo.Column("free_wifi", "INTEGER", true, 0));
        _columnsProposals.put("refundable", new TableInfo.Column("refundable", "INTEGER", true, 0));
        _columnsProposals.put("smoking", new TableInfo.Column("smoking", "INTEGER", true, 0));
        _columnsProposals.put("beds", new TableInfo.Column("beds", "TEXT", true, 0));
        _columnsProposals.put("available", new TableInfo.Column("available", "INTEGER", true, 0));
        _columnsProposals.put("hotel_website", new TableInfo.Column("hotel_website", "INTEGER", true, 0));
        _columnsProposals.put("private_price", new TableInfo.Column("private_price", "INTEGER", true, 0));
        _columnsProposals.put("penthouse", new TableInfo.Column("penthouse", "INTEGER", true, 0));
        _columnsProposals.put("price_type", new TableInfo.Column("price_type", "TEXT", true, 0));
        _columnsProposals.put("air_conditioner", new TableInfo.Column("air_conditioner", "INTEGER", true, 0));
        _columnsProposals.put("fan", new TableInfo.Column("fan", "INTEGER", true, 0));
        _columnsProposals.put("balcony", new TableInfo.Column("balcony", "INTEGER", true, 0));
        _columnsProposals.put("terrace", new TableInfo.Column("terrace", "INTEGER", true, 0));
        _columnsProposals.put("dormitory", new TableInfo.Column("dormitory", "INTEGER", true, 0));
        _columnsProposals.put("private_bathroom", new TableInfo.Column("private_bathroom", "INTEGER", true, 0));
        _columnsProposals.put("shared_bathroom", new TableInfo.Column("shared_bathroom", "INTEGER", true, 0));
        _columnsProposals.put("view", new TableInfo.Column("view", "TEXT", true, 0));
        _columnsProposals.put("view_sentence", new TableInfo.Column("view_sentence", "TEXT", true, 0));
        _columnsProposals.put("without_card_required", new TableInfo.Column("without_card_required", "INTEGER", true, 0));
        _columnsProposals.put("without_deposit", new TableInfo.Column("without_deposit", "INTEGER", true, 0));
        _columnsProposals.put("meal_type", new TableInfo.Column("meal_type", "INTEGER", true, 0));
        _columnsProposals.put("pay_later", new TableInfo.Column("pay_later", "INTEGER", true, 0));
        _columnsProposals.put("pay_now", new TableInfo.Column("pay_now", "INTEGER", true, 0));
        _columnsProposals.put("private_pool", new TableInfo.Column("private_pool", "INTEGER", false, 0));
        // Position 1 makes hotel_id the leading key column, which matches PRIMARY KEY(`hotel_id`,
        // `gate_id`, `room_id`). Swapping any two position numbers would describe a different key
        // order and fail validation.
        _columnsProposals.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProposals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProposals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProposals = new TableInfo("proposals", _columnsProposals, _foreignKeysProposals, _indicesProposals);
        final TableInfo _existingProposals = TableInfo.read(_db, "proposals");
        if (! _infoProposals.equals(_existingProposals)) {
          throw new IllegalStateException("Migration didn't properly handle proposals(com.calbelor.db.entity.embedded.ProposalEntity).\n"
                  + " Expected:\n" + _infoProposals + "\n"
                  + " Found:\n" + _existingProposals);
        }
        // Four entries with gate_id alone at key position 1 and the two _js columns nullable,
        // matching its CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsGatesAdditionalInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsGatesAdditionalInfo.put("gate_id", new TableInfo.Column("gate_id", "INTEGER", true, 1));
        _columnsGatesAdditionalInfo.put("gate_confirmation_regexps", new TableInfo.Column("gate_confirmation_regexps", "TEXT", true, 0));
        _columnsGatesAdditionalInfo.put("gate_booking_js", new TableInfo.Column("gate_booking_js", "TEXT", false, 0));
        _columnsGatesAdditionalInfo.put("gate_reviews_js", new TableInfo.Column("gate_reviews_js", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGatesAdditionalInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGatesAdditionalInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGatesAdditionalInfo = new TableInfo("gates_additional_info", _columnsGatesAdditionalInfo, _foreignKeysGatesAdditionalInfo, _indicesGatesAdditionalInfo);
        final TableInfo _existingGatesAdditionalInfo = TableInfo.read(_db, "gates_additional_info");
        // The last check; passing it means all four tables matched and the open continues.
        if (! _infoGatesAdditionalInfo.equals(_existingGatesAdditionalInfo)) {
          throw new IllegalStateException("Migration didn't properly handle gates_additional_info(com.calbelor.db.entity.GatesAdditionalInfoEntity).\n"
                  + " Expected:\n" + _infoGatesAdditionalInfo + "\n"
                  + " Found:\n" + _existingGatesAdditionalInfo);
        }
      }
    }, "1ccd669c7f2583daddf40106189297d9");
    // The platform configuration carries the context, the database name from the builder, and the
    // Room callback, which is the only route by which the delegate's methods above are reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the concrete open-helper
    // implementation is chosen there rather than in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once while setting up the database; the tracker it returns is initialised per
  // connection in onOpen.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to these four tables are what observers are told about. A new entity table has to
    // appear here as well as in createAllTables, dropAllTables and validateMigration.
    return new InvalidationTracker(this, "destination_data","favorite_hotels","proposals","gates_additional_info");
  }

  // Returns the single DestinationHistoryDao for this database. The unlocked read serves every
  // call after the first, and the second null check inside the lock ensures that two threads
  // racing on the first call still end up sharing one instance.
  @Override
  public DestinationHistoryDao destinationHistoryDao() {
    if (_destinationHistoryDao != null) {
      return _destinationHistoryDao;
    } else {
      // Locks on the database object itself, the same monitor the other two getters use, so
      // creating one DAO briefly holds up the first creation of the others.
      synchronized(this) {
        if(_destinationHistoryDao == null) {
          _destinationHistoryDao = new DestinationHistoryDao_Impl(this);
        }
        return _destinationHistoryDao;
      }
    }
  }

  // Same double-checked scheme as destinationHistoryDao, yielding one FavoritesDao_Impl bound to
  // this database for its whole life.
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  // Same scheme again. The first caller builds GatesAdditionalInfoDao_Impl under the lock, and
  // later callers get the cached instance without locking.
  @Override
  public GatesAdditionalInfoDao gatesAdditionalInfoDao() {
    if (_gatesAdditionalInfoDao != null) {
      return _gatesAdditionalInfoDao;
    } else {
      synchronized(this) {
        if(_gatesAdditionalInfoDao == null) {
          _gatesAdditionalInfoDao = new GatesAdditionalInfoDao_Impl(this);
        }
        return _gatesAdditionalInfoDao;
      }
    }
  }
}
