/*
 * Opens, builds and checks the app's SQLite database through Room, and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper whose delegate supplies each step: createAllTables for a
 * fresh file, dropAllTables for a destructive migration, onPreMigrate and onValidateSchema around
 * migrations, and onOpen once the file is ready. onOpen stores the open database in mDatabase and
 * starts the invalidation tracker that createInvalidationTracker sets up over the three tables, so
 * observers hear of writes. clearAllTables empties all tables in one transaction and then compacts
 * the file. The two DAO getters each create their DAO on first use and return that same DAO
 * afterwards.
 */
package com.calbelor.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calbelor.core.db.dao.DestinationHistoryDao;
import com.calbelor.core.db.dao.DestinationHistoryDao_Impl;
import com.calbelor.core.db.dao.FavoritesDao;
import com.calbelor.core.db.dao.FavoritesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of CalbelorDatabase at schema version 9 over three tables: destination_data,
 * favorite_hotels and favorite_search_params, as CoreDatabaseModule's migrations leave them. It
 * creates and validates the schema and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalbelorDatabase_Impl extends CalbelorDatabase {
  // Volatile so that the unlocked first check in destinationHistoryDao sees a DAO that another
  // thread has fully created.
  private volatile DestinationHistoryDao _destinationHistoryDao;

  // Null until favoritesDao first runs, then fixed for the life of this database object.
  private volatile FavoritesDao _favoritesDao;

  // RoomDatabase calls this while it is being set up; the helper it returns does not open the file
  // yet, since opening happens on the first getReadableDatabase or getWritableDatabase.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the delegate is the schema version: a file with a lower version goes through
    // onUpgrade and its migrations, and a file with none goes through createAllTables.
    // RoomOpenHelper compares the hash string passed twice at the end, as the current and the
    // legacy hash, with the one stored in room_master_table; a differing stored hash makes the
    // open fail with IllegalStateException.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs for a new file, and again right after dropAllTables during a destructive migration;
      // IF NOT EXISTS keeps each statement harmless when its table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // destination_data is keyed by its text id, and only id, type and created_at are NOT NULL,
        // so a row may leave any of the hotel_, city_, poi_ and airport_ column groups empty. This
        // statement, the 82-column map in onValidateSchema and the identity hash must change
        // together, because migrated files are checked against that map, not against this SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_data` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `meta_search_required` INTEGER, `created_at` INTEGER NOT NULL, `hotel_id` INTEGER, `hotel_name` TEXT, `hotel_latin_name` TEXT, `hotel_full_name` TEXT, `hotel_latin_full_name` TEXT, `hotel_median_min_price` REAL, `hotel_description` TEXT, `hotel_address` TEXT, `hotel_coordinates` TEXT, `hotel_check_in_time` TEXT, `hotel_check_out_time` TEXT, `hotel_popularity` INTEGER, `hotel_popularity2` INTEGER, `hotel_rating` INTEGER, `hotel_stars` INTEGER, `hotel_year_opened` INTEGER, `hotel_year_renovated` INTEGER, `hotel_room_count` INTEGER, `hotel_reviews_count` INTEGER, `hotel_rentals_type` INTEGER, `hotel_trust_you` TEXT, `hotel_districts` TEXT, `hotel_known_guests` TEXT, `hotel_amenities_short` TEXT, `hotel_amenities_v2` TEXT, `hotel_photo_ids` TEXT, `hotel_photo_ids_by` TEXT, `hotel_property_type` INTEGER, `hotel_extended_property_type` INTEGER, `hotel_scoring` TEXT, `hotel_distance_to_center` INTEGER, `hotel_pois` TEXT, `hotel_nearest_pois` TEXT, `hotel_badges` TEXT, `hotel_price_group` INTEGER, `hotel_chain` TEXT, `hotel_poi_scores` TEXT, `hotel_trending_speed` REAL, `hotel_city_id` INTEGER, `hotel_city_code` TEXT, `hotel_city_name` TEXT, `hotel_city_latin_name` TEXT, `hotel_city_full_name` TEXT, `hotel_city_parent_names` TEXT, `hotel_city_latin_full_name` TEXT, `hotel_city_country_id` INTEGER, `hotel_city_country_code` TEXT, `hotel_city_country_name` TEXT, `hotel_city_latin_country_name` TEXT, `hotel_city_center_coordinates` TEXT, `hotel_city_iatas` TEXT, `hotel_city_seasons` TEXT, `hotel_city_hotels_count` INTEGER, `hotel_city_state_code` TEXT, `city_id` INTEGER, `city_code` TEXT, `city_name` TEXT, `city_latin_name` TEXT, `city_full_name` TEXT, `city_parent_names` TEXT, `city_latin_full_name` TEXT, `city_country_id` INTEGER, `city_country_code` TEXT, `city_country_name` TEXT, `city_latin_country_name` TEXT, `city_center_coordinates` TEXT, `city_iatas` TEXT, `city_seasons` TEXT, `city_hotels_count` INTEGER, `city_state_code` TEXT, `poi_id` INTEGER, `poi_name` TEXT, `poi_category` TEXT, `poi_coordinates` TEXT, `poi_distanceToHotel` INTEGER, `airport_coordinates` TEXT, `airport_name` TEXT, `airport_latin_name` TEXT, PRIMARY KEY(`id`))");
        // favorite_hotels has one row per hotel_id, and most columns are NOT NULL; four of them
        // also carry a DEFAULT, so an INSERT that leaves those four out still satisfies the
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_hotels` (`hotel_id` INTEGER NOT NULL, `hotel_name` TEXT NOT NULL, `hotel_latin_name` TEXT NOT NULL, `hotel_full_name` TEXT NOT NULL, `hotel_latin_full_name` TEXT NOT NULL, `hotel_median_min_price` REAL NOT NULL DEFAULT 0, `hotel_description` TEXT NOT NULL, `hotel_address` TEXT NOT NULL, `hotel_coordinates` TEXT NOT NULL, `hotel_check_in_time` TEXT NOT NULL, `hotel_check_out_time` TEXT NOT NULL, `hotel_popularity` INTEGER NOT NULL, `hotel_popularity2` INTEGER NOT NULL, `hotel_rating` INTEGER NOT NULL, `hotel_stars` INTEGER NOT NULL, `hotel_year_opened` INTEGER, `hotel_year_renovated` INTEGER, `hotel_room_count` INTEGER NOT NULL, `hotel_reviews_count` INTEGER NOT NULL, `hotel_rentals_type` INTEGER NOT NULL, `hotel_trust_you` TEXT, `hotel_districts` TEXT NOT NULL, `hotel_known_guests` TEXT, `hotel_amenities_short` TEXT NOT NULL, `hotel_amenities_v2` TEXT NOT NULL, `hotel_photo_ids` TEXT NOT NULL, `hotel_photo_ids_by` TEXT NOT NULL, `hotel_property_type` INTEGER NOT NULL, `hotel_extended_property_type` INTEGER NOT NULL, `hotel_scoring` TEXT NOT NULL, `hotel_distance_to_center` INTEGER NOT NULL, `hotel_pois` TEXT NOT NULL, `hotel_nearest_pois` TEXT NOT NULL DEFAULT '{}', `hotel_badges` TEXT NOT NULL, `hotel_price_group` INTEGER, `hotel_chain` TEXT NOT NULL DEFAULT '', `hotel_poi_scores` TEXT, `hotel_trending_speed` REAL NOT NULL DEFAULT 0, `hotel_city_id` INTEGER NOT NULL, `hotel_city_code` TEXT NOT NULL, `hotel_city_name` TEXT NOT NULL, `hotel_city_latin_name` TEXT NOT NULL, `hotel_city_full_name` TEXT NOT NULL, `hotel_city_parent_names` TEXT, `hotel_city_latin_full_name` TEXT NOT NULL, `hotel_city_country_id` INTEGER NOT NULL, `hotel_city_country_code` TEXT NOT NULL, `hotel_city_country_name` TEXT NOT NULL, `hotel_city_latin_country_name` TEXT NOT NULL, `hotel_city_center_coordinates` TEXT NOT NULL, `hotel_city_iatas` TEXT NOT NULL, `hotel_city_seasons` TEXT NOT NULL, `hotel_city_hotels_count` INTEGER NOT NULL, `hotel_city_state_code` TEXT NOT NULL, `server_id` INTEGER, `badges` TEXT NOT NULL, `rank` INTEGER, PRIMARY KEY(`hotel_id`))");
        // city_id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid: there is at
        // most one row of saved search params per city, and a second insert for the same city
        // fails unless the statement has a conflict clause such as REPLACE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_search_params` (`city_id` INTEGER PRIMARY KEY NOT NULL, `check_in` TEXT NOT NULL, `check_out` TEXT NOT NULL, `adults` INTEGER NOT NULL, `kids` TEXT NOT NULL, `currency` TEXT NOT NULL)");
        // room_master_table is not one of the entity tables: dropAllTables, clearAllTables and the
        // invalidation tracker never touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so rebuilding the tables after a
        // destructive migration overwrites the stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87b0476758df76335ab66ab9ea93bb27')");
      }

      // Only a destructive migration calls this: every row of the three tables is lost, and
      // createAllTables then rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table references another through a foreign key, so the order of the three drops does
        // not matter.
        _db.execSQL("DROP TABLE IF EXISTS `destination_data`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_hotels`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_search_params`");
        // mCallbacks is null when the builder was given no callbacks, hence the check before each
        // loop here and in onCreate and onOpen.
        if (mCallbacks != null) {
          // Callbacks are told in the order they were added, after the tables are already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a newly created file, after createAllTables, so each callback sees the new,
      // empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration and after the identity hash check has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the callbacks run, so queries they issue find
        // the open database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection; without it, writes to the three
        // tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content sync triggers before any migration runs; none of these tables
      // is full-text, so there are none to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table, after the migrations have run, with the one createAllTables makes.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 82 is the number of destination_data columns put below, from id through
        // airport_latin_name. Each Column takes the name, the SQL type, whether it is NOT NULL,
        // and its position in the primary key, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDestinationData = new HashMap<String, TableInfo.Column>(82);
        // id is the only key column, at position 1, matching PRIMARY KEY(`id`) in createAllTables.
        _columnsDestinationData.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDestinationData.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        // meta_search_required is nullable (false) while its neighbours type and created_at are
        // NOT NULL (true); these flags must mirror the CREATE statement column by column.
        _columnsDestinationData.put("meta_search_required", new TableInfo.Column("meta_search_required", "INTEGER", false, 0));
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
        _columnsDestinationData.put("hotel_trending_speed", new TableInfo.Column("hotel_trending_speed", "REAL", false, 0));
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
        _columnsDestinationData.put("poi_id", new TableInfo.Column("poi_id", "INTEGER", false, 0));
        _columnsDestinationData.put("poi_name", new TableInfo.Column("poi_name", "TEXT", false, 0));
        _columnsDestinationData.put("poi_category", new TableInfo.Column("poi_category", "TEXT", false, 0));
        _columnsDestinationData.put("poi_coordinates", new TableInfo.Column("poi_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("poi_distanceToHotel", new TableInfo.Column("poi_distanceToHotel", "INTEGER", false, 0));
        _columnsDestinationData.put("airport_coordinates", new TableInfo.Column("airport_coordinates", "TEXT", false, 0));
        _columnsDestinationData.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0));
        _columnsDestinationData.put("airport_latin_name", new TableInfo.Column("airport_latin_name", "TEXT", false, 0));
        // destination_data has no foreign keys and no indices, so both expected sets are empty; an
        // index that a migration added to the file would make the two TableInfos unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationData = new TableInfo("destination_data", _columnsDestinationData, _foreignKeysDestinationData, _indicesDestinationData);
        final TableInfo _existingDestinationData = TableInfo.read(_db, "destination_data");
        // Validation stops at the first table that differs, so a mismatch here hides any problem
        // in the two tables checked after it.
        if (! _infoDestinationData.equals(_existingDestinationData)) {
          // The message names the table and the entity package, then prints the expected and found
          // TableInfo; RoomOpenHelper turns an invalid result into an IllegalStateException, and
          // the open fails.
          return new RoomOpenHelper.ValidationResult(false, "destination_data(com.calbelor.core.db.entity).\n"
                  + " Expected:\n" + _infoDestinationData + "\n"
                  + " Found:\n" + _existingDestinationData);
        }
        // 57 is the number of favorite_hotels columns put below, from hotel_id through rank.
        final HashMap<String, TableInfo.Column> _columnsFavoriteHotels = new HashMap<String, TableInfo.Column>(57);
        // hotel_id is the sole primary key column; unlike in destination_data, most columns here
        // are expected NOT NULL (true).
        _columnsFavoriteHotels.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 1));
        _columnsFavoriteHotels.put("hotel_name", new TableInfo.Column("hotel_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_latin_name", new TableInfo.Column("hotel_latin_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_full_name", new TableInfo.Column("hotel_full_name", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_latin_full_name", new TableInfo.Column("hotel_latin_full_name", "TEXT", true, 0));
        // Only the type and NOT NULL are expected here; the DEFAULT 0 from createAllTables is not
        // part of this Column.
        _columnsFavoriteHotels.put("hotel_median_min_price", new TableInfo.Column("hotel_median_min_price", "REAL", true, 0));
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
        _columnsFavoriteHotels.put("hotel_nearest_pois", new TableInfo.Column("hotel_nearest_pois", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_badges", new TableInfo.Column("hotel_badges", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_price_group", new TableInfo.Column("hotel_price_group", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("hotel_chain", new TableInfo.Column("hotel_chain", "TEXT", true, 0));
        _columnsFavoriteHotels.put("hotel_poi_scores", new TableInfo.Column("hotel_poi_scores", "TEXT", false, 0));
        _columnsFavoriteHotels.put("hotel_trending_speed", new TableInfo.Column("hotel_trending_speed", "REAL", true, 0));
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
        // server_id and rank are nullable, so a favorite can be stored with neither set.
        _columnsFavoriteHotels.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
        _columnsFavoriteHotels.put("badges", new TableInfo.Column("badges", "TEXT", true, 0));
        _columnsFavoriteHotels.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteHotels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteHotels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteHotels = new TableInfo("favorite_hotels", _columnsFavoriteHotels, _foreignKeysFavoriteHotels, _indicesFavoriteHotels);
        final TableInfo _existingFavoriteHotels = TableInfo.read(_db, "favorite_hotels");
        if (! _infoFavoriteHotels.equals(_existingFavoriteHotels)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_hotels(com.calbelor.core.db.entity).\n"
                  + " Expected:\n" + _infoFavoriteHotels + "\n"
                  + " Found:\n" + _existingFavoriteHotels);
        }
        // 6 matches the six favorite_search_params columns, city_id through currency.
        final HashMap<String, TableInfo.Column> _columnsFavoriteSearchParams = new HashMap<String, TableInfo.Column>(6);
        // The inline INTEGER PRIMARY KEY from createAllTables reads back from SQLite as key
        // position 1, the same position a separate PRIMARY KEY clause would give.
        _columnsFavoriteSearchParams.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1));
        _columnsFavoriteSearchParams.put("check_in", new TableInfo.Column("check_in", "TEXT", true, 0));
        _columnsFavoriteSearchParams.put("check_out", new TableInfo.Column("check_out", "TEXT", true, 0));
        _columnsFavoriteSearchParams.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0));
        _columnsFavoriteSearchParams.put("kids", new TableInfo.Column("kids", "TEXT", true, 0));
        _columnsFavoriteSearchParams.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteSearchParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteSearchParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteSearchParams = new TableInfo("favorite_search_params", _columnsFavoriteSearchParams, _foreignKeysFavoriteSearchParams, _indicesFavoriteSearchParams);
        final TableInfo _existingFavoriteSearchParams = TableInfo.read(_db, "favorite_search_params");
        // favorite_search_params is the last table checked; a mismatch here means the first two
        // already matched.
        if (! _infoFavoriteSearchParams.equals(_existingFavoriteSearchParams)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_search_params(com.calbelor.core.db.entity).\n"
                  + " Expected:\n" + _infoFavoriteSearchParams + "\n"
                  + " Found:\n" + _existingFavoriteSearchParams);
        }
        // Reached only when all three tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87b0476758df76335ab66ab9ea93bb27", "87b0476758df76335ab66ab9ea93bb27");
    // The helper uses the database name from the builder; a null name gives an in-memory database
    // that is lost once it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration creates the helper, so the builder decides which SQLite
    // implementation backs this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // With no shadow tables (those map FTS tables) and no views, the tracker watches only the three
  // named tables, and a write to any of them notifies the observers of that table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "destination_data","favorite_hotels","favorite_search_params");
  }

  // Deletes every row but keeps the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three DELETEs share one transaction: either all tables are emptied or, if one statement
    // fails, none is.
    try {
      super.beginTransaction();
      // The order of the deletes does not matter, because no table references another.
      _db.execSQL("DELETE FROM `destination_data`");
      _db.execSQL("DELETE FROM `favorite_hotels`");
      _db.execSQL("DELETE FROM `favorite_search_params`");
      // Reached only if all three DELETEs succeed; otherwise endTransaction rolls them back, and
      // the exception propagates after the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // The finally steps run on failure too: the transaction is ended first, and the file is
      // compacted afterwards.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller has wrapped
      // clearAllTables in an outer transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes goes back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates the DAO on the first call and returns that same instance on later calls, using the
  // volatile field for double-checked locking.
  @Override
  public DestinationHistoryDao destinationHistoryDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_destinationHistoryDao != null) {
      return _destinationHistoryDao;
    } else {
      // The lock is this database object, shared with favoritesDao; the second check stops two
      // threads that both saw null from creating two DAOs.
      synchronized(this) {
        if(_destinationHistoryDao == null) {
          _destinationHistoryDao = new DestinationHistoryDao_Impl(this);
        }
        // The return happens inside the lock, so it yields whichever DAO the first thread through
        // the lock stored.
        return _destinationHistoryDao;
      }
    }
  }

  // Same double-checked creation as destinationHistoryDao, with its own field but the same lock.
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
}
