/*
 * Stores favorite hotels and per-city search parameters in two SQLite tables through Room, and
 * exposes them as Rx Flowables that run their query again whenever a watched table changes. Each
 * write hands an entity to an insertion adapter or shared statement. Its bind method maps every
 * field, or SQL NULL, onto the numbered placeholders of the SQL, and the write runs inside a
 * transaction that rolls back if anything throws. Each read takes a pooled query, joins
 * favorite_hotels to favorite_search_params on the hotel's city id, and turns every cursor row
 * back into nested entities, building an embedded object only when at least one of its columns is
 * non-null. The database, both adapters and the delete statement are created once in init and
 * shared by all calls, while each read's pooled query goes back to the pool only when its Callable
 * is finalized.
 */
package com.calbelor.core.db.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.District
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.HotelPoiScores
import com.calbelor.api.model.KnownGuests
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Season
import com.calbelor.api.model.TrustYou
import com.calbelor.core.db.entity.EntityTypeConverters
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.combined.HotelDataWithSearchParamsEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity

import io.reactivex.Flowable

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements FavoritesDao over one RoomDatabase. The writes (addHotel, addSearchParams,
 * removeHotel) block the calling thread and each commits its own transaction. The reads return
 * Flowables whose Callables run later, on each subscription and after each change to the tables
 * they name. Every query here depends on the tables using exactly the column names looked up
 * below.
 */
public class FavoritesDao_Impl(__db: RoomDatabase) : FavoritesDao {
  /**
   * The database that every statement, transaction and Flowable in this class runs against. The
   * adapters and the delete statement are all tied to it when they are built.
   */
  val __db: RoomDatabase

  /**
   * The compiled 57-column insert into favorite_hotels, kept for the life of this object and
   * reused by each addHotel call, which is its only user here.
   */
  val __insertionAdapterOfHotelDataEntity: EntityInsertionAdapter<HotelDataEntity>

  /**
   * The reusable 6-column insert into favorite_search_params, used only by addSearchParams.
   */
  val __insertionAdapterOfSearchParamsEntity: EntityInsertionAdapter<SearchParamsEntity>

  /**
   * One DELETE statement shared by every removeHotel call. Each caller must acquire it, bind the
   * id and release it afterwards, so that the next call can reuse the same compiled form.
   */
  val __preparedStmtOfRemoveHotel: SharedSQLiteStatement

