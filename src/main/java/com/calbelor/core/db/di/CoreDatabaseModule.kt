package com.calbelor.core.db.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

open class CoreDatabaseModule {

    @Deprecated("")
    companion object {

        /**
         * ALTER TABLE destination_data ADD COLUMN hotel_nearest_pois TEXT;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_nearest_pois TEXT;
         */
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Columns added without a DEFAULT are NULL in every row that existed before the
            // upgrade.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_nearest_pois TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_nearest_pois TEXT;")
            }
        }

        /**
         * ALTER TABLE destination_data ADD COLUMN city_parent_names TEXT;
         * ALTER TABLE destination_data ADD COLUMN hotel_city_parent_names TEXT;
         * ALTER TABLE destination_data ADD COLUMN hotel_median_min_price REAL;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_city_parent_names TEXT;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_median_min_price REAL;
         * ALTER TABLE proposals ADD COLUMN private_pool INTEGER DEFAULT 0;
         * ALTER TABLE proposals ADD COLUMN room_type TEXT;
         * CREATE TABLE gates_additional_info (
         * gate_id INTEGER NOT NULL,
         * gate_confirmation_regexps TEXT NOT NULL,
         * PRIMARY KEY(gate_id)
         * );
         */
        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // Only private_pool gets a DEFAULT, so existing proposals rows read 0 for it while
            // every other new column starts NULL. gates_additional_info is created empty here and
            // dropped again in MIGRATION_7_8.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN city_parent_names TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_city_parent_names TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_median_min_price REAL;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_city_parent_names TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_median_min_price REAL;")
                database.execSQL("ALTER TABLE proposals ADD COLUMN private_pool INTEGER DEFAULT 0;")
                database.execSQL("ALTER TABLE proposals ADD COLUMN room_type TEXT;")
                // gate_id is the primary key, so the table holds at most one row per gate.
                database.execSQL(
                    "CREATE TABLE gates_additional_info (" +
                            "gate_id INTEGER NOT NULL, " +
                            "gate_confirmation_regexps TEXT NOT NULL, " +
                            "PRIMARY KEY(gate_id));"
                )
            }
        }

        /**
         * ALTER TABLE destination_data ADD COLUMN hotel_price_group INTEGER;
         * ALTER TABLE destination_data ADD COLUMN hotel_chain TEXT;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_price_group INTEGER;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_chain TEXT;
         * ALTER TABLE gates_additional_info ADD COLUMN gate_booking_js TEXT;
         * ALTER TABLE gates_additional_info ADD COLUMN gate_reviews_js TEXT;
         * ALTER TABLE proposals ADD COLUMN num_rooms INTEGER DEFAULT 1;
         */
        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // num_rooms is the one column that back-fills existing proposals rows, with 1; the
            // rest start NULL. The gates_additional_info changes rely on MIGRATION_2_3 having
            // created that table.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_price_group INTEGER;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_chain TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_price_group INTEGER;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_chain TEXT;")
                database.execSQL("ALTER TABLE gates_additional_info ADD COLUMN gate_booking_js TEXT;")
                database.execSQL("ALTER TABLE gates_additional_info ADD COLUMN gate_reviews_js TEXT;")
                database.execSQL("ALTER TABLE proposals ADD COLUMN num_rooms INTEGER DEFAULT 1;")
            }
        }

        /**
         * ALTER TABLE proposals ADD COLUMN gate_is_important INTEGER DEFAULT 0;
         * ALTER TABLE favorite_hotels ADD COLUMN rooms_availability INTEGER;
         * ALTER TABLE destination_data ADD COLUMN hotel_poi_scores TEXT;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_poi_scores TEXT;
         */
        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            // Existing proposals rows get gate_is_important 0; rooms_availability and both poi
            // score columns start NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE proposals ADD COLUMN gate_is_important INTEGER DEFAULT 0;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN rooms_availability INTEGER;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_poi_scores TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_poi_scores TEXT;")
            }
        }

        /**
         * ALTER TABLE destination_data ADD COLUMN poi_id INTEGER;
         * ALTER TABLE destination_data ADD COLUMN poi_name TEXT;
         * ALTER TABLE destination_data ADD COLUMN poi_category TEXT;
         * ALTER TABLE destination_data ADD COLUMN poi_coordinates TEXT;
         * ALTER TABLE destination_data ADD COLUMN poi_distanceToHotel INTEGER;
         */
        @JvmField
        val MIGRATION_5_6 = object : Migration(5, 6) {
            // All five poi columns go to destination_data only and start NULL for existing rows.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN poi_id INTEGER;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN poi_name TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN poi_category TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN poi_coordinates TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN poi_distanceToHotel INTEGER;")
            }
        }

        /**
         * ALTER TABLE destination_data ADD COLUMN hotel_trending_speed REAL;
         * ALTER TABLE favorite_hotels ADD COLUMN hotel_trending_speed REAL;
         * ALTER TABLE proposals ADD COLUMN bed_type INTEGER NOT NULL DEFAULT 0;
         */
        @JvmField
        val MIGRATION_6_7 = object : Migration(6, 7) {
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null DEFAULT is given, so
            // bed_type carries DEFAULT 0, which every existing proposals row receives.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_trending_speed REAL;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_trending_speed REAL;")
                database.execSQL("ALTER TABLE proposals ADD COLUMN bed_type INTEGER NOT NULL DEFAULT 0;")
            }
        }

        /**
         * CREATE TABLE `favorite_search_params`(
         * `city_id` INTEGER PRIMARY KEY NOT NULL,
         * `check_in` TEXT NOT NULL,
         * `check_out` TEXT NOT NULL,
         * `adults` INTEGER NOT NULL,
         * `kids` TEXT NOT NULL,
         * `currency` TEXT NOT NULL,
         * `allowEnGates` INTEGER NOT NULL
         * );
         *
         * REPLACE INTO `favorite_search_params` (`city_id`,`check_in`,`check_out`,`adults`,`kids`,`currency`,`allowEnGates`)
         * SELECT `hotel_city_id`,`search_params_check_in`,`search_params_check_out`,`search_params_adults`,`search_params_kids`,`search_params_currency`,`search_params_allowEnGates`
         * FROM favorite_hotels;
         *
         * CREATE TABLE `favorite_hotels_tmp`(
         * `hotel_id` INTEGER NOT NULL,`hotel_name` TEXT NOT NULL,`hotel_latin_name` TEXT NOT NULL,`hotel_full_name` TEXT NOT NULL,`hotel_latin_full_name` TEXT NOT NULL,
         * `hotel_median_min_price` REAL NOT NULL DEFAULT 0,`hotel_description` TEXT NOT NULL,`hotel_address` TEXT NOT NULL,
         * `hotel_coordinates` TEXT NOT NULL,`hotel_check_in_time` TEXT NOT NULL,
         * `hotel_check_out_time` TEXT NOT NULL,`hotel_popularity` INTEGER NOT NULL,
         * `hotel_popularity2` INTEGER NOT NULL,`hotel_rating` INTEGER NOT NULL,
         * `hotel_stars` INTEGER NOT NULL,`hotel_year_opened` INTEGER,`hotel_year_renovated` INTEGER,
         * `hotel_room_count` INTEGER NOT NULL,`hotel_reviews_count` INTEGER NOT NULL,
         * `hotel_rentals_type` INTEGER NOT NULL,`hotel_trust_you` TEXT,`hotel_districts` TEXT NOT NULL,
         * `hotel_known_guests` TEXT,`hotel_amenities_short` TEXT NOT NULL,
         * `hotel_amenities_v2` TEXT NOT NULL,`hotel_photo_ids` TEXT NOT NULL,`hotel_photo_ids_by` TEXT NOT NULL,
         * `hotel_property_type` INTEGER NOT NULL,`hotel_extended_property_type` INTEGER NOT NULL,
         * `hotel_scoring` TEXT NOT NULL,`hotel_distance_to_center` INTEGER NOT NULL,`hotel_pois` TEXT NOT NULL,
         * `hotel_nearest_pois` TEXT NOT NULL DEFAULT '{}',`hotel_badges` TEXT NOT NULL,
         * `hotel_price_group` INTEGER,`hotel_chain` TEXT NOT NULL DEFAULT '',
         * `hotel_poi_scores` TEXT, `hotel_trending_speed` REAL NOT NULL DEFAULT 0,`hotel_city_id` INTEGER NOT NULL,
         * `hotel_city_code` TEXT NOT NULL,`hotel_city_name` TEXT NOT NULL,
         * `hotel_city_latin_name` TEXT NOT NULL,`hotel_city_full_name` TEXT NOT NULL,
         * `hotel_city_parent_names` TEXT,`hotel_city_latin_full_name` TEXT NOT NULL,`hotel_city_country_id` INTEGER NOT NULL,
         * `hotel_city_country_code` TEXT NOT NULL,`hotel_city_country_name` TEXT NOT NULL,
         * `hotel_city_latin_country_name` TEXT NOT NULL,`hotel_city_center_coordinates` TEXT NOT NULL,
         * `hotel_city_iatas` TEXT NOT NULL,`hotel_city_seasons` TEXT NOT NULL,
         * `hotel_city_hotels_count` INTEGER NOT NULL,`hotel_city_state_code` TEXT NOT NULL,
         * `server_id` INTEGER,`badges` TEXT NOT NULL,`rank` INTEGER,PRIMARY KEY(`hotel_id`)
         * );
         *
         * INSERT INTO `favorite_hotels_tmp` SELECT
         * `hotel_id`,`hotel_name`,`hotel_latin_name`,`hotel_full_name`,`hotel_latin_full_name`,
         * `hotel_median_min_price`,`hotel_description`,`hotel_address`,`hotel_coordinates`,
         * `hotel_check_in_time`,`hotel_check_out_time`,`hotel_popularity`,`hotel_popularity2`,
         * `hotel_rating`,`hotel_stars`,`hotel_year_opened`,`hotel_year_renovated`,`hotel_room_count`,`hotel_reviews_count`,
         * `hotel_rentals_type`,`hotel_trust_you`,`hotel_districts`,`hotel_known_guests`,`hotel_amenities_short`,`hotel_amenities_v2`,
         * `hotel_photo_ids`,`hotel_photo_ids_by`,`hotel_property_type`,`hotel_extended_property_type`,
         * `hotel_scoring`,`hotel_distance_to_center`,`hotel_pois`,`hotel_nearest_pois`,`hotel_badges`,
         * `hotel_price_group`,`hotel_chain`,`hotel_poi_scores`,`hotel_trending_speed`,
         * `hotel_city_id`,`hotel_city_code`,`hotel_city_name`,`hotel_city_latin_name`,`hotel_city_full_name`,
         * `hotel_city_parent_names`,`hotel_city_latin_full_name`,`hotel_city_country_id`,`hotel_city_country_code`,`hotel_city_country_name`,
         * `hotel_city_latin_country_name`,`hotel_city_center_coordinates`,`hotel_city_iatas`,`hotel_city_seasons`,`hotel_city_hotels_count`,
         * `hotel_city_state_code`,NULL,`badges`,`rank` FROM favorite_hotels;
         *
         * DROP TABLE `favorite_hotels`;
         * ALTER TABLE favorite_hotels_tmp RENAME TO favorite_hotels;
         *
         * DROP TABLE `proposals`;
         * DROP TABLE `gates_additional_info`;
         */
        @JvmField
        val MIGRATION_7_8 = object : Migration(7, 8) {
            // Order matters: search params are copied out of favorite_hotels first, because the
            // rebuilt table has no search_params_* columns. REPLACE INTO keeps one row per
            // city_id, so when several favorite hotels share a city the row copied last wins. The
            // SELECT has no ORDER BY, so which hotel's dates survive is not defined. Example: two
            // hotels in city 5 with different check-in dates leave a single row for city 5.
            override fun migrate(database: SupportSQLiteDatabase) {
                // create favorite_search_params table
                database.execSQL(
                    "CREATE TABLE `favorite_search_params` (`city_id` INTEGER PRIMARY KEY NOT NULL, `check_in` TEXT NOT NULL, `check_out` TEXT NOT NULL, `adults` INTEGER NOT NULL, `kids` TEXT NOT NULL, `currency` TEXT NOT NULL, `allowEnGates` INTEGER NOT NULL)"
                )

                // fill favorite_search_params table using data from favorite_hotels table
                database.execSQL(
                    "REPLACE INTO `favorite_search_params` (`city_id`,`check_in`,`check_out`,`adults`,`kids`,`currency`,`allowEnGates`)" +
                            " SELECT `hotel_city_id`,`search_params_check_in`,`search_params_check_out`,`search_params_adults`,`search_params_kids`,`search_params_currency`,`search_params_allowEnGates`" +
                            " FROM favorite_hotels;"
                )

                // drop favorite_hotels table and create it again with normalized columns
                database.execSQL(
                    "CREATE TABLE `favorite_hotels_tmp` (" +
                            "`hotel_id` INTEGER NOT NULL,`hotel_name` TEXT NOT NULL,`hotel_latin_name` TEXT NOT NULL,`hotel_full_name` TEXT NOT NULL,`hotel_latin_full_name` TEXT NOT NULL," +
                            "`hotel_median_min_price` REAL NOT NULL DEFAULT 0,`hotel_description` TEXT NOT NULL,`hotel_address` TEXT NOT NULL," +
                            "`hotel_coordinates` TEXT NOT NULL,`hotel_check_in_time` TEXT NOT NULL,`hotel_check_out_time` TEXT NOT NULL,`hotel_popularity` INTEGER NOT NULL," +
                            "`hotel_popularity2` INTEGER NOT NULL,`hotel_rating` INTEGER NOT NULL,`hotel_stars` INTEGER NOT NULL,`hotel_year_opened` INTEGER,`hotel_year_renovated` INTEGER," +
                            "`hotel_room_count` INTEGER NOT NULL,`hotel_reviews_count` INTEGER NOT NULL,`hotel_rentals_type` INTEGER NOT NULL,`hotel_trust_you` TEXT,`hotel_districts` TEXT NOT NULL," +
                            "`hotel_known_guests` TEXT,`hotel_amenities_short` TEXT NOT NULL,`hotel_amenities_v2` TEXT NOT NULL,`hotel_photo_ids` TEXT NOT NULL,`hotel_photo_ids_by` TEXT NOT NULL," +
                            "`hotel_property_type` INTEGER NOT NULL,`hotel_extended_property_type` INTEGER NOT NULL,`hotel_scoring` TEXT NOT NULL,`hotel_distance_to_center` INTEGER NOT NULL,`hotel_pois` TEXT NOT NULL," +
                            "`hotel_nearest_pois` TEXT NOT NULL DEFAULT '{}',`hotel_badges` TEXT NOT NULL,`hotel_price_group` INTEGER,`hotel_chain` TEXT NOT NULL DEFAULT '',`hotel_poi_scores` TEXT," +
                            "`hotel_trending_speed` REAL NOT NULL DEFAULT 0,`hotel_city_id` INTEGER NOT NULL,`hotel_city_code` TEXT NOT NULL,`hotel_city_name` TEXT NOT NULL," +
                            "`hotel_city_latin_name` TEXT NOT NULL,`hotel_city_full_name` TEXT NOT NULL,`hotel_city_parent_names` TEXT,`hotel_city_latin_full_name` TEXT NOT NULL,`hotel_city_country_id` INTEGER NOT NULL," +
                            "`hotel_city_country_code` TEXT NOT NULL,`hotel_city_country_name` TEXT NOT NULL,`hotel_city_latin_country_name` TEXT NOT NULL,`hotel_city_center_coordinates` TEXT NOT NULL," +
                            "`hotel_city_iatas` TEXT NOT NULL,`hotel_city_seasons` TEXT NOT NULL,`hotel_city_hotels_count` INTEGER NOT NULL,`hotel_city_state_code` TEXT NOT NULL," +
                            "`server_id` INTEGER,`badges` TEXT NOT NULL,`rank` INTEGER," +
                            "PRIMARY KEY(`hotel_id`)" +
                            ");"
                )
                // SQLite's ALTER TABLE cannot change a column's NOT NULL or DEFAULT, so the table
                // is rebuilt and copied. This INSERT has no column list and maps values by
                // position. The SELECT must therefore list columns in exactly the order of the
                // CREATE above, with NULL in the server_id slot, so every copied hotel starts
                // without a server id. An explicit NULL copied into a column that is NOT NULL here
                // is not replaced by its DEFAULT; it aborts the statement.
                database.execSQL(
                    "INSERT INTO `favorite_hotels_tmp` SELECT " +
                            "`hotel_id`,`hotel_name`,`hotel_latin_name`,`hotel_full_name`,`hotel_latin_full_name`," +
                            "COALESCE(`hotel_median_min_price`, 0),`hotel_description`,`hotel_address`,`hotel_coordinates`," +
                            "`hotel_check_in_time`,`hotel_check_out_time`,`hotel_popularity`,`hotel_popularity2`," +
                            "`hotel_rating`,`hotel_stars`,`hotel_year_opened`,`hotel_year_renovated`,`hotel_room_count`,`hotel_reviews_count`," +
                            "`hotel_rentals_type`,`hotel_trust_you`,`hotel_districts`,`hotel_known_guests`,`hotel_amenities_short`,`hotel_amenities_v2`," +
                            "`hotel_photo_ids`,`hotel_photo_ids_by`,`hotel_property_type`,`hotel_extended_property_type`," +
                            "`hotel_scoring`,`hotel_distance_to_center`,`hotel_pois`,COALESCE(`hotel_nearest_pois`, '{}'),`hotel_badges`," +
                            "`hotel_price_group`,COALESCE(`hotel_chain`, ''),`hotel_poi_scores`,COALESCE(`hotel_trending_speed`, 0)," +
                            "`hotel_city_id`,`hotel_city_code`,`hotel_city_name`,`hotel_city_latin_name`,`hotel_city_full_name`," +
                            "`hotel_city_parent_names`,`hotel_city_latin_full_name`,`hotel_city_country_id`,`hotel_city_country_code`,`hotel_city_country_name`," +
                            "`hotel_city_latin_country_name`,`hotel_city_center_coordinates`,`hotel_city_iatas`,`hotel_city_seasons`,`hotel_city_hotels_count`," +
                            "`hotel_city_state_code`,NULL,`badges`,`rank` FROM favorite_hotels;"
                )
                // The old table is dropped before the rename, since RENAME TO fails while a table
                // named favorite_hotels still exists.
                database.execSQL("DROP TABLE `favorite_hotels`;")

                // rename table back
                database.execSQL("ALTER TABLE favorite_hotels_tmp RENAME TO favorite_hotels;")

                // drop proposals and gates_additional_info tables
                database.execSQL("DROP TABLE `proposals`;")
                // Nothing copies proposals or gates_additional_info beforehand, so their rows are
                // discarded on this upgrade.
                database.execSQL("DROP TABLE `gates_additional_info`;")
            }
        }

        /**
         * ALTER TABLE destination_data ADD COLUMN meta_search_required INTEGER DEFAULT 1;
         *
         * CREATE TABLE `favorite_search_params_tmp` (`city_id` INTEGER PRIMARY KEY NOT NULL, `check_in` TEXT NOT NULL, `check_out` TEXT NOT NULL, `adults` INTEGER NOT NULL, `kids` TEXT NOT NULL, `currency` TEXT NOT NULL)
         * INSERT INTO `favorite_search_params_tmp` SELECT `city_id`, `check_in`, `check_out`, `adults`, `kids`, `currency` FROM favorite_search_params;
         * DROP TABLE `favorite_search_params`;
         * ALTER TABLE favorite_search_params_tmp RENAME TO favorite_search_params;
         */
        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            // Existing destination_data rows get meta_search_required 1. favorite_search_params is
            // rebuilt without allowEnGates, and the stored allowEnGates values are discarded.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN meta_search_required INTEGER DEFAULT 1;")
                database.execSQL("CREATE TABLE `favorite_search_params_tmp` (`city_id` INTEGER PRIMARY KEY NOT NULL, `check_in` TEXT NOT NULL, `check_out` TEXT NOT NULL, `adults` INTEGER NOT NULL, `kids` TEXT NOT NULL, `currency` TEXT NOT NULL)")
                // Values map by position, so these six columns must follow the column order of
                // favorite_search_params_tmp.
                database.execSQL("INSERT INTO `favorite_search_params_tmp` SELECT `city_id`, `check_in`, `check_out`, `adults`, `kids`, `currency` FROM favorite_search_params;")
                // Dropped before the rename so the name favorite_search_params is free.
                database.execSQL("DROP TABLE `favorite_search_params`;")
                database.execSQL("ALTER TABLE favorite_search_params_tmp RENAME TO favorite_search_params;")
            }
        }
    }

}