  /**
   * Every statement object is bound to the database passed in. Its SQL text comes from createQuery
   * and is compiled only when the statement is first acquired, so a broken query surfaces on first
   * use, not while this constructor runs.
   */
  init {
    this.__db = __db
    // Writes one HotelDataEntity as a single flat row. The entity's own fields fill columns 1 to
    // 3, the embedded hotel fills 4 to 41 and the hotel's embedded city fills 42 to 57.
    this.__insertionAdapterOfHotelDataEntity = object : EntityInsertionAdapter<HotelDataEntity>(__db) {
      override fun createQuery(): String {
        // OR REPLACE makes an insert that conflicts with an existing key or unique constraint
        // overwrite the stored row instead of failing. The order of the column list fixes the
        // placeholder numbers used in bind: 1 is badges, 4 is hotel_id, 41 is
        // hotel_trending_speed, 42 is hotel_city_id and 57 is hotel_city_state_code. Adding or
        // moving a column therefore means renumbering every later bind call and the matching
        // VALUES count.
        return "INSERT OR REPLACE INTO `favorite_hotels` (`badges`,`rank`,`server_id`,`hotel_id`,`hotel_name`,`hotel_latin_name`,`hotel_full_name`,`hotel_latin_full_name`,`hotel_median_min_price`,`hotel_description`,`hotel_address`,`hotel_coordinates`,`hotel_check_in_time`,`hotel_check_out_time`,`hotel_popularity`,`hotel_popularity2`,`hotel_rating`,`hotel_stars`,`hotel_year_opened`,`hotel_year_renovated`,`hotel_room_count`,`hotel_reviews_count`,`hotel_rentals_type`,`hotel_trust_you`,`hotel_districts`,`hotel_known_guests`,`hotel_amenities_short`,`hotel_amenities_v2`,`hotel_photo_ids`,`hotel_photo_ids_by`,`hotel_property_type`,`hotel_extended_property_type`,`hotel_scoring`,`hotel_distance_to_center`,`hotel_pois`,`hotel_nearest_pois`,`hotel_badges`,`hotel_price_group`,`hotel_chain`,`hotel_poi_scores`,`hotel_trending_speed`,`hotel_city_id`,`hotel_city_code`,`hotel_city_name`,`hotel_city_latin_name`,`hotel_city_full_name`,`hotel_city_parent_names`,`hotel_city_latin_full_name`,`hotel_city_country_id`,`hotel_city_country_code`,`hotel_city_country_name`,`hotel_city_latin_country_name`,`hotel_city_center_coordinates`,`hotel_city_iatas`,`hotel_city_seasons`,`hotel_city_hotels_count`,`hotel_city_state_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Every path through this method binds each of the 57 slots exactly once, because the
      // compiled statement is reused from one insert to the next. Nullable scalars become SQL
      // NULL. Lists and objects are turned into text by EntityTypeConverters helpers or by the
      // shared Gson instance. Enums are stored as their ordinal numbers.
      override fun bind(statement: SupportSQLiteStatement, value: HotelDataEntity) {
        // The entity-level badges column always receives the converter's text, never SQL NULL. The
        // read path depends on this: it asserts this column non-null before it rebuilds the
        // entity.
        statement.bindString(1, EntityTypeConverters.badgeListToString(value.badges))
        // rank and serverId are optional. A null becomes SQL NULL and is read back as null, and a
        // number is widened to Long, so a rank of 3 binds as 3L in slot 2.
        if (value.rank == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, value.rank.toLong())
        }
        if (value.serverId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, value.serverId.toLong())
        }
        // The embedded hotel is read once into a local, so the null check and every later read use
        // the same reference. When it is null, the final else branch binds NULL to every hotel and
        // city slot, 4 through 57.
        val _tmpHotel: HotelEntity? = value.hotel
        if (_tmpHotel != null) {
          // hotel_id is bound with no null branch because the id is a non-null number. The DELETE
          // statement, isFavorite and hotel(hotelId) all find rows by this column.
          statement.bindLong(4, _tmpHotel.id.toLong())
          // Name texts follow one pattern: SQL NULL for null, otherwise the string. The read path
          // passes name, latinName, fullName and latinFullName to HotelEntity with non-null
          // assertions, so a hotel saved with any of them null cannot be decoded again.
          if (_tmpHotel.name == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmpHotel.name)
          }
          if (_tmpHotel.latinName == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpHotel.latinName)
          }
          if (_tmpHotel.fullName == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpHotel.fullName)
          }
          if (_tmpHotel.latinFullName == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpHotel.latinFullName)
          }
          // medianMinPrice, like trendingSpeed further down, is a non-null double, so it always
          // fills its slot (9 here, 41 for trendingSpeed) as a REAL value and is read back with
          // getDouble.
          statement.bindDouble(9, _tmpHotel.medianMinPrice)
          if (_tmpHotel.description == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpHotel.description)
          }
          if (_tmpHotel.address == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpHotel.address)
          }
          // Coordinates go through coordinatesToString, whose result may be null and is then
          // stored as SQL NULL. The read path asserts this text non-null before it calls
          // stringToCoordinates, so decoding needs a non-null string in slot 12.
          val _tmp: String? = EntityTypeConverters.coordinatesToString(_tmpHotel.coordinates)
          if (_tmp == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmp)
          }
          // Check-in and check-out times are written as nullable text in slots 13 and 14. Like the
          // names, they are asserted non-null when HotelEntity is rebuilt.
          if (_tmpHotel.checkInTime == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpHotel.checkInTime)
          }
          if (_tmpHotel.checkOutTime == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpHotel.checkOutTime)
          }
          // popularity, popularity2, rating and stars are non-null integers widened to Long. They
          // fill slots 15 to 18 in that order, which matches the column list.
          statement.bindLong(15, _tmpHotel.popularity.toLong())
          statement.bindLong(16, _tmpHotel.popularity2.toLong())
          statement.bindLong(17, _tmpHotel.rating.toLong())
          statement.bindLong(18, _tmpHotel.stars.toLong())
          // The opening and renovation years may be unknown. A null binds SQL NULL, and the read
          // path hands null straight to HotelEntity without asserting, so these two survive a
          // round trip as null.
          if (_tmpHotel.yearOpened == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpHotel.yearOpened.toLong())
          }
          if (_tmpHotel.yearRenovated == null) {
            statement.bindNull(20)
          } else {
            statement.bindLong(20, _tmpHotel.yearRenovated.toLong())
          }
          // The property is ratingReviewsCount but the column is hotel_reviews_count. Slot 22 here
          // and the column-name lookup in each read keep the two linked.
          statement.bindLong(21, _tmpHotel.roomCount.toLong())
          statement.bindLong(22, _tmpHotel.ratingReviewsCount.toLong())
          // The rentals type is stored as its enum ordinal, so the stored number follows the
          // declaration order of the Hotel.RentalsType constants; the first constant, for example,
          // is stored as 0. The read path turns the number back through intToRentalsType.
          statement.bindLong(23, _tmpHotel.rentalsType.ordinal.toLong())
          // Optional objects are turned into JSON with the shared Gson instance only when present.
          // A missing trustYou therefore becomes SQL NULL instead of the JSON text null, and the
          // read path can tell the two apart with isNull.
          val _tmp_1: String? = if (null != _tmpHotel.trustYou)
              EntityTypeConverters.gson.toJson(_tmpHotel.trustYou) else null
          if (_tmp_1 == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp_1)
          }
          // districts has no null branch, so every saved hotel has JSON text in slot 25. The read
          // path asserts both the text and the parsed list non-null.
          val _tmp_2: String = EntityTypeConverters.gson.toJson(_tmpHotel.districts)
          statement.bindString(25, _tmp_2)
          val _tmp_3: String? = if (null != _tmpHotel.knownGuests)
              EntityTypeConverters.gson.toJson(_tmpHotel.knownGuests) else null
          if (_tmp_3 == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmp_3)
          }
          // The short amenity list and the amenitiesV2 object are always stored as Gson JSON in
          // slots 27 and 28. On read, both the text and the decoded value are asserted non-null.
          val _tmp_4: String = EntityTypeConverters.gson.toJson(_tmpHotel.amenitiesShort)
          statement.bindString(27, _tmp_4)
          val _tmp_5: String = EntityTypeConverters.gson.toJson(_tmpHotel.amenitiesV2)
          statement.bindString(28, _tmp_5)
          // Photo ids use the dedicated longListToString converter rather than Gson.
          // stringToLongList is its read counterpart, so changing one side without the other
          // breaks the round trip for slot 29.
          val _tmp_6: String = EntityTypeConverters.longListToString(_tmpHotel.photoIds)
          statement.bindString(29, _tmp_6)
          // The map from room type to photo id lists is stored as Gson JSON in slot 30. The read
          // path rebuilds it with stringToPhotoMap as a HashMap<Int, List<Long>>.
          val _tmp_7: String = EntityTypeConverters.gson.toJson(_tmpHotel.photoIdsByRoomType)
          statement.bindString(30, _tmp_7)
          // Both property types are stored by ordinal, in slots 31 and 32. They are mapped back by
          // intToPropertyType and intToExtendedPropertyType, so they depend on the declaration
          // order of PropertyType.Simple and PropertyType.Extended.
          statement.bindLong(31, _tmpHotel.propertyType.ordinal.toLong())
          statement.bindLong(32, _tmpHotel.extendedPropertyType.ordinal.toLong())
          // The scoring map becomes JSON text in slot 33. Reading requires both the text and the
          // parsed Map<String, Int> to be non-null.
          val _tmp_8: String = EntityTypeConverters.gson.toJson(_tmpHotel.scoring)
          statement.bindString(33, _tmp_8)
          // distanceToCenter is bound as an integer and read back with getInt, so it comes back as
          // a whole number.
          statement.bindLong(34, _tmpHotel.distanceToCenter.toLong())
          val _tmp_9: String = EntityTypeConverters.gson.toJson(_tmpHotel.pois)
          statement.bindString(35, _tmp_9)
          // nearestPoisByCategory is optional when written to slot 36. On read, possibly-null text
          // goes to stringToNearestPoisMap, but HotelEntity then receives the map with a non-null
          // assertion.
          val _tmp_10: String? = if (null != _tmpHotel.nearestPoisByCategory)
              EntityTypeConverters.gson.toJson(_tmpHotel.nearestPoisByCategory) else null
          if (_tmp_10 == null) {
            statement.bindNull(36)
          } else {
            statement.bindString(36, _tmp_10)
          }
          // The hotel has its own badges list in slot 37, separate from the entity-level badges in
          // slot 1. Both use badgeListToString, and the read path tells them apart by the column
          // names hotel_badges and badges.
          val _tmp_11: String = EntityTypeConverters.badgeListToString(_tmpHotel.badges)
          statement.bindString(37, _tmp_11)
          // priceGroup is an optional integer. A null stays SQL NULL and is handed back to
          // HotelEntity as null, without an assertion.
          if (_tmpHotel.priceGroup == null) {
            statement.bindNull(38)
          } else {
            statement.bindLong(38, _tmpHotel.priceGroup.toLong())
          }
          // chain is written as nullable text, but it is asserted non-null when the hotel is
          // rebuilt.
          if (_tmpHotel.chain == null) {
            statement.bindNull(39)
          } else {
            statement.bindString(39, _tmpHotel.chain)
          }
          // poiScores is optional JSON in slot 40. The read path keeps a null result, so a hotel
          // without scores round-trips as null here.
          val _tmp_12: String? = if (null != _tmpHotel.poiScores)
              EntityTypeConverters.gson.toJson(_tmpHotel.poiScores) else null
          if (_tmp_12 == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmp_12)
          }
          statement.bindDouble(41, _tmpHotel.trendingSpeed)
          // The city is nested inside the hotel. When present it fills the 16 slots from 42 to 57,
          // and when absent all 16 are NULL, which is how the read path decides there is no city.
          val _tmpCity: CityEntity? = _tmpHotel.city
          if (_tmpCity != null) {
            // hotel_city_id is the join key. Each read with a join matches it to
            // favorite_search_params.city_id, and hotels(cityId) filters on it, so it determines
            // which search parameters a hotel is shown with.
            statement.bindLong(42, _tmpCity.id.toLong())
            if (_tmpCity.code == null) {
              statement.bindNull(43)
            } else {
              statement.bindString(43, _tmpCity.code)
            }
            if (_tmpCity.name == null) {
              statement.bindNull(44)
            } else {
              statement.bindString(44, _tmpCity.name)
            }
            if (_tmpCity.latinName == null) {
              statement.bindNull(45)
            } else {
              statement.bindString(45, _tmpCity.latinName)
            }
            if (_tmpCity.fullName == null) {
              statement.bindNull(46)
            } else {
              statement.bindString(46, _tmpCity.fullName)
            }
            // parentNames is the only city text field the read path passes to CityEntity without a
            // non-null assertion.
            if (_tmpCity.parentNames == null) {
              statement.bindNull(47)
            } else {
              statement.bindString(47, _tmpCity.parentNames)
            }
            if (_tmpCity.latinFullName == null) {
              statement.bindNull(48)
            } else {
              statement.bindString(48, _tmpCity.latinFullName)
            }
            // countryId is a non-null integer in slot 49. It is read back with getInt and no null
            // check.
            statement.bindLong(49, _tmpCity.countryId.toLong())
            if (_tmpCity.countryCode == null) {
              statement.bindNull(50)
            } else {
              statement.bindString(50, _tmpCity.countryCode)
            }
            if (_tmpCity.countryName == null) {
              statement.bindNull(51)
            } else {
              statement.bindString(51, _tmpCity.countryName)
            }
            if (_tmpCity.latinCountryName == null) {
              statement.bindNull(52)
            } else {
              statement.bindString(52, _tmpCity.latinCountryName)
            }
            // The city centre uses the same coordinate converter as the hotel position. The read
            // path asserts its text non-null in slot 53.
            val _tmp_13: String? = EntityTypeConverters.coordinatesToString(_tmpCity.centerCoordinates)
            if (_tmp_13 == null) {
              statement.bindNull(53)
            } else {
              statement.bindString(53, _tmp_13)
            }
            // IATA codes and seasons are always written as text by their list converters, in slots
            // 54 and 55. On read, stringToStringList and stringToSeasonList must each return a
            // non-null list.
            val _tmp_14: String = EntityTypeConverters.stringListToString(_tmpCity.iatas)
            statement.bindString(54, _tmp_14)
            val _tmp_15: String = EntityTypeConverters.seasonListToString(_tmpCity.seasons)
            statement.bindString(55, _tmp_15)
            // hotelsCount is a non-null integer in slot 56, read back with getInt.
            statement.bindLong(56, _tmpCity.hotelsCount.toLong())
            // The state code is nullable on write but asserted non-null when CityEntity is
            // rebuilt.
            if (_tmpCity.stateCode == null) {
              statement.bindNull(57)
            } else {
              statement.bindString(57, _tmpCity.stateCode)
            }
          } else {
            // With no city, every city slot from 42 to 57 gets NULL, so the statement still has a
            // value for each of its 57 placeholders.
            statement.bindNull(42)
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
            statement.bindNull(54)
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
          }
        } else {
          // With no hotel, every embedded slot from 4 to 57 becomes NULL. Slots 1 to 3 were
          // already bound above from the entity's own fields.
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
          statement.bindNull(48)
          statement.bindNull(49)
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
        }
      }
    }
    // Writes one SearchParamsEntity into favorite_search_params. Its six columns map one-to-one
    // onto the entity's fields.
    this.__insertionAdapterOfSearchParamsEntity = object : EntityInsertionAdapter<SearchParamsEntity>(__db) {
      override fun createQuery(): String {
        // A row that conflicts with an existing key or unique constraint is replaced. city_id is
        // the column the hotel reads join on, so these parameters attach to every favorite hotel
        // whose hotel_city_id equals it.
        return "INSERT OR REPLACE INTO `favorite_search_params` (`city_id`,`check_in`,`check_out`,`adults`,`kids`,`currency`) VALUES (?,?,?,?,?,?)"
      }

      override fun bind(statement: SupportSQLiteStatement, value: SearchParamsEntity) {
        // cityId is non-null and goes into slot 1. The check-in and check-out dates are optional
        // text in slots 2 and 3, but both are asserted non-null when the entity is read back.
        statement.bindLong(1, value.cityId.toLong())
        if (value.checkIn == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.checkIn)
        }
        if (value.checkOut == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.checkOut)
        }
        // adults is a non-null count in slot 4, read back with getInt.
        statement.bindLong(4, value.adults.toLong())
        // The kids list is flattened into comma-separated text for slot 5, so [3, 7] becomes
        // "3,7". The read path turns that text back into a list with stringToIntList.
        val _tmp: String = value.kids.joinToString(separator = ",")
        statement.bindString(5, _tmp)
        // currency is optional on write but asserted non-null when SearchParamsEntity is rebuilt.
        if (value.currency == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.currency)
        }
      }
    }
    AtomicBoolean(false)
    AtomicBoolean(false)
    // A parameterised delete shared by every removeHotel call. Its one placeholder is the hotel
    // id, and a call that matches no row deletes nothing and raises no error.
    this.__preparedStmtOfRemoveHotel = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM favorite_hotels WHERE hotel_id = ?"
        return _query
      }
    }
    AtomicBoolean(false)
    AtomicBoolean(false)
    AtomicBoolean(false)
  }

  /**
   * Inserts or replaces one favorite hotel, blocking the calling thread. setTransactionSuccessful
   * is reached only if insert returns, so a failure while binding or inserting makes
   * endTransaction roll back and lets the exception propagate. A committed change to
   * favorite_hotels makes open Flowables on that table run their query again.
   */
  public override fun addHotel(hotel: HotelDataEntity): Unit {
    // Throws when called from inside a suspending transaction, so this blocking write only runs
    // outside one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // insert acquires the adapter's compiled statement, calls bind with this entity, executes it
      // and releases the statement for the next caller.
      __insertionAdapterOfHotelDataEntity.insert(hotel)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts or replaces the search parameters for one city in its own transaction, using the same
   * commit-or-roll-back pattern as addHotel. After the commit, hotel Flowables joined to
   * favorite_search_params emit again with the new parameters attached.
   */
  public override fun addSearchParams(params: SearchParamsEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSearchParamsEntity.insert(params)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Watches one favorite hotel together with the search parameters of its city. Nothing runs until
   * subscription. Then the Callable runs once, and again each time favorite_hotels or
   * favorite_search_params changes. When no row has this hotel_id, the Callable returns null and
   * RxRoom emits no item for that run, so a subscriber sees nothing until the hotel is added.
   */
  public override fun hotel(hotelId: Int): Flowable<HotelDataWithSearchParamsEntity> {
    // acquire takes a query sized for one bound argument from Room's shared pool. It is bound once
    // here, reused by every rerun of the Callable, and returned to the pool only in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT favorite_hotels.*, favorite_search_params.* FROM favorite_hotels LEFT JOIN favorite_search_params ON favorite_hotels.hotel_city_id=favorite_search_params.city_id WHERE hotel_id = ?", 1)
    var _argIndex: Int = 1
    // The single argument is the hotel id, bound to slot 1 as a Long; hotelId 42, for example,
    // makes the WHERE clause match rows with hotel_id = 42.
    _statement.bindLong(_argIndex, hotelId.toLong())
    // Naming both tables makes a change to either one rerun the query. The false flag means the
    // Callable is not wrapped in a transaction.
    return RxRoom.createFlowable<HotelDataWithSearchParamsEntity>(__db, false, arrayOf("favorite_hotels", "favorite_search_params"), object : Callable<HotelDataWithSearchParamsEntity?> {
    override fun call(): HotelDataWithSearchParamsEntity? {
      // Each run opens a fresh cursor on the bound query. The finally block closes it whether
      // mapping succeeds or throws.
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Indexes are looked up by name, not position, because the SELECT uses table.* wildcards.
        // getColumnIndexOrThrow fails at once if a name is missing, so a renamed column shows up
        // as an exception here.
        val _cursorIndexOfBadges: Int = getColumnIndexOrThrow(_cursor, "badges")
        val _cursorIndexOfRank: Int = getColumnIndexOrThrow(_cursor, "rank")
        val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "server_id")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "hotel_id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "hotel_name")
        val _cursorIndexOfLatinName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_name")
        val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_full_name")
        val _cursorIndexOfLatinFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_full_name")
        val _cursorIndexOfMedianMinPrice: Int = getColumnIndexOrThrow(_cursor, "hotel_median_min_price")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "hotel_description")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "hotel_address")
        val _cursorIndexOfCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_coordinates")
        val _cursorIndexOfCheckInTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_in_time")
        val _cursorIndexOfCheckOutTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_out_time")
        val _cursorIndexOfPopularity: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity")
        val _cursorIndexOfPopularity2: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity2")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "hotel_rating")
        val _cursorIndexOfStars: Int = getColumnIndexOrThrow(_cursor, "hotel_stars")
        val _cursorIndexOfYearOpened: Int = getColumnIndexOrThrow(_cursor, "hotel_year_opened")
        val _cursorIndexOfYearRenovated: Int = getColumnIndexOrThrow(_cursor, "hotel_year_renovated")
        val _cursorIndexOfRoomCount: Int = getColumnIndexOrThrow(_cursor, "hotel_room_count")
        val _cursorIndexOfRatingReviewsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_reviews_count")
        val _cursorIndexOfRentalsType: Int = getColumnIndexOrThrow(_cursor, "hotel_rentals_type")
        val _cursorIndexOfTrustYou: Int = getColumnIndexOrThrow(_cursor, "hotel_trust_you")
        val _cursorIndexOfDistricts: Int = getColumnIndexOrThrow(_cursor, "hotel_districts")
        val _cursorIndexOfKnownGuests: Int = getColumnIndexOrThrow(_cursor, "hotel_known_guests")
        val _cursorIndexOfAmenitiesShort: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_short")
        val _cursorIndexOfAmenitiesV2: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_v2")
        val _cursorIndexOfPhotoIds: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids")
        val _cursorIndexOfPhotoIdsByRoomType: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids_by")
        val _cursorIndexOfPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_property_type")
        val _cursorIndexOfExtendedPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_extended_property_type")
        val _cursorIndexOfScoring: Int = getColumnIndexOrThrow(_cursor, "hotel_scoring")
        val _cursorIndexOfDistanceToCenter: Int = getColumnIndexOrThrow(_cursor, "hotel_distance_to_center")
        val _cursorIndexOfPois: Int = getColumnIndexOrThrow(_cursor, "hotel_pois")
        val _cursorIndexOfNearestPois: Int = getColumnIndexOrThrow(_cursor, "hotel_nearest_pois")
        // There are two badges columns: badges belongs to the favorite entity and hotel_badges to
        // the embedded hotel, so their indexes are kept under separate names.
        val _cursorIndexOfBadges_1: Int = getColumnIndexOrThrow(_cursor, "hotel_badges")
        val _cursorIndexOfPriceGroup: Int = getColumnIndexOrThrow(_cursor, "hotel_price_group")
        val _cursorIndexOfChain: Int = getColumnIndexOrThrow(_cursor, "hotel_chain")
        val _cursorIndexOfPoiScores: Int = getColumnIndexOrThrow(_cursor, "hotel_poi_scores")
        val _cursorIndexOfTrendingSpeed: Int = getColumnIndexOrThrow(_cursor, "hotel_trending_speed")
        // The city columns carry the hotel_city_ prefix, so they never clash with the city_id
        // column of favorite_search_params looked up below.
        val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_id")
        val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_code")
        val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_name")
        val _cursorIndexOfLatinName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_name")
        val _cursorIndexOfFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_full_name")
        val _cursorIndexOfParentNames: Int = getColumnIndexOrThrow(_cursor, "hotel_city_parent_names")
        val _cursorIndexOfLatinFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_full_name")
        val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_id")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_code")
        val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_name")
        val _cursorIndexOfLatinCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_country_name")
        val _cursorIndexOfCenterCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_city_center_coordinates")
        val _cursorIndexOfIatas: Int = getColumnIndexOrThrow(_cursor, "hotel_city_iatas")
        val _cursorIndexOfSeasons: Int = getColumnIndexOrThrow(_cursor, "hotel_city_seasons")
        val _cursorIndexOfHotelsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_city_hotels_count")
        val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_state_code")
        // These six columns come from the LEFT JOIN. For a hotel whose city has no saved search
        // parameters, all six are NULL in the row.
        val _cursorIndexOfCityId: Int = getColumnIndexOrThrow(_cursor, "city_id")
        val _cursorIndexOfCheckIn: Int = getColumnIndexOrThrow(_cursor, "check_in")
        val _cursorIndexOfCheckOut: Int = getColumnIndexOrThrow(_cursor, "check_out")
        val _cursorIndexOfAdults: Int = getColumnIndexOrThrow(_cursor, "adults")
        val _cursorIndexOfKids: Int = getColumnIndexOrThrow(_cursor, "kids")
        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
        // Stays null when the cursor has no row, which RxRoom treats as nothing to emit.
        val _result: HotelDataWithSearchParamsEntity?
        if(_cursor.moveToFirst()) {
          // Decoding works from the outside in: HotelDataEntity, then its HotelEntity, then the
          // hotel's CityEntity. Each level is built only if at least one of its columns is
          // non-null. The outer test covers all 57 favorite_hotels columns, and rows written by
          // addHotel always pass it because badges is always bound as text.
          val _tmpHotel: HotelDataEntity?
          val _tmpHotel_1: HotelEntity?
          if (!(_cursor.isNull(_cursorIndexOfBadges) && _cursor.isNull(_cursorIndexOfRank) &&
              _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatinName) &&
              _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfLatinFullName)
              && _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
              _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress)
              && _cursor.isNull(_cursorIndexOfCoordinates) &&
              _cursor.isNull(_cursorIndexOfCheckInTime) && _cursor.isNull(_cursorIndexOfCheckOutTime)
              && _cursor.isNull(_cursorIndexOfPopularity) &&
              _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
              _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
              _cursor.isNull(_cursorIndexOfYearRenovated) &&
              _cursor.isNull(_cursorIndexOfRoomCount) && _cursor.isNull(_cursorIndexOfRatingReviewsCount)
              && _cursor.isNull(_cursorIndexOfRentalsType) &&
              _cursor.isNull(_cursorIndexOfTrustYou) && _cursor.isNull(_cursorIndexOfDistricts) &&
              _cursor.isNull(_cursorIndexOfKnownGuests) &&
              _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
              _cursor.isNull(_cursorIndexOfAmenitiesV2) && _cursor.isNull(_cursorIndexOfPhotoIds) &&
              _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
              _cursor.isNull(_cursorIndexOfPropertyType) &&
              _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
              _cursor.isNull(_cursorIndexOfScoring) &&
              _cursor.isNull(_cursorIndexOfDistanceToCenter) && _cursor.isNull(_cursorIndexOfPois) &&
              _cursor.isNull(_cursorIndexOfNearestPois) && _cursor.isNull(_cursorIndexOfBadges_1)
              && _cursor.isNull(_cursorIndexOfPriceGroup) && _cursor.isNull(_cursorIndexOfChain) &&
              _cursor.isNull(_cursorIndexOfPoiScores) &&
              _cursor.isNull(_cursorIndexOfTrendingSpeed) && _cursor.isNull(_cursorIndexOfId_1) &&
              _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) &&
              _cursor.isNull(_cursorIndexOfLatinName_1) && _cursor.isNull(_cursorIndexOfFullName_1)
              && _cursor.isNull(_cursorIndexOfParentNames) &&
              _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
              _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode) &&
              _cursor.isNull(_cursorIndexOfCountryName) &&
              _cursor.isNull(_cursorIndexOfLatinCountryName) &&
              _cursor.isNull(_cursorIndexOfCenterCoordinates) && _cursor.isNull(_cursorIndexOfIatas)
              && _cursor.isNull(_cursorIndexOfSeasons) && _cursor.isNull(_cursorIndexOfHotelsCount) &&
              _cursor.isNull(_cursorIndexOfStateCode))) {
            // The entity-level badges text is read into a nullable local and asserted non-null
            // before conversion, so a NULL in this column stops decoding with a
            // NullPointerException.
            val _tmpBadges: String?
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null
            } else {
              _tmpBadges = _cursor.getString(_cursorIndexOfBadges)
            }
            val _tmpBadges_1: List<Badge>? = EntityTypeConverters.stringToBadgeList(_tmpBadges!!)
            // rank and serverId are read as nullable Int through isNull checks, so a stored NULL
            // comes back as null rather than 0.
            val _tmpRank: Int?
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank)
            }
            val _tmpServerId: Int?
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId)
            }
            // The same all-null test, minus the first three columns, decides whether the embedded
            // hotel exists. A row written with no hotel has slots 4 to 57 all NULL and takes the
            // else branch.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) &&
                _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfFullName) &&
                _cursor.isNull(_cursorIndexOfLatinFullName) &&
                _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
                _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) &&
                _cursor.isNull(_cursorIndexOfCoordinates) &&
                _cursor.isNull(_cursorIndexOfCheckInTime) &&
                _cursor.isNull(_cursorIndexOfCheckOutTime) &&
                _cursor.isNull(_cursorIndexOfPopularity) &&
                _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
                _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
                _cursor.isNull(_cursorIndexOfYearRenovated) &&
                _cursor.isNull(_cursorIndexOfRoomCount) &&
                _cursor.isNull(_cursorIndexOfRatingReviewsCount) &&
                _cursor.isNull(_cursorIndexOfRentalsType) && _cursor.isNull(_cursorIndexOfTrustYou) &&
                _cursor.isNull(_cursorIndexOfDistricts) && _cursor.isNull(_cursorIndexOfKnownGuests)
                && _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
                _cursor.isNull(_cursorIndexOfAmenitiesV2) &&
                _cursor.isNull(_cursorIndexOfPhotoIds) &&
                _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
                _cursor.isNull(_cursorIndexOfPropertyType) &&
                _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
                _cursor.isNull(_cursorIndexOfScoring) &&
                _cursor.isNull(_cursorIndexOfDistanceToCenter) &&
                _cursor.isNull(_cursorIndexOfPois) && _cursor.isNull(_cursorIndexOfNearestPois) &&
                _cursor.isNull(_cursorIndexOfBadges_1) && _cursor.isNull(_cursorIndexOfPriceGroup) &&
                _cursor.isNull(_cursorIndexOfChain) && _cursor.isNull(_cursorIndexOfPoiScores) &&
                _cursor.isNull(_cursorIndexOfTrendingSpeed) &&
                _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                _cursor.isNull(_cursorIndexOfName_1) &&
                _cursor.isNull(_cursorIndexOfLatinName_1) &&
                _cursor.isNull(_cursorIndexOfFullName_1) && _cursor.isNull(_cursorIndexOfParentNames)
                && _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                && _cursor.isNull(_cursorIndexOfCountryName) &&
                _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                _cursor.isNull(_cursorIndexOfHotelsCount) && _cursor.isNull(_cursorIndexOfStateCode))) {
              val _tmpId: Int
              // hotel_id is read without a null check. For rows written by addHotel with a hotel
              // present, it always holds the bound id.
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              // Text columns are first read into nullable locals. Whether null is allowed is
              // decided only later, at the HotelEntity constructor call.
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpLatinName: String?
              if (_cursor.isNull(_cursorIndexOfLatinName)) {
                _tmpLatinName = null
              } else {
                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName)
              }
              val _tmpFullName: String?
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
              }
              val _tmpLatinFullName: String?
              if (_cursor.isNull(_cursorIndexOfLatinFullName)) {
                _tmpLatinFullName = null
              } else {
                _tmpLatinFullName = _cursor.getString(_cursorIndexOfLatinFullName)
              }
              val _tmpMedianMinPrice: Double
              // The median price is read back as a Double, the same REAL value bind stored in slot
              // 9.
              _tmpMedianMinPrice = _cursor.getDouble(_cursorIndexOfMedianMinPrice)
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              }
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmpCoordinates: Coordinates?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCoordinates)
              }
              // The coordinate text must be non-null here. A NULL column makes the assertion throw
              // before stringToCoordinates is called.
              _tmpCoordinates = EntityTypeConverters.stringToCoordinates(_tmp!!)
              val _tmpCheckInTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                _tmpCheckInTime = null
              } else {
                _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime)
              }
              val _tmpCheckOutTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                _tmpCheckOutTime = null
              } else {
                _tmpCheckOutTime = _cursor.getString(_cursorIndexOfCheckOutTime)
              }
              val _tmpPopularity: Int
              // The four ranking integers are read with getInt and have no null branch, since bind
              // always writes them.
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity)
              val _tmpPopularity2: Int
              _tmpPopularity2 = _cursor.getInt(_cursorIndexOfPopularity2)
              val _tmpRating: Int
              _tmpRating = _cursor.getInt(_cursorIndexOfRating)
              val _tmpStars: Int
              _tmpStars = _cursor.getInt(_cursorIndexOfStars)
              val _tmpYearOpened: Int?
              if (_cursor.isNull(_cursorIndexOfYearOpened)) {
                _tmpYearOpened = null
              } else {
                _tmpYearOpened = _cursor.getInt(_cursorIndexOfYearOpened)
              }
              val _tmpYearRenovated: Int?
              if (_cursor.isNull(_cursorIndexOfYearRenovated)) {
                _tmpYearRenovated = null
              } else {
                _tmpYearRenovated = _cursor.getInt(_cursorIndexOfYearRenovated)
              }
              val _tmpRoomCount: Int
              _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount)
              val _tmpRatingReviewsCount: Int
              _tmpRatingReviewsCount = _cursor.getInt(_cursorIndexOfRatingReviewsCount)
              val _tmpRentalsType: Hotel.RentalsType
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfRentalsType)
              // The stored ordinal is mapped back to an enum constant through intToRentalsType,
              // the counterpart of the ordinal written in bind.
              _tmpRentalsType = EntityTypeConverters.intToRentalsType(_tmp_1)
              val _tmpTrustYou: TrustYou?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfTrustYou)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTrustYou)
              }
              // trustYou accepts NULL here: possibly-null text goes straight to stringToTrustYou,
              // and the result stays nullable in the hotel.
              _tmpTrustYou = EntityTypeConverters.stringToTrustYou(_tmp_2)
              val _tmpDistricts: List<District>?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfDistricts)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDistricts)
              }
              // Districts need both non-null text and a non-null parsed list, which matches bind
              // always writing this column.
              _tmpDistricts = EntityTypeConverters.stringToDistrictList(_tmp_3!!)!!
              val _tmpKnownGuests: List<KnownGuests>?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfKnownGuests)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfKnownGuests)
              }
              // Known guests behave like trustYou: NULL text is allowed, and the possibly-null
              // list is passed to HotelEntity without an assertion.
              _tmpKnownGuests = EntityTypeConverters.stringToKnownGuestsList(_tmp_4)
              val _tmpAmenitiesShort: List<AmenityShort>?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesShort)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAmenitiesShort)
              }
              // Both the stored JSON and the list parsed from it are asserted non-null for the
              // short amenities.
              _tmpAmenitiesShort = EntityTypeConverters.stringToAmenitiesShortList(_tmp_5!!)!!
              val _tmpAmenitiesV2: Amenities?
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesV2)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAmenitiesV2)
              }
              // The amenitiesV2 text is asserted here, and the parsed Amenities object is asserted
              // later at the constructor call.
              _tmpAmenitiesV2 = EntityTypeConverters.stringToAmenities(_tmp_6!!)
              val _tmpPhotoIds: List<Long>?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPhotoIds)
              }
              // The photo-id text goes through stringToLongList, the counterpart of
              // longListToString in bind, and the parsed list must not be null.
              _tmpPhotoIds = EntityTypeConverters.stringToLongList(_tmp_7!!)!!
              val _tmpPhotoIdsByRoomType: HashMap<Int, List<Long>>?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIdsByRoomType)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPhotoIdsByRoomType)
              }
              // The room-type photo map text is asserted non-null here, and the parsed HashMap is
              // asserted later in the constructor call.
              _tmpPhotoIdsByRoomType = EntityTypeConverters.stringToPhotoMap(_tmp_8!!)
              val _tmpPropertyType: PropertyType.Simple
              val _tmp_9: Int
              _tmp_9 = _cursor.getInt(_cursorIndexOfPropertyType)
              // Both property types are mapped back from their stored ordinals, each by its own
              // converter.
              _tmpPropertyType = EntityTypeConverters.intToPropertyType(_tmp_9)
              val _tmpExtendedPropertyType: PropertyType.Extended
              val _tmp_10: Int
              _tmp_10 = _cursor.getInt(_cursorIndexOfExtendedPropertyType)
              _tmpExtendedPropertyType = EntityTypeConverters.intToExtendedPropertyType(_tmp_10)
              val _tmpScoring: Map<String, Int>?
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfScoring)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfScoring)
              }
              // The scoring map requires non-null JSON and a non-null parsed Map<String, Int>.
              _tmpScoring = EntityTypeConverters.stringToScoringMap(_tmp_11!!)!!
              val _tmpDistanceToCenter: Int
              _tmpDistanceToCenter = _cursor.getInt(_cursorIndexOfDistanceToCenter)
              val _tmpPois: List<PoiEntity>?
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfPois)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfPois)
              }
              // The POI list text and the parsed list must both be non-null.
              _tmpPois = EntityTypeConverters.stringToPoisList(_tmp_12!!)!!
              val _tmpNearestPois: Map<String, PoiEntity>?
              val _tmp_13: String?
              if (_cursor.isNull(_cursorIndexOfNearestPois)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfNearestPois)
              }
              // Text for the nearest POIs may be null when it reaches the converter, but the map
              // it returns is asserted non-null when HotelEntity is built.
              _tmpNearestPois = EntityTypeConverters.stringToNearestPoisMap(_tmp_13)
              val _tmpBadges_2: List<Badge>?
              val _tmp_14: String?
              if (_cursor.isNull(_cursorIndexOfBadges_1)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfBadges_1)
              }
              // The hotel-level badges come from hotel_badges, not from the entity-level badges
              // column decoded earlier.
              _tmpBadges_2 = EntityTypeConverters.stringToBadgeList(_tmp_14!!)
              // priceGroup stays nullable all the way into HotelEntity.
              val _tmpPriceGroup: Int?
              if (_cursor.isNull(_cursorIndexOfPriceGroup)) {
                _tmpPriceGroup = null
              } else {
                _tmpPriceGroup = _cursor.getInt(_cursorIndexOfPriceGroup)
              }
              val _tmpChain: String?
              if (_cursor.isNull(_cursorIndexOfChain)) {
                _tmpChain = null
              } else {
                _tmpChain = _cursor.getString(_cursorIndexOfChain)
              }
              // poiScores accepts NULL text, and the nullable result is passed on unchanged.
              val _tmpPoiScores: HotelPoiScores?
              val _tmp_15: String?
              if (_cursor.isNull(_cursorIndexOfPoiScores)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfPoiScores)
              }
              _tmpPoiScores = EntityTypeConverters.stringToPoiScores(_tmp_15)
              val _tmpTrendingSpeed: Double
              // trendingSpeed is read with getDouble and has no null branch, since bind always
              // writes it.
              _tmpTrendingSpeed = _cursor.getDouble(_cursorIndexOfTrendingSpeed)
              // The city is rebuilt only when some hotel_city_ column is non-null. When bind
              // stored no city, all 16 are NULL, _tmpCity is null, and the HotelEntity call then
              // asserts it non-null, so a hotel can be decoded only if a city was stored with it.
              val _tmpCity: CityEntity?
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                  _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLatinName_1) &&
                  _cursor.isNull(_cursorIndexOfFullName_1) &&
                  _cursor.isNull(_cursorIndexOfParentNames) &&
                  _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                  _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                  && _cursor.isNull(_cursorIndexOfCountryName) &&
                  _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                  _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                  _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                  _cursor.isNull(_cursorIndexOfHotelsCount) &&
                  _cursor.isNull(_cursorIndexOfStateCode))) {
                val _tmpId_1: Int
                // The city id is read without a null check. It is the same value the join compared
                // with favorite_search_params.city_id.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpName_1: String?
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1)
                }
                val _tmpLatinName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinName_1)) {
                  _tmpLatinName_1 = null
                } else {
                  _tmpLatinName_1 = _cursor.getString(_cursorIndexOfLatinName_1)
                }
                val _tmpFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfFullName_1)) {
                  _tmpFullName_1 = null
                } else {
                  _tmpFullName_1 = _cursor.getString(_cursorIndexOfFullName_1)
                }
                // parentNames is the one city text field left nullable. It is passed to CityEntity
                // as it is.
                val _tmpParentNames: String?
                if (_cursor.isNull(_cursorIndexOfParentNames)) {
                  _tmpParentNames = null
                } else {
                  _tmpParentNames = _cursor.getString(_cursorIndexOfParentNames)
                }
                val _tmpLatinFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinFullName_1)) {
                  _tmpLatinFullName_1 = null
                } else {
                  _tmpLatinFullName_1 = _cursor.getString(_cursorIndexOfLatinFullName_1)
                }
                val _tmpCountryId: Int
                _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId)
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                val _tmpCountryName: String?
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                  _tmpCountryName = null
                } else {
                  _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
                }
                val _tmpLatinCountryName: String?
                if (_cursor.isNull(_cursorIndexOfLatinCountryName)) {
                  _tmpLatinCountryName = null
                } else {
                  _tmpLatinCountryName = _cursor.getString(_cursorIndexOfLatinCountryName)
                }
                val _tmpCenterCoordinates: Coordinates?
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfCenterCoordinates)) {
                  _tmp_16 = null
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfCenterCoordinates)
                }
                // The city-centre text is asserted non-null before stringToCoordinates runs, and
                // the result is asserted again at the constructor.
                _tmpCenterCoordinates = EntityTypeConverters.stringToCoordinates(_tmp_16!!)
                val _tmpIatas: List<String>?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfIatas)) {
                  _tmp_17 = null
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfIatas)
                }
                // The IATA list needs non-null text and a non-null parsed list.
                _tmpIatas = EntityTypeConverters.stringToStringList(_tmp_17!!)!!
                val _tmpSeasons: List<Season>?
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfSeasons)) {
                  _tmp_18 = null
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfSeasons)
                }
                // The season list needs non-null text and a non-null parsed list, matching bind,
                // which always writes it.
                _tmpSeasons = EntityTypeConverters.stringToSeasonList(_tmp_18!!)!!
                val _tmpHotelsCount: Int
                _tmpHotelsCount = _cursor.getInt(_cursorIndexOfHotelsCount)
                val _tmpStateCode: String?
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                  _tmpStateCode = null
                } else {
                  _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
                }
                // CityEntity is built from 16 positional arguments that must follow its
                // constructor order exactly. Every reference argument except parentNames is
                // asserted non-null.
                _tmpCity = CityEntity(_tmpId_1,_tmpCode!!,_tmpName_1!!,_tmpLatinName_1!!,_tmpFullName_1!!,_tmpParentNames,_tmpLatinFullName_1!!,_tmpCountryId,_tmpCountryCode!!,_tmpCountryName!!,_tmpLatinCountryName!!,_tmpCenterCoordinates!!,_tmpIatas!!,_tmpSeasons!!,_tmpHotelsCount,_tmpStateCode!!)
              } else {
                _tmpCity = null
              }
              // HotelEntity is built from 39 positional arguments in constructor order. The
              // reference arguments passed without assertion are yearOpened, yearRenovated,
              // trustYou, knownGuests, priceGroup and poiScores; every other reference argument,
              // including the city, is asserted non-null here.
              _tmpHotel_1 = HotelEntity(_tmpId,_tmpName!!,_tmpLatinName!!,_tmpFullName!!,_tmpLatinFullName!!,_tmpMedianMinPrice,_tmpDescription!!,_tmpAddress!!,_tmpCoordinates!!,_tmpCheckInTime!!,_tmpCheckOutTime!!,_tmpPopularity,_tmpPopularity2,_tmpRating,_tmpStars,_tmpYearOpened,_tmpYearRenovated,_tmpRoomCount,_tmpRatingReviewsCount,_tmpRentalsType,_tmpTrustYou,_tmpDistricts!!,_tmpKnownGuests,_tmpAmenitiesShort!!,_tmpAmenitiesV2!!,_tmpPhotoIds!!,_tmpPhotoIdsByRoomType!!,_tmpPropertyType,_tmpExtendedPropertyType,_tmpScoring!!,_tmpDistanceToCenter,_tmpPois!!,_tmpNearestPois!!,_tmpBadges_2!!,_tmpPriceGroup,_tmpChain!!,_tmpPoiScores,_tmpTrendingSpeed,_tmpCity!!)
            } else {
              // Only reached when slots 4 to 57 are all NULL while some of the first three columns
              // are not.
              _tmpHotel_1 = null
            }
            // HotelDataEntity takes the hotel first, then the entity-level badges, rank and
            // serverId. The hotel is asserted, so a stored row with no hotel cannot be decoded
            // into a result.
            _tmpHotel = HotelDataEntity(_tmpHotel_1!!,_tmpBadges_1!!,_tmpRank,_tmpServerId)
          } else {
            _tmpHotel = null
          }
          // The joined search parameters are optional. When the LEFT JOIN found no
          // favorite_search_params row, all six columns are NULL and the result carries null
          // params.
          val _tmpSearchParams: SearchParamsEntity?
          if (!(_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCheckIn) &&
              _cursor.isNull(_cursorIndexOfCheckOut) && _cursor.isNull(_cursorIndexOfAdults) &&
              _cursor.isNull(_cursorIndexOfKids) && _cursor.isNull(_cursorIndexOfCurrency))) {
            val _tmpCityId: Int
            // city_id is read without a null check. When this branch runs, the join matched it to
            // the hotel's city id.
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId)
            val _tmpCheckIn: String?
            if (_cursor.isNull(_cursorIndexOfCheckIn)) {
              _tmpCheckIn = null
            } else {
              _tmpCheckIn = _cursor.getString(_cursorIndexOfCheckIn)
            }
            val _tmpCheckOut: String?
            if (_cursor.isNull(_cursorIndexOfCheckOut)) {
              _tmpCheckOut = null
            } else {
              _tmpCheckOut = _cursor.getString(_cursorIndexOfCheckOut)
            }
            val _tmpAdults: Int
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults)
            val _tmpKids: List<Int>
            val _tmp_19: String?
            if (_cursor.isNull(_cursorIndexOfKids)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfKids)
            }
            // The comma-separated kids text is asserted non-null and parsed by stringToIntList,
            // whose result is asserted too.
            _tmpKids = EntityTypeConverters.stringToIntList(_tmp_19!!)!!
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            // checkIn, checkOut and currency are asserted non-null here, so saved parameters with
            // any of them null cannot be read back.
            _tmpSearchParams = SearchParamsEntity(_tmpCityId,_tmpCheckIn!!,_tmpCheckOut!!,_tmpAdults,_tmpKids,_tmpCurrency!!)
          } else {
            _tmpSearchParams = null
          }
          // The hotel part is asserted non-null, while the search parameters may be null for a
          // city with none saved.
          _result = HotelDataWithSearchParamsEntity(_tmpHotel!!,_tmpSearchParams)
        } else {
          // No row has this id. Returning null makes RxRoom emit nothing for this run.
          _result = null
        }
        // Only the first row is used. If several search-parameter rows match the hotel's city, the
        // later joined rows are ignored.
        return _result
      } finally {
        // The cursor is closed on every path, including when an assertion above throws.
        _cursor.close()
      }
    }

    // Runs when the Callable is garbage-collected after the Flowable drops it, and returns the
    // pooled query. Releasing it earlier would let another caller take and rebind the same query
    // between reruns.
    protected fun finalize() {
      _statement.release()
    }
    })
  }

  /**
   * Watches every favorite hotel joined with its city's search parameters. It emits a new list on
   * subscription and after each change to either table. An empty table gives an empty list, which
   * is emitted, because this Callable never returns null.
   */
  public override fun hotels(): Flowable<List<HotelDataWithSearchParamsEntity>> {
    // There are no placeholders, so the pooled query is acquired with zero arguments. With no
    // ORDER BY, the list order is whatever SQLite returns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT favorite_hotels.*, favorite_search_params.* FROM favorite_hotels LEFT JOIN favorite_search_params ON favorite_hotels.hotel_city_id=favorite_search_params.city_id", 0)
    // As in hotel(hotelId), both table names are watched and the Callable runs outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, arrayOf("favorite_hotels", "favorite_search_params"),
        object : Callable<List<HotelDataWithSearchParamsEntity>> {
    override fun call(): List<HotelDataWithSearchParamsEntity> {
      // Each rerun opens its own cursor over the whole join. The finally block closes it.
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // The same 63 name lookups as in hotel(hotelId), so a missing column fails here before any
        // row is read.
        val _cursorIndexOfBadges: Int = getColumnIndexOrThrow(_cursor, "badges")
        val _cursorIndexOfRank: Int = getColumnIndexOrThrow(_cursor, "rank")
        val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "server_id")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "hotel_id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "hotel_name")
        val _cursorIndexOfLatinName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_name")
        val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_full_name")
        val _cursorIndexOfLatinFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_full_name")
        val _cursorIndexOfMedianMinPrice: Int = getColumnIndexOrThrow(_cursor, "hotel_median_min_price")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "hotel_description")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "hotel_address")
        val _cursorIndexOfCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_coordinates")
        val _cursorIndexOfCheckInTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_in_time")
        val _cursorIndexOfCheckOutTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_out_time")
        val _cursorIndexOfPopularity: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity")
        val _cursorIndexOfPopularity2: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity2")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "hotel_rating")
        val _cursorIndexOfStars: Int = getColumnIndexOrThrow(_cursor, "hotel_stars")
        val _cursorIndexOfYearOpened: Int = getColumnIndexOrThrow(_cursor, "hotel_year_opened")
        val _cursorIndexOfYearRenovated: Int = getColumnIndexOrThrow(_cursor, "hotel_year_renovated")
        val _cursorIndexOfRoomCount: Int = getColumnIndexOrThrow(_cursor, "hotel_room_count")
        val _cursorIndexOfRatingReviewsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_reviews_count")
        val _cursorIndexOfRentalsType: Int = getColumnIndexOrThrow(_cursor, "hotel_rentals_type")
        val _cursorIndexOfTrustYou: Int = getColumnIndexOrThrow(_cursor, "hotel_trust_you")
        val _cursorIndexOfDistricts: Int = getColumnIndexOrThrow(_cursor, "hotel_districts")
        val _cursorIndexOfKnownGuests: Int = getColumnIndexOrThrow(_cursor, "hotel_known_guests")
        val _cursorIndexOfAmenitiesShort: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_short")
        val _cursorIndexOfAmenitiesV2: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_v2")
        val _cursorIndexOfPhotoIds: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids")
        val _cursorIndexOfPhotoIdsByRoomType: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids_by")
        val _cursorIndexOfPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_property_type")
        val _cursorIndexOfExtendedPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_extended_property_type")
        val _cursorIndexOfScoring: Int = getColumnIndexOrThrow(_cursor, "hotel_scoring")
        val _cursorIndexOfDistanceToCenter: Int = getColumnIndexOrThrow(_cursor, "hotel_distance_to_center")
        val _cursorIndexOfPois: Int = getColumnIndexOrThrow(_cursor, "hotel_pois")
        val _cursorIndexOfNearestPois: Int = getColumnIndexOrThrow(_cursor, "hotel_nearest_pois")
        val _cursorIndexOfBadges_1: Int = getColumnIndexOrThrow(_cursor, "hotel_badges")
        val _cursorIndexOfPriceGroup: Int = getColumnIndexOrThrow(_cursor, "hotel_price_group")
        val _cursorIndexOfChain: Int = getColumnIndexOrThrow(_cursor, "hotel_chain")
        val _cursorIndexOfPoiScores: Int = getColumnIndexOrThrow(_cursor, "hotel_poi_scores")
        val _cursorIndexOfTrendingSpeed: Int = getColumnIndexOrThrow(_cursor, "hotel_trending_speed")
        val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_id")
        val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_code")
        val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_name")
        val _cursorIndexOfLatinName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_name")
        val _cursorIndexOfFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_full_name")
        val _cursorIndexOfParentNames: Int = getColumnIndexOrThrow(_cursor, "hotel_city_parent_names")
        val _cursorIndexOfLatinFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_full_name")
        val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_id")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_code")
        val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_name")
        val _cursorIndexOfLatinCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_country_name")
        val _cursorIndexOfCenterCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_city_center_coordinates")
        val _cursorIndexOfIatas: Int = getColumnIndexOrThrow(_cursor, "hotel_city_iatas")
        val _cursorIndexOfSeasons: Int = getColumnIndexOrThrow(_cursor, "hotel_city_seasons")
        val _cursorIndexOfHotelsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_city_hotels_count")
        val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_state_code")
        val _cursorIndexOfCityId: Int = getColumnIndexOrThrow(_cursor, "city_id")
        val _cursorIndexOfCheckIn: Int = getColumnIndexOrThrow(_cursor, "check_in")
        val _cursorIndexOfCheckOut: Int = getColumnIndexOrThrow(_cursor, "check_out")
        val _cursorIndexOfAdults: Int = getColumnIndexOrThrow(_cursor, "adults")
        val _cursorIndexOfKids: Int = getColumnIndexOrThrow(_cursor, "kids")
        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
        // The capacity is preset to the row count, so the list never grows while filling. The join
        // yields one row per matching search-parameter row, so the list holds one item per cursor
        // row rather than one per hotel.
        val _result: MutableList<HotelDataWithSearchParamsEntity> = ArrayList<HotelDataWithSearchParamsEntity>(_cursor.getCount())
        // The cursor starts before the first row, so moveToNext visits every row once and the loop
        // simply never runs on an empty result.
        while(_cursor.moveToNext()) {
          val _item: HotelDataWithSearchParamsEntity
          // Each row is decoded as in hotel(hotelId), object by object from the outermost to the
          // innermost.
          val _tmpHotel: HotelDataEntity?
          val _tmpHotel_1: HotelEntity?
          if (!(_cursor.isNull(_cursorIndexOfBadges) && _cursor.isNull(_cursorIndexOfRank) &&
              _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatinName) &&
              _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfLatinFullName)
              && _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
              _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress)
              && _cursor.isNull(_cursorIndexOfCoordinates) &&
              _cursor.isNull(_cursorIndexOfCheckInTime) && _cursor.isNull(_cursorIndexOfCheckOutTime)
              && _cursor.isNull(_cursorIndexOfPopularity) &&
              _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
              _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
              _cursor.isNull(_cursorIndexOfYearRenovated) &&
              _cursor.isNull(_cursorIndexOfRoomCount) && _cursor.isNull(_cursorIndexOfRatingReviewsCount)
              && _cursor.isNull(_cursorIndexOfRentalsType) &&
              _cursor.isNull(_cursorIndexOfTrustYou) && _cursor.isNull(_cursorIndexOfDistricts) &&
              _cursor.isNull(_cursorIndexOfKnownGuests) &&
              _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
              _cursor.isNull(_cursorIndexOfAmenitiesV2) && _cursor.isNull(_cursorIndexOfPhotoIds) &&
              _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
              _cursor.isNull(_cursorIndexOfPropertyType) &&
              _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
              _cursor.isNull(_cursorIndexOfScoring) &&
              _cursor.isNull(_cursorIndexOfDistanceToCenter) && _cursor.isNull(_cursorIndexOfPois) &&
              _cursor.isNull(_cursorIndexOfNearestPois) && _cursor.isNull(_cursorIndexOfBadges_1)
              && _cursor.isNull(_cursorIndexOfPriceGroup) && _cursor.isNull(_cursorIndexOfChain) &&
              _cursor.isNull(_cursorIndexOfPoiScores) &&
              _cursor.isNull(_cursorIndexOfTrendingSpeed) && _cursor.isNull(_cursorIndexOfId_1) &&
              _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) &&
              _cursor.isNull(_cursorIndexOfLatinName_1) && _cursor.isNull(_cursorIndexOfFullName_1)
              && _cursor.isNull(_cursorIndexOfParentNames) &&
              _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
              _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode) &&
              _cursor.isNull(_cursorIndexOfCountryName) &&
              _cursor.isNull(_cursorIndexOfLatinCountryName) &&
              _cursor.isNull(_cursorIndexOfCenterCoordinates) && _cursor.isNull(_cursorIndexOfIatas)
              && _cursor.isNull(_cursorIndexOfSeasons) && _cursor.isNull(_cursorIndexOfHotelsCount) &&
              _cursor.isNull(_cursorIndexOfStateCode))) {
            // The entity-level badges text is asserted non-null before stringToBadgeList, the same
            // rule as in the single-hotel read.
            val _tmpBadges: String?
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null
            } else {
              _tmpBadges = _cursor.getString(_cursorIndexOfBadges)
            }
            val _tmpBadges_1: List<Badge>? = EntityTypeConverters.stringToBadgeList(_tmpBadges!!)
            val _tmpRank: Int?
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank)
            }
            val _tmpServerId: Int?
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId)
            }
            // The embedded hotel is decoded only if some column from hotel_id to
            // hotel_city_state_code is non-null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) &&
                _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfFullName) &&
                _cursor.isNull(_cursorIndexOfLatinFullName) &&
                _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
                _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) &&
                _cursor.isNull(_cursorIndexOfCoordinates) &&
                _cursor.isNull(_cursorIndexOfCheckInTime) &&
                _cursor.isNull(_cursorIndexOfCheckOutTime) &&
                _cursor.isNull(_cursorIndexOfPopularity) &&
                _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
                _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
                _cursor.isNull(_cursorIndexOfYearRenovated) &&
                _cursor.isNull(_cursorIndexOfRoomCount) &&
                _cursor.isNull(_cursorIndexOfRatingReviewsCount) &&
                _cursor.isNull(_cursorIndexOfRentalsType) && _cursor.isNull(_cursorIndexOfTrustYou) &&
                _cursor.isNull(_cursorIndexOfDistricts) && _cursor.isNull(_cursorIndexOfKnownGuests)
                && _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
                _cursor.isNull(_cursorIndexOfAmenitiesV2) &&
                _cursor.isNull(_cursorIndexOfPhotoIds) &&
                _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
                _cursor.isNull(_cursorIndexOfPropertyType) &&
                _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
                _cursor.isNull(_cursorIndexOfScoring) &&
                _cursor.isNull(_cursorIndexOfDistanceToCenter) &&
                _cursor.isNull(_cursorIndexOfPois) && _cursor.isNull(_cursorIndexOfNearestPois) &&
                _cursor.isNull(_cursorIndexOfBadges_1) && _cursor.isNull(_cursorIndexOfPriceGroup) &&
                _cursor.isNull(_cursorIndexOfChain) && _cursor.isNull(_cursorIndexOfPoiScores) &&
                _cursor.isNull(_cursorIndexOfTrendingSpeed) &&
                _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                _cursor.isNull(_cursorIndexOfName_1) &&
                _cursor.isNull(_cursorIndexOfLatinName_1) &&
                _cursor.isNull(_cursorIndexOfFullName_1) && _cursor.isNull(_cursorIndexOfParentNames)
                && _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                && _cursor.isNull(_cursorIndexOfCountryName) &&
                _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                _cursor.isNull(_cursorIndexOfHotelsCount) && _cursor.isNull(_cursorIndexOfStateCode))) {
              val _tmpId: Int
              // For every row reached here, hotel_id holds the id bound by addHotel.
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpLatinName: String?
              if (_cursor.isNull(_cursorIndexOfLatinName)) {
                _tmpLatinName = null
              } else {
                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName)
              }
              val _tmpFullName: String?
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
              }
              val _tmpLatinFullName: String?
              if (_cursor.isNull(_cursorIndexOfLatinFullName)) {
                _tmpLatinFullName = null
              } else {
                _tmpLatinFullName = _cursor.getString(_cursorIndexOfLatinFullName)
              }
              val _tmpMedianMinPrice: Double
              _tmpMedianMinPrice = _cursor.getDouble(_cursorIndexOfMedianMinPrice)
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              }
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmpCoordinates: Coordinates?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCoordinates)
              }
              // NULL coordinate text throws here, which aborts the whole list for this run, not
              // just this row.
              _tmpCoordinates = EntityTypeConverters.stringToCoordinates(_tmp!!)
              val _tmpCheckInTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                _tmpCheckInTime = null
              } else {
                _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime)
              }
              val _tmpCheckOutTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                _tmpCheckOutTime = null
              } else {
                _tmpCheckOutTime = _cursor.getString(_cursorIndexOfCheckOutTime)
              }
              val _tmpPopularity: Int
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity)
              val _tmpPopularity2: Int
              _tmpPopularity2 = _cursor.getInt(_cursorIndexOfPopularity2)
              val _tmpRating: Int
              _tmpRating = _cursor.getInt(_cursorIndexOfRating)
              val _tmpStars: Int
              _tmpStars = _cursor.getInt(_cursorIndexOfStars)
              val _tmpYearOpened: Int?
              if (_cursor.isNull(_cursorIndexOfYearOpened)) {
                _tmpYearOpened = null
              } else {
                _tmpYearOpened = _cursor.getInt(_cursorIndexOfYearOpened)
              }
              val _tmpYearRenovated: Int?
              if (_cursor.isNull(_cursorIndexOfYearRenovated)) {
                _tmpYearRenovated = null
              } else {
                _tmpYearRenovated = _cursor.getInt(_cursorIndexOfYearRenovated)
              }
              val _tmpRoomCount: Int
              _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount)
              val _tmpRatingReviewsCount: Int
              _tmpRatingReviewsCount = _cursor.getInt(_cursorIndexOfRatingReviewsCount)
              val _tmpRentalsType: Hotel.RentalsType
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfRentalsType)
              // The rentals type ordinal goes back through intToRentalsType, the same mapping used
              // for single-hotel reads.
              _tmpRentalsType = EntityTypeConverters.intToRentalsType(_tmp_1)
              val _tmpTrustYou: TrustYou?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfTrustYou)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTrustYou)
              }
              // trustYou, knownGuests and poiScores are the JSON fields in this row that may stay
              // null.
              _tmpTrustYou = EntityTypeConverters.stringToTrustYou(_tmp_2)
              val _tmpDistricts: List<District>?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfDistricts)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDistricts)
              }
              _tmpDistricts = EntityTypeConverters.stringToDistrictList(_tmp_3!!)!!
              val _tmpKnownGuests: List<KnownGuests>?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfKnownGuests)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfKnownGuests)
              }
              _tmpKnownGuests = EntityTypeConverters.stringToKnownGuestsList(_tmp_4)
              val _tmpAmenitiesShort: List<AmenityShort>?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesShort)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAmenitiesShort)
              }
              _tmpAmenitiesShort = EntityTypeConverters.stringToAmenitiesShortList(_tmp_5!!)!!
              val _tmpAmenitiesV2: Amenities?
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesV2)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAmenitiesV2)
              }
              _tmpAmenitiesV2 = EntityTypeConverters.stringToAmenities(_tmp_6!!)
              val _tmpPhotoIds: List<Long>?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPhotoIds)
              }
              _tmpPhotoIds = EntityTypeConverters.stringToLongList(_tmp_7!!)!!
              val _tmpPhotoIdsByRoomType: HashMap<Int, List<Long>>?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIdsByRoomType)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPhotoIdsByRoomType)
              }
              _tmpPhotoIdsByRoomType = EntityTypeConverters.stringToPhotoMap(_tmp_8!!)
              val _tmpPropertyType: PropertyType.Simple
              val _tmp_9: Int
              _tmp_9 = _cursor.getInt(_cursorIndexOfPropertyType)
              _tmpPropertyType = EntityTypeConverters.intToPropertyType(_tmp_9)
              val _tmpExtendedPropertyType: PropertyType.Extended
              val _tmp_10: Int
              _tmp_10 = _cursor.getInt(_cursorIndexOfExtendedPropertyType)
              _tmpExtendedPropertyType = EntityTypeConverters.intToExtendedPropertyType(_tmp_10)
              val _tmpScoring: Map<String, Int>?
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfScoring)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfScoring)
              }
              _tmpScoring = EntityTypeConverters.stringToScoringMap(_tmp_11!!)!!
              val _tmpDistanceToCenter: Int
              _tmpDistanceToCenter = _cursor.getInt(_cursorIndexOfDistanceToCenter)
              val _tmpPois: List<PoiEntity>?
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfPois)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfPois)
              }
              _tmpPois = EntityTypeConverters.stringToPoisList(_tmp_12!!)!!
              val _tmpNearestPois: Map<String, PoiEntity>?
              val _tmp_13: String?
              if (_cursor.isNull(_cursorIndexOfNearestPois)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfNearestPois)
              }
              // The nearest-POI map may be parsed from null text, but it is asserted non-null when
              // HotelEntity is built below.
              _tmpNearestPois = EntityTypeConverters.stringToNearestPoisMap(_tmp_13)
              val _tmpBadges_2: List<Badge>?
              val _tmp_14: String?
              if (_cursor.isNull(_cursorIndexOfBadges_1)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfBadges_1)
              }
              _tmpBadges_2 = EntityTypeConverters.stringToBadgeList(_tmp_14!!)
              val _tmpPriceGroup: Int?
              if (_cursor.isNull(_cursorIndexOfPriceGroup)) {
                _tmpPriceGroup = null
              } else {
                _tmpPriceGroup = _cursor.getInt(_cursorIndexOfPriceGroup)
              }
              val _tmpChain: String?
              if (_cursor.isNull(_cursorIndexOfChain)) {
                _tmpChain = null
              } else {
                _tmpChain = _cursor.getString(_cursorIndexOfChain)
              }
              val _tmpPoiScores: HotelPoiScores?
              val _tmp_15: String?
              if (_cursor.isNull(_cursorIndexOfPoiScores)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfPoiScores)
              }
              _tmpPoiScores = EntityTypeConverters.stringToPoiScores(_tmp_15)
              val _tmpTrendingSpeed: Double
              _tmpTrendingSpeed = _cursor.getDouble(_cursorIndexOfTrendingSpeed)
              // City decoding follows the same all-null test over the 16 hotel_city_ columns. A
              // row with no stored city ends with a null city, which the HotelEntity call below
              // asserts against.
              val _tmpCity: CityEntity?
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                  _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLatinName_1) &&
                  _cursor.isNull(_cursorIndexOfFullName_1) &&
                  _cursor.isNull(_cursorIndexOfParentNames) &&
                  _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                  _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                  && _cursor.isNull(_cursorIndexOfCountryName) &&
                  _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                  _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                  _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                  _cursor.isNull(_cursorIndexOfHotelsCount) &&
                  _cursor.isNull(_cursorIndexOfStateCode))) {
                val _tmpId_1: Int
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpName_1: String?
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1)
                }
                val _tmpLatinName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinName_1)) {
                  _tmpLatinName_1 = null
                } else {
                  _tmpLatinName_1 = _cursor.getString(_cursorIndexOfLatinName_1)
                }
                val _tmpFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfFullName_1)) {
                  _tmpFullName_1 = null
                } else {
                  _tmpFullName_1 = _cursor.getString(_cursorIndexOfFullName_1)
                }
                val _tmpParentNames: String?
                if (_cursor.isNull(_cursorIndexOfParentNames)) {
                  _tmpParentNames = null
                } else {
                  _tmpParentNames = _cursor.getString(_cursorIndexOfParentNames)
                }
                val _tmpLatinFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinFullName_1)) {
                  _tmpLatinFullName_1 = null
                } else {
                  _tmpLatinFullName_1 = _cursor.getString(_cursorIndexOfLatinFullName_1)
                }
                val _tmpCountryId: Int
                _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId)
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                val _tmpCountryName: String?
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                  _tmpCountryName = null
                } else {
                  _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
                }
                val _tmpLatinCountryName: String?
                if (_cursor.isNull(_cursorIndexOfLatinCountryName)) {
                  _tmpLatinCountryName = null
                } else {
                  _tmpLatinCountryName = _cursor.getString(_cursorIndexOfLatinCountryName)
                }
                val _tmpCenterCoordinates: Coordinates?
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfCenterCoordinates)) {
                  _tmp_16 = null
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfCenterCoordinates)
                }
                _tmpCenterCoordinates = EntityTypeConverters.stringToCoordinates(_tmp_16!!)
                val _tmpIatas: List<String>?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfIatas)) {
                  _tmp_17 = null
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfIatas)
                }
                _tmpIatas = EntityTypeConverters.stringToStringList(_tmp_17!!)!!
                val _tmpSeasons: List<Season>?
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfSeasons)) {
                  _tmp_18 = null
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfSeasons)
                }
                _tmpSeasons = EntityTypeConverters.stringToSeasonList(_tmp_18!!)!!
                val _tmpHotelsCount: Int
                _tmpHotelsCount = _cursor.getInt(_cursorIndexOfHotelsCount)
                val _tmpStateCode: String?
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                  _tmpStateCode = null
                } else {
                  _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
                }
                // The positional order must match the CityEntity constructor. Only parentNames
                // stays nullable.
                _tmpCity = CityEntity(_tmpId_1,_tmpCode!!,_tmpName_1!!,_tmpLatinName_1!!,_tmpFullName_1!!,_tmpParentNames,_tmpLatinFullName_1!!,_tmpCountryId,_tmpCountryCode!!,_tmpCountryName!!,_tmpLatinCountryName!!,_tmpCenterCoordinates!!,_tmpIatas!!,_tmpSeasons!!,_tmpHotelsCount,_tmpStateCode!!)
              } else {
                _tmpCity = null
              }
              // The argument order and the set of unasserted arguments are identical to the
              // single-hotel read, so a change to HotelEntity has to be mirrored in all three
              // decoding blocks.
              _tmpHotel_1 = HotelEntity(_tmpId,_tmpName!!,_tmpLatinName!!,_tmpFullName!!,_tmpLatinFullName!!,_tmpMedianMinPrice,_tmpDescription!!,_tmpAddress!!,_tmpCoordinates!!,_tmpCheckInTime!!,_tmpCheckOutTime!!,_tmpPopularity,_tmpPopularity2,_tmpRating,_tmpStars,_tmpYearOpened,_tmpYearRenovated,_tmpRoomCount,_tmpRatingReviewsCount,_tmpRentalsType,_tmpTrustYou,_tmpDistricts!!,_tmpKnownGuests,_tmpAmenitiesShort!!,_tmpAmenitiesV2!!,_tmpPhotoIds!!,_tmpPhotoIdsByRoomType!!,_tmpPropertyType,_tmpExtendedPropertyType,_tmpScoring!!,_tmpDistanceToCenter,_tmpPois!!,_tmpNearestPois!!,_tmpBadges_2!!,_tmpPriceGroup,_tmpChain!!,_tmpPoiScores,_tmpTrendingSpeed,_tmpCity!!)
            } else {
              _tmpHotel_1 = null
            }
            // The entity wraps the hotel with the entity-level badges, rank and serverId, with the
            // hotel asserted non-null.
            _tmpHotel = HotelDataEntity(_tmpHotel_1!!,_tmpBadges_1!!,_tmpRank,_tmpServerId)
          } else {
            _tmpHotel = null
          }
          // Search parameters are null for any hotel whose city had no matching
          // favorite_search_params row in the LEFT JOIN.
          val _tmpSearchParams: SearchParamsEntity?
          if (!(_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCheckIn) &&
              _cursor.isNull(_cursorIndexOfCheckOut) && _cursor.isNull(_cursorIndexOfAdults) &&
              _cursor.isNull(_cursorIndexOfKids) && _cursor.isNull(_cursorIndexOfCurrency))) {
            val _tmpCityId: Int
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId)
            val _tmpCheckIn: String?
            if (_cursor.isNull(_cursorIndexOfCheckIn)) {
              _tmpCheckIn = null
            } else {
              _tmpCheckIn = _cursor.getString(_cursorIndexOfCheckIn)
            }
            val _tmpCheckOut: String?
            if (_cursor.isNull(_cursorIndexOfCheckOut)) {
              _tmpCheckOut = null
            } else {
              _tmpCheckOut = _cursor.getString(_cursorIndexOfCheckOut)
            }
            val _tmpAdults: Int
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults)
            val _tmpKids: List<Int>
            val _tmp_19: String?
            if (_cursor.isNull(_cursorIndexOfKids)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfKids)
            }
            // The kids text must be present, and its parsed list must be non-null.
            _tmpKids = EntityTypeConverters.stringToIntList(_tmp_19!!)!!
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            // checkIn, checkOut and currency must all be stored as non-null for the parameters to
            // decode.
            _tmpSearchParams = SearchParamsEntity(_tmpCityId,_tmpCheckIn!!,_tmpCheckOut!!,_tmpAdults,_tmpKids,_tmpCurrency!!)
          } else {
            _tmpSearchParams = null
          }
          // Each item pairs a non-null hotel with possibly-null search parameters.
          _item = HotelDataWithSearchParamsEntity(_tmpHotel!!,_tmpSearchParams)
          _result.add(_item)
        }
        // The whole list is returned after the loop, so subscribers get one complete snapshot per
        // change, never single rows.
        return _result
      } finally {
        // The cursor is closed whether the loop completes or an assertion throws partway through.
        _cursor.close()
      }
    }

    // Returns the pooled query once the Callable is collected, so reruns can reuse it until then.
    protected fun finalize() {
      _statement.release()
    }
    })
  }

  /**
   * Emits the ids of all favorite hotels and emits again after each change to favorite_hotels. It
   * reads only hotel_id, so it skips the join and all decoding.
   */
  public override fun hotelsIds(): Flowable<List<Int>> {
    // A single-column query with no arguments, so the pooled query is acquired with zero bind
    // slots and has no particular order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT hotel_id FROM favorite_hotels", 0)
    // Only favorite_hotels is watched, so saving or replacing search parameters does not rerun
    // this query.
    return RxRoom.createFlowable(__db, false, arrayOf("favorite_hotels"), object : Callable<List<Int>> {
    override fun call(): List<Int> {
      // Opens a fresh cursor on each run, closed in the finally block below.
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // The list is sized to the row count. Its nullable element type lets a NULL id be stored
        // as null.
        val _result: MutableList<Int?> = ArrayList<Int?>(_cursor.getCount())
        // Column 0 is hotel_id because it is the only selected column, so no name lookup is
        // needed.
        while(_cursor.moveToNext()) {
          val _item: Int?
          if (_cursor.isNull(0)) {
            _item = null
          } else {
            _item = _cursor.getInt(0)
          }
          _result.add(_item)
        }
        // Null ids are kept in the list as they are
        @Suppress("UNCHECKED_CAST")
        return _result as List<Int>
      } finally {
        // The cursor is closed even if reading a row throws.
        _cursor.close()
      }
    }

    // Returns the pooled query when the Callable is collected.
    protected fun finalize() {
      _statement.release()
    }
    })
  }

  /**
   * Emits whether a favorite with this hotel id exists, and emits again after every change to
   * favorite_hotels, even when the answer is unchanged, since nothing here filters repeats. For
   * example, with hotel 42 saved the CASE yields 1 and the result is true; after removeHotel(42)
   * the next run yields 0 and false.
   */
  public override fun isFavorite(hotelId: Int): Flowable<Boolean> {
    // EXISTS always produces exactly one row. CAST to BIT gives the column numeric affinity in
    // SQLite, so the value read back is the integer 1 or 0.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT CASE WHEN EXISTS (SELECT * FROM favorite_hotels WHERE hotel_id = ?) THEN CAST(1 AS BIT) ELSE CAST(0 AS BIT) END",
        1)
    var _argIndex: Int = 1
    // The hotel id fills the only placeholder, inside the EXISTS subquery.
    _statement.bindLong(_argIndex, hotelId.toLong())
    // Only favorite_hotels is watched, because the answer depends on nothing else.
    return RxRoom.createFlowable<Boolean>(__db, false, arrayOf("favorite_hotels"), object : Callable<Boolean?> {
    override fun call(): Boolean? {
      // Each run queries again with the same bound id.
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Null only if the cursor is empty or the column is NULL. Neither can happen with this
        // single-row CASE query, so in practice true or false is emitted.
        val _result: Boolean?
        if(_cursor.moveToFirst()) {
          val _tmp: Int?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(0)
          }
          // A NULL column maps to a null result, which RxRoom would not emit.
          if (_tmp == null) {
            _result = null
          } else {
            // Any non-zero value means the hotel is a favorite, so 1 becomes true and 0 becomes
            // false.
            _result = _tmp != 0
          }
        } else {
          _result = null
        }
        // The nullable Boolean is handed to RxRoom, which turns a non-null value into the next
        // emission.
        return _result
      } finally {
        _cursor.close()
      }
    }

    // Returns the pooled query when the Callable is collected.
    protected fun finalize() {
      _statement.release()
    }
    })
  }

  /**
   * Deletes the favorite row with this hotel_id, blocking the calling thread. After the commit,
   * Flowables watching favorite_hotels run again, so isFavorite for this id emits false and the
   * list reads drop the hotel.
   */
  public override fun removeHotel(hotelId: Int): Unit {
    // Refuses to run inside a suspending transaction, like the insert methods.
    __db.assertNotSuspendingTransaction()
    // acquire hands back the shared compiled statement when no other caller holds it, and
    // otherwise a new one, so concurrent calls never share the bound argument.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveHotel.acquire()
    var _argIndex: Int = 1
    // The id is bound before the transaction begins. Binding alone changes nothing in the
    // database.
    _stmt.bindLong(_argIndex, hotelId.toLong())
    // The delete runs in its own transaction, so a failure rolls it back through endTransaction.
    __db.beginTransaction()
    try {
      // The number of deleted rows is returned but not used, so deleting an id that is not a
      // favorite is a silent no-op.
      _stmt.executeUpdateDelete()
      // Marks the transaction for commit only after the delete returns without throwing.
      __db.setTransactionSuccessful()
    } finally {
      // Commits when marked successful, otherwise rolls back, and in both cases lets observers see
      // the result afterwards.
      __db.endTransaction()
      // Released in the same finally, after endTransaction, so the shared statement is freed even
      // when the delete throws. If it were not released, each later call would compile a fresh
      // statement.
      __preparedStmtOfRemoveHotel.release(_stmt)
    }
  }

  /**
   * The same decoding as hotels(), limited to favorites whose hotel_city_id equals cityId. Because
   * the join uses that same column, every matched row carries the search parameters saved for this
   * city, if there are any.
   */
  public override fun hotels(cityId: Int): Flowable<List<HotelDataWithSearchParamsEntity>> {
    // One placeholder, compared with hotel_city_id. That column exists only in favorite_hotels, so
    // the filter is unambiguous despite the join.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT favorite_hotels.*, favorite_search_params.* FROM favorite_hotels LEFT JOIN favorite_search_params ON favorite_hotels.hotel_city_id=favorite_search_params.city_id WHERE hotel_city_id = ?", 1)
    var _argIndex: Int = 1
    // cityId fills slot 1 as a Long and stays bound for every rerun of the Callable.
    _statement.bindLong(_argIndex, cityId.toLong())
    // Both tables are watched, because a change to either the hotels or this city's parameters
    // alters the result.
    return RxRoom.createFlowable(__db, false, arrayOf("favorite_hotels", "favorite_search_params"),
        object : Callable<List<HotelDataWithSearchParamsEntity>> {
    override fun call(): List<HotelDataWithSearchParamsEntity> {
      // Opens a fresh cursor for each rerun, closed in the finally block.
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Columns are looked up by name, as in the other joined reads. A missing name throws
        // before any row is decoded.
        val _cursorIndexOfBadges: Int = getColumnIndexOrThrow(_cursor, "badges")
        val _cursorIndexOfRank: Int = getColumnIndexOrThrow(_cursor, "rank")
        val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "server_id")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "hotel_id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "hotel_name")
        val _cursorIndexOfLatinName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_name")
        val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_full_name")
        val _cursorIndexOfLatinFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_full_name")
        val _cursorIndexOfMedianMinPrice: Int = getColumnIndexOrThrow(_cursor, "hotel_median_min_price")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "hotel_description")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "hotel_address")
        val _cursorIndexOfCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_coordinates")
        val _cursorIndexOfCheckInTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_in_time")
        val _cursorIndexOfCheckOutTime: Int = getColumnIndexOrThrow(_cursor, "hotel_check_out_time")
        val _cursorIndexOfPopularity: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity")
        val _cursorIndexOfPopularity2: Int = getColumnIndexOrThrow(_cursor, "hotel_popularity2")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "hotel_rating")
        val _cursorIndexOfStars: Int = getColumnIndexOrThrow(_cursor, "hotel_stars")
        val _cursorIndexOfYearOpened: Int = getColumnIndexOrThrow(_cursor, "hotel_year_opened")
        val _cursorIndexOfYearRenovated: Int = getColumnIndexOrThrow(_cursor, "hotel_year_renovated")
        val _cursorIndexOfRoomCount: Int = getColumnIndexOrThrow(_cursor, "hotel_room_count")
        val _cursorIndexOfRatingReviewsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_reviews_count")
        val _cursorIndexOfRentalsType: Int = getColumnIndexOrThrow(_cursor, "hotel_rentals_type")
        val _cursorIndexOfTrustYou: Int = getColumnIndexOrThrow(_cursor, "hotel_trust_you")
        val _cursorIndexOfDistricts: Int = getColumnIndexOrThrow(_cursor, "hotel_districts")
        val _cursorIndexOfKnownGuests: Int = getColumnIndexOrThrow(_cursor, "hotel_known_guests")
        val _cursorIndexOfAmenitiesShort: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_short")
        val _cursorIndexOfAmenitiesV2: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_v2")
        val _cursorIndexOfPhotoIds: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids")
        val _cursorIndexOfPhotoIdsByRoomType: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids_by")
        val _cursorIndexOfPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_property_type")
        val _cursorIndexOfExtendedPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_extended_property_type")
        val _cursorIndexOfScoring: Int = getColumnIndexOrThrow(_cursor, "hotel_scoring")
        val _cursorIndexOfDistanceToCenter: Int = getColumnIndexOrThrow(_cursor, "hotel_distance_to_center")
        val _cursorIndexOfPois: Int = getColumnIndexOrThrow(_cursor, "hotel_pois")
        val _cursorIndexOfNearestPois: Int = getColumnIndexOrThrow(_cursor, "hotel_nearest_pois")
        val _cursorIndexOfBadges_1: Int = getColumnIndexOrThrow(_cursor, "hotel_badges")
        val _cursorIndexOfPriceGroup: Int = getColumnIndexOrThrow(_cursor, "hotel_price_group")
        val _cursorIndexOfChain: Int = getColumnIndexOrThrow(_cursor, "hotel_chain")
        val _cursorIndexOfPoiScores: Int = getColumnIndexOrThrow(_cursor, "hotel_poi_scores")
        val _cursorIndexOfTrendingSpeed: Int = getColumnIndexOrThrow(_cursor, "hotel_trending_speed")
        val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_id")
        val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_code")
        val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_name")
        val _cursorIndexOfLatinName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_name")
        val _cursorIndexOfFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_full_name")
        val _cursorIndexOfParentNames: Int = getColumnIndexOrThrow(_cursor, "hotel_city_parent_names")
        val _cursorIndexOfLatinFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_full_name")
        val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_id")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_code")
        val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_country_name")
        val _cursorIndexOfLatinCountryName: Int = getColumnIndexOrThrow(_cursor, "hotel_city_latin_country_name")
        val _cursorIndexOfCenterCoordinates: Int = getColumnIndexOrThrow(_cursor, "hotel_city_center_coordinates")
        val _cursorIndexOfIatas: Int = getColumnIndexOrThrow(_cursor, "hotel_city_iatas")
        val _cursorIndexOfSeasons: Int = getColumnIndexOrThrow(_cursor, "hotel_city_seasons")
        val _cursorIndexOfHotelsCount: Int = getColumnIndexOrThrow(_cursor, "hotel_city_hotels_count")
        val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_state_code")
        // These six come from favorite_search_params and are all NULL when this city has no saved
        // parameters.
        val _cursorIndexOfCityId: Int = getColumnIndexOrThrow(_cursor, "city_id")
        val _cursorIndexOfCheckIn: Int = getColumnIndexOrThrow(_cursor, "check_in")
        val _cursorIndexOfCheckOut: Int = getColumnIndexOrThrow(_cursor, "check_out")
        val _cursorIndexOfAdults: Int = getColumnIndexOrThrow(_cursor, "adults")
        val _cursorIndexOfKids: Int = getColumnIndexOrThrow(_cursor, "kids")
        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
        // Sized to the row count. One item per joined row, so a hotel appears once for each
        // matching search-parameter row.
        val _result: MutableList<HotelDataWithSearchParamsEntity> = ArrayList<HotelDataWithSearchParamsEntity>(_cursor.getCount())
        // Walks every filtered row once. A city with no favorites gives an empty list, which is
        // still emitted.
        while(_cursor.moveToNext()) {
          val _item: HotelDataWithSearchParamsEntity
          // Decodes each row like the other joined reads, from the entity down to the city.
          val _tmpHotel: HotelDataEntity?
          val _tmpHotel_1: HotelEntity?
          if (!(_cursor.isNull(_cursorIndexOfBadges) && _cursor.isNull(_cursorIndexOfRank) &&
              _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLatinName) &&
              _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfLatinFullName)
              && _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
              _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress)
              && _cursor.isNull(_cursorIndexOfCoordinates) &&
              _cursor.isNull(_cursorIndexOfCheckInTime) && _cursor.isNull(_cursorIndexOfCheckOutTime)
              && _cursor.isNull(_cursorIndexOfPopularity) &&
              _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
              _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
              _cursor.isNull(_cursorIndexOfYearRenovated) &&
              _cursor.isNull(_cursorIndexOfRoomCount) && _cursor.isNull(_cursorIndexOfRatingReviewsCount)
              && _cursor.isNull(_cursorIndexOfRentalsType) &&
              _cursor.isNull(_cursorIndexOfTrustYou) && _cursor.isNull(_cursorIndexOfDistricts) &&
              _cursor.isNull(_cursorIndexOfKnownGuests) &&
              _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
              _cursor.isNull(_cursorIndexOfAmenitiesV2) && _cursor.isNull(_cursorIndexOfPhotoIds) &&
              _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
              _cursor.isNull(_cursorIndexOfPropertyType) &&
              _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
              _cursor.isNull(_cursorIndexOfScoring) &&
              _cursor.isNull(_cursorIndexOfDistanceToCenter) && _cursor.isNull(_cursorIndexOfPois) &&
              _cursor.isNull(_cursorIndexOfNearestPois) && _cursor.isNull(_cursorIndexOfBadges_1)
              && _cursor.isNull(_cursorIndexOfPriceGroup) && _cursor.isNull(_cursorIndexOfChain) &&
              _cursor.isNull(_cursorIndexOfPoiScores) &&
              _cursor.isNull(_cursorIndexOfTrendingSpeed) && _cursor.isNull(_cursorIndexOfId_1) &&
              _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) &&
              _cursor.isNull(_cursorIndexOfLatinName_1) && _cursor.isNull(_cursorIndexOfFullName_1)
              && _cursor.isNull(_cursorIndexOfParentNames) &&
              _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
              _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode) &&
              _cursor.isNull(_cursorIndexOfCountryName) &&
              _cursor.isNull(_cursorIndexOfLatinCountryName) &&
              _cursor.isNull(_cursorIndexOfCenterCoordinates) && _cursor.isNull(_cursorIndexOfIatas)
              && _cursor.isNull(_cursorIndexOfSeasons) && _cursor.isNull(_cursorIndexOfHotelsCount) &&
              _cursor.isNull(_cursorIndexOfStateCode))) {
            // The entity-level badges must be stored as non-null text for the row to decode.
            val _tmpBadges: String?
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null
            } else {
              _tmpBadges = _cursor.getString(_cursorIndexOfBadges)
            }
            val _tmpBadges_1: List<Badge>? = EntityTypeConverters.stringToBadgeList(_tmpBadges!!)
            val _tmpRank: Int?
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank)
            }
            val _tmpServerId: Int?
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _cursor.getInt(_cursorIndexOfServerId)
            }
            // The embedded hotel is built unless every column from hotel_id to
            // hotel_city_state_code is NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) &&
                _cursor.isNull(_cursorIndexOfLatinName) && _cursor.isNull(_cursorIndexOfFullName) &&
                _cursor.isNull(_cursorIndexOfLatinFullName) &&
                _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
                _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) &&
                _cursor.isNull(_cursorIndexOfCoordinates) &&
                _cursor.isNull(_cursorIndexOfCheckInTime) &&
                _cursor.isNull(_cursorIndexOfCheckOutTime) &&
                _cursor.isNull(_cursorIndexOfPopularity) &&
                _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating) &&
                _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened) &&
                _cursor.isNull(_cursorIndexOfYearRenovated) &&
                _cursor.isNull(_cursorIndexOfRoomCount) &&
                _cursor.isNull(_cursorIndexOfRatingReviewsCount) &&
                _cursor.isNull(_cursorIndexOfRentalsType) && _cursor.isNull(_cursorIndexOfTrustYou) &&
                _cursor.isNull(_cursorIndexOfDistricts) && _cursor.isNull(_cursorIndexOfKnownGuests)
                && _cursor.isNull(_cursorIndexOfAmenitiesShort) &&
                _cursor.isNull(_cursorIndexOfAmenitiesV2) &&
                _cursor.isNull(_cursorIndexOfPhotoIds) &&
                _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType) &&
                _cursor.isNull(_cursorIndexOfPropertyType) &&
                _cursor.isNull(_cursorIndexOfExtendedPropertyType) &&
                _cursor.isNull(_cursorIndexOfScoring) &&
                _cursor.isNull(_cursorIndexOfDistanceToCenter) &&
                _cursor.isNull(_cursorIndexOfPois) && _cursor.isNull(_cursorIndexOfNearestPois) &&
                _cursor.isNull(_cursorIndexOfBadges_1) && _cursor.isNull(_cursorIndexOfPriceGroup) &&
                _cursor.isNull(_cursorIndexOfChain) && _cursor.isNull(_cursorIndexOfPoiScores) &&
                _cursor.isNull(_cursorIndexOfTrendingSpeed) &&
                _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                _cursor.isNull(_cursorIndexOfName_1) &&
                _cursor.isNull(_cursorIndexOfLatinName_1) &&
                _cursor.isNull(_cursorIndexOfFullName_1) && _cursor.isNull(_cursorIndexOfParentNames)
                && _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                && _cursor.isNull(_cursorIndexOfCountryName) &&
                _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                _cursor.isNull(_cursorIndexOfHotelsCount) && _cursor.isNull(_cursorIndexOfStateCode))) {
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpLatinName: String?
              if (_cursor.isNull(_cursorIndexOfLatinName)) {
                _tmpLatinName = null
              } else {
                _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName)
              }
              val _tmpFullName: String?
              if (_cursor.isNull(_cursorIndexOfFullName)) {
                _tmpFullName = null
              } else {
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
              }
              val _tmpLatinFullName: String?
              if (_cursor.isNull(_cursorIndexOfLatinFullName)) {
                _tmpLatinFullName = null
              } else {
                _tmpLatinFullName = _cursor.getString(_cursorIndexOfLatinFullName)
              }
              val _tmpMedianMinPrice: Double
              _tmpMedianMinPrice = _cursor.getDouble(_cursorIndexOfMedianMinPrice)
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
              }
              val _tmpAddress: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmpCoordinates: Coordinates?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCoordinates)
              }
              // Coordinate text is asserted non-null before conversion, as in the other decoders.
              _tmpCoordinates = EntityTypeConverters.stringToCoordinates(_tmp!!)
              val _tmpCheckInTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
                _tmpCheckInTime = null
              } else {
                _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime)
              }
              val _tmpCheckOutTime: String?
              if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
                _tmpCheckOutTime = null
              } else {
                _tmpCheckOutTime = _cursor.getString(_cursorIndexOfCheckOutTime)
              }
              val _tmpPopularity: Int
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity)
              val _tmpPopularity2: Int
              _tmpPopularity2 = _cursor.getInt(_cursorIndexOfPopularity2)
              val _tmpRating: Int
              _tmpRating = _cursor.getInt(_cursorIndexOfRating)
              val _tmpStars: Int
              _tmpStars = _cursor.getInt(_cursorIndexOfStars)
              val _tmpYearOpened: Int?
              if (_cursor.isNull(_cursorIndexOfYearOpened)) {
                _tmpYearOpened = null
              } else {
                _tmpYearOpened = _cursor.getInt(_cursorIndexOfYearOpened)
              }
              val _tmpYearRenovated: Int?
              if (_cursor.isNull(_cursorIndexOfYearRenovated)) {
                _tmpYearRenovated = null
              } else {
                _tmpYearRenovated = _cursor.getInt(_cursorIndexOfYearRenovated)
              }
              val _tmpRoomCount: Int
              _tmpRoomCount = _cursor.getInt(_cursorIndexOfRoomCount)
              val _tmpRatingReviewsCount: Int
              _tmpRatingReviewsCount = _cursor.getInt(_cursorIndexOfRatingReviewsCount)
              val _tmpRentalsType: Hotel.RentalsType
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfRentalsType)
              _tmpRentalsType = EntityTypeConverters.intToRentalsType(_tmp_1)
              val _tmpTrustYou: TrustYou?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfTrustYou)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfTrustYou)
              }
              // A NULL trustYou column simply yields a hotel without TrustYou data.
              _tmpTrustYou = EntityTypeConverters.stringToTrustYou(_tmp_2)
              val _tmpDistricts: List<District>?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfDistricts)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfDistricts)
              }
              _tmpDistricts = EntityTypeConverters.stringToDistrictList(_tmp_3!!)!!
              val _tmpKnownGuests: List<KnownGuests>?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfKnownGuests)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfKnownGuests)
              }
              _tmpKnownGuests = EntityTypeConverters.stringToKnownGuestsList(_tmp_4)
              val _tmpAmenitiesShort: List<AmenityShort>?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesShort)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAmenitiesShort)
              }
              _tmpAmenitiesShort = EntityTypeConverters.stringToAmenitiesShortList(_tmp_5!!)!!
              val _tmpAmenitiesV2: Amenities?
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesV2)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAmenitiesV2)
              }
              _tmpAmenitiesV2 = EntityTypeConverters.stringToAmenities(_tmp_6!!)
              val _tmpPhotoIds: List<Long>?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPhotoIds)
              }
              _tmpPhotoIds = EntityTypeConverters.stringToLongList(_tmp_7!!)!!
              val _tmpPhotoIdsByRoomType: HashMap<Int, List<Long>>?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIdsByRoomType)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfPhotoIdsByRoomType)
              }
              _tmpPhotoIdsByRoomType = EntityTypeConverters.stringToPhotoMap(_tmp_8!!)
              val _tmpPropertyType: PropertyType.Simple
              val _tmp_9: Int
              _tmp_9 = _cursor.getInt(_cursorIndexOfPropertyType)
              _tmpPropertyType = EntityTypeConverters.intToPropertyType(_tmp_9)
              val _tmpExtendedPropertyType: PropertyType.Extended
              val _tmp_10: Int
              _tmp_10 = _cursor.getInt(_cursorIndexOfExtendedPropertyType)
              _tmpExtendedPropertyType = EntityTypeConverters.intToExtendedPropertyType(_tmp_10)
              val _tmpScoring: Map<String, Int>?
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfScoring)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfScoring)
              }
              _tmpScoring = EntityTypeConverters.stringToScoringMap(_tmp_11!!)!!
              val _tmpDistanceToCenter: Int
              _tmpDistanceToCenter = _cursor.getInt(_cursorIndexOfDistanceToCenter)
              val _tmpPois: List<PoiEntity>?
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfPois)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfPois)
              }
              _tmpPois = EntityTypeConverters.stringToPoisList(_tmp_12!!)!!
              val _tmpNearestPois: Map<String, PoiEntity>?
              val _tmp_13: String?
              if (_cursor.isNull(_cursorIndexOfNearestPois)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfNearestPois)
              }
              // The nearest-POI map may be parsed from null text, but HotelEntity later requires
              // it non-null.
              _tmpNearestPois = EntityTypeConverters.stringToNearestPoisMap(_tmp_13)
              val _tmpBadges_2: List<Badge>?
              val _tmp_14: String?
              if (_cursor.isNull(_cursorIndexOfBadges_1)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfBadges_1)
              }
              _tmpBadges_2 = EntityTypeConverters.stringToBadgeList(_tmp_14!!)
              val _tmpPriceGroup: Int?
              if (_cursor.isNull(_cursorIndexOfPriceGroup)) {
                _tmpPriceGroup = null
              } else {
                _tmpPriceGroup = _cursor.getInt(_cursorIndexOfPriceGroup)
              }
              val _tmpChain: String?
              if (_cursor.isNull(_cursorIndexOfChain)) {
                _tmpChain = null
              } else {
                _tmpChain = _cursor.getString(_cursorIndexOfChain)
              }
              val _tmpPoiScores: HotelPoiScores?
              val _tmp_15: String?
              if (_cursor.isNull(_cursorIndexOfPoiScores)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfPoiScores)
              }
              _tmpPoiScores = EntityTypeConverters.stringToPoiScores(_tmp_15)
              val _tmpTrendingSpeed: Double
              _tmpTrendingSpeed = _cursor.getDouble(_cursorIndexOfTrendingSpeed)
              // Every row here matched cityId on hotel_city_id, so for decoded rows the city id is
              // non-null and the city branch is normally taken.
              val _tmpCity: CityEntity?
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) &&
                  _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLatinName_1) &&
                  _cursor.isNull(_cursorIndexOfFullName_1) &&
                  _cursor.isNull(_cursorIndexOfParentNames) &&
                  _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                  _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                  && _cursor.isNull(_cursorIndexOfCountryName) &&
                  _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                  _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                  _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                  _cursor.isNull(_cursorIndexOfHotelsCount) &&
                  _cursor.isNull(_cursorIndexOfStateCode))) {
                val _tmpId_1: Int
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
                val _tmpCode: String?
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode)
                }
                val _tmpName_1: String?
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1)
                }
                val _tmpLatinName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinName_1)) {
                  _tmpLatinName_1 = null
                } else {
                  _tmpLatinName_1 = _cursor.getString(_cursorIndexOfLatinName_1)
                }
                val _tmpFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfFullName_1)) {
                  _tmpFullName_1 = null
                } else {
                  _tmpFullName_1 = _cursor.getString(_cursorIndexOfFullName_1)
                }
                val _tmpParentNames: String?
                if (_cursor.isNull(_cursorIndexOfParentNames)) {
                  _tmpParentNames = null
                } else {
                  _tmpParentNames = _cursor.getString(_cursorIndexOfParentNames)
                }
                val _tmpLatinFullName_1: String?
                if (_cursor.isNull(_cursorIndexOfLatinFullName_1)) {
                  _tmpLatinFullName_1 = null
                } else {
                  _tmpLatinFullName_1 = _cursor.getString(_cursorIndexOfLatinFullName_1)
                }
                val _tmpCountryId: Int
                _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId)
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                val _tmpCountryName: String?
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                  _tmpCountryName = null
                } else {
                  _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
                }
                val _tmpLatinCountryName: String?
                if (_cursor.isNull(_cursorIndexOfLatinCountryName)) {
                  _tmpLatinCountryName = null
                } else {
                  _tmpLatinCountryName = _cursor.getString(_cursorIndexOfLatinCountryName)
                }
                val _tmpCenterCoordinates: Coordinates?
                val _tmp_16: String?
                if (_cursor.isNull(_cursorIndexOfCenterCoordinates)) {
                  _tmp_16 = null
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfCenterCoordinates)
                }
                _tmpCenterCoordinates = EntityTypeConverters.stringToCoordinates(_tmp_16!!)
                val _tmpIatas: List<String>?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfIatas)) {
                  _tmp_17 = null
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfIatas)
                }
                _tmpIatas = EntityTypeConverters.stringToStringList(_tmp_17!!)!!
                val _tmpSeasons: List<Season>?
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfSeasons)) {
                  _tmp_18 = null
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfSeasons)
                }
                _tmpSeasons = EntityTypeConverters.stringToSeasonList(_tmp_18!!)!!
                val _tmpHotelsCount: Int
                _tmpHotelsCount = _cursor.getInt(_cursorIndexOfHotelsCount)
                val _tmpStateCode: String?
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                  _tmpStateCode = null
                } else {
                  _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
                }
                // CityEntity gets 16 positional arguments, with only parentNames left nullable.
                _tmpCity = CityEntity(_tmpId_1,_tmpCode!!,_tmpName_1!!,_tmpLatinName_1!!,_tmpFullName_1!!,_tmpParentNames,_tmpLatinFullName_1!!,_tmpCountryId,_tmpCountryCode!!,_tmpCountryName!!,_tmpLatinCountryName!!,_tmpCenterCoordinates!!,_tmpIatas!!,_tmpSeasons!!,_tmpHotelsCount,_tmpStateCode!!)
              } else {
                _tmpCity = null
              }
              // Builds the hotel with the same 39 arguments and the same nullable set as the other
              // two decoders.
              _tmpHotel_1 = HotelEntity(_tmpId,_tmpName!!,_tmpLatinName!!,_tmpFullName!!,_tmpLatinFullName!!,_tmpMedianMinPrice,_tmpDescription!!,_tmpAddress!!,_tmpCoordinates!!,_tmpCheckInTime!!,_tmpCheckOutTime!!,_tmpPopularity,_tmpPopularity2,_tmpRating,_tmpStars,_tmpYearOpened,_tmpYearRenovated,_tmpRoomCount,_tmpRatingReviewsCount,_tmpRentalsType,_tmpTrustYou,_tmpDistricts!!,_tmpKnownGuests,_tmpAmenitiesShort!!,_tmpAmenitiesV2!!,_tmpPhotoIds!!,_tmpPhotoIdsByRoomType!!,_tmpPropertyType,_tmpExtendedPropertyType,_tmpScoring!!,_tmpDistanceToCenter,_tmpPois!!,_tmpNearestPois!!,_tmpBadges_2!!,_tmpPriceGroup,_tmpChain!!,_tmpPoiScores,_tmpTrendingSpeed,_tmpCity!!)
            } else {
              _tmpHotel_1 = null
            }
            // Wraps the hotel with the entity-level badges, rank and serverId.
            _tmpHotel = HotelDataEntity(_tmpHotel_1!!,_tmpBadges_1!!,_tmpRank,_tmpServerId)
          } else {
            _tmpHotel = null
          }
          // The search parameters for this city, or null when none are saved.
          val _tmpSearchParams: SearchParamsEntity?
          if (!(_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCheckIn) &&
              _cursor.isNull(_cursorIndexOfCheckOut) && _cursor.isNull(_cursorIndexOfAdults) &&
              _cursor.isNull(_cursorIndexOfKids) && _cursor.isNull(_cursorIndexOfCurrency))) {
            val _tmpCityId: Int
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId)
            val _tmpCheckIn: String?
            if (_cursor.isNull(_cursorIndexOfCheckIn)) {
              _tmpCheckIn = null
            } else {
              _tmpCheckIn = _cursor.getString(_cursorIndexOfCheckIn)
            }
            val _tmpCheckOut: String?
            if (_cursor.isNull(_cursorIndexOfCheckOut)) {
              _tmpCheckOut = null
            } else {
              _tmpCheckOut = _cursor.getString(_cursorIndexOfCheckOut)
            }
            val _tmpAdults: Int
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults)
            val _tmpKids: List<Int>
            val _tmp_19: String?
            if (_cursor.isNull(_cursorIndexOfKids)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfKids)
            }
            // The kids text and its parsed list are both required.
            _tmpKids = EntityTypeConverters.stringToIntList(_tmp_19!!)!!
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            // checkIn, checkOut and currency are asserted non-null, as in the other decoders.
            _tmpSearchParams = SearchParamsEntity(_tmpCityId,_tmpCheckIn!!,_tmpCheckOut!!,_tmpAdults,_tmpKids,_tmpCurrency!!)
          } else {
            _tmpSearchParams = null
          }
          // The hotel is required, and the city's search parameters may be null.
          _item = HotelDataWithSearchParamsEntity(_tmpHotel!!,_tmpSearchParams)
          _result.add(_item)
        }
        // Returns the complete filtered list for this run.
        return _result
      } finally {
        // Closes the cursor on every path.
        _cursor.close()
      }
    }

    // Returns the pooled, bound query once the Callable is collected. Until then every rerun
    // reuses the same cityId binding.
    protected fun finalize() {
      _statement.release()
    }
    })
  }
}
