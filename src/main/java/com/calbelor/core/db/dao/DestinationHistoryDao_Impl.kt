/*
 * Stores destination records in the destination_data SQLite table through Room and streams back
 * the ten newest. A record can carry four nested parts: a hotel with its own city, a standalone
 * city, a point of interest and an airport. On write these are flattened into 82 columns, and on
 * read they are rebuilt from them. The constructor prepares one insertion adapter, and addItem
 * reuses it inside a transaction. getDestinationHistory wraps the query in an RxJava Flowable that
 * reruns whenever the table changes. The column list, the bind indices and the cursor reads must
 * stay aligned, so any schema change touches all three.
 */
package com.calbelor.core.db.dao

import android.database.Cursor
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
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
import com.calbelor.core.db.entity.DestinationDataEntity
import com.calbelor.core.db.entity.EntityTypeConverters.badgeListToString
import com.calbelor.core.db.entity.EntityTypeConverters.coordinatesToString
import com.calbelor.core.db.entity.EntityTypeConverters.gson
import com.calbelor.core.db.entity.EntityTypeConverters.intToDestinationType
import com.calbelor.core.db.entity.EntityTypeConverters.intToExtendedPropertyType
import com.calbelor.core.db.entity.EntityTypeConverters.intToPropertyType
import com.calbelor.core.db.entity.EntityTypeConverters.intToRentalsType
import com.calbelor.core.db.entity.EntityTypeConverters.longListToString
import com.calbelor.core.db.entity.EntityTypeConverters.seasonListToString
import com.calbelor.core.db.entity.EntityTypeConverters.stringListToString
import com.calbelor.core.db.entity.EntityTypeConverters.stringToAmenities
import com.calbelor.core.db.entity.EntityTypeConverters.stringToAmenitiesShortList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToBadgeList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToCoordinates
import com.calbelor.core.db.entity.EntityTypeConverters.stringToDistrictList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToKnownGuestsList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToLongList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToNearestPoisMap
import com.calbelor.core.db.entity.EntityTypeConverters.stringToPhotoMap
import com.calbelor.core.db.entity.EntityTypeConverters.stringToPoiScores
import com.calbelor.core.db.entity.EntityTypeConverters.stringToPoisList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToScoringMap
import com.calbelor.core.db.entity.EntityTypeConverters.stringToSeasonList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToStringList
import com.calbelor.core.db.entity.EntityTypeConverters.stringToTrustYou
import com.calbelor.core.db.entity.embedded.AirportEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationType
import io.reactivex.Flowable
import java.util.concurrent.Callable

/**
 * Implements the DAO against a single RoomDatabase. Both fields are vals assigned once in init, so
 * one instance serves any number of inserts and subscriptions. Every write and query of this class
 * goes through __db, which is also the object whose invalidation tracking drives the Flowable
 * returned by getDestinationHistory.
 */
@Suppress(names = ["unchecked", "deprecation", "SpellCheckingInspection"])
public class DestinationHistoryDao_Impl(
  database: RoomDatabase
) : DestinationHistoryDao {
  /**
   * Database handle used to open transactions, run the history query and observe destination_data
   * for changes. It is the same RoomDatabase the insertion adapter is built over, so adapter
   * statements and the transactions opened in addItem share one database.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Prebuilt adapter that pairs the INSERT text from createQuery with the bind logic below.
   * addItem calls it once per entity while a transaction is open.
   */
  @JvmField
  public val __insertionAdapterOfDestinationDataEntity: EntityInsertionAdapter<DestinationDataEntity>

  /**
   * Stores the database first, then builds the adapter as an anonymous subclass over that same
   * database. The adapter's SQL and its bind indices sit next to each other, and they must change
   * together.
   */
  init {
    this.__db = database
    this.__insertionAdapterOfDestinationDataEntity = object :
        EntityInsertionAdapter<DestinationDataEntity>(database) {
      // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
      // primary-key constraint and then insert the new one, so a conflicting record replaces the
      // old row instead of failing. The 82 placeholders are numbered in column order: 1 to 4 are
      // top-level fields, 5 to 42 the hotel, 43 to 58 the hotel's city, 59 to 74 the standalone
      // city, 75 to 79 the point of interest and 80 to 82 the airport.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `destination_data` (`id`,`type`,`meta_search_required`,`created_at`,`hotel_id`,`hotel_name`,`hotel_latin_name`,`hotel_full_name`,`hotel_latin_full_name`,`hotel_median_min_price`,`hotel_description`,`hotel_address`,`hotel_coordinates`,`hotel_check_in_time`,`hotel_check_out_time`,`hotel_popularity`,`hotel_popularity2`,`hotel_rating`,`hotel_stars`,`hotel_year_opened`,`hotel_year_renovated`,`hotel_room_count`,`hotel_reviews_count`,`hotel_rentals_type`,`hotel_trust_you`,`hotel_districts`,`hotel_known_guests`,`hotel_amenities_short`,`hotel_amenities_v2`,`hotel_photo_ids`,`hotel_photo_ids_by`,`hotel_property_type`,`hotel_extended_property_type`,`hotel_scoring`,`hotel_distance_to_center`,`hotel_pois`,`hotel_nearest_pois`,`hotel_badges`,`hotel_price_group`,`hotel_chain`,`hotel_poi_scores`,`hotel_trending_speed`,`hotel_city_id`,`hotel_city_code`,`hotel_city_name`,`hotel_city_latin_name`,`hotel_city_full_name`,`hotel_city_parent_names`,`hotel_city_latin_full_name`,`hotel_city_country_id`,`hotel_city_country_code`,`hotel_city_country_name`,`hotel_city_latin_country_name`,`hotel_city_center_coordinates`,`hotel_city_iatas`,`hotel_city_seasons`,`hotel_city_hotels_count`,`hotel_city_state_code`,`city_id`,`city_code`,`city_name`,`city_latin_name`,`city_full_name`,`city_parent_names`,`city_latin_full_name`,`city_country_id`,`city_country_code`,`city_country_name`,`city_latin_country_name`,`city_center_coordinates`,`city_iatas`,`city_seasons`,`city_hotels_count`,`city_state_code`,`poi_id`,`poi_name`,`poi_category`,`poi_coordinates`,`poi_distanceToHotel`,`airport_coordinates`,`airport_name`,`airport_latin_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 82 placeholders for one entity, walking the column list from left to right. A
      // nested part that is null gets NULL in every one of its columns. This is the signal
      // getDestinationHistory tests to decide that the part is absent. Nullable scalar fields are
      // bound as NULL explicitly, so each call sets every position.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DestinationDataEntity) {
        // Index 1 holds the record id. A null id is stored as SQL NULL.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        // The destination type is stored as its enum ordinal, for example 0 for the first declared
        // constant. Rows already on disk therefore depend on the declaration order of the enum,
        // and intToDestinationType turns the number back into a value on read.
        statement.bindLong(2, entity.type.ordinal.toLong())
        val _tmp: Int?
        _tmp = if (entity.metaSearchRequired == null) null else if (entity.metaSearchRequired) 1 else 0
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        // Creation time is bound unconditionally as a long. getDestinationHistory sorts on this
        // column, newest first, to choose the ten rows it emits.
        statement.bindLong(4, entity.createdAt)
        // Hotel group, covering indices 5 to 58 including the hotel's nested city. When the hotel
        // is present, each column is bound from its field. When it is null, the else branch binds
        // NULL to all 54 positions.
        val _tmpHotel: HotelEntity? = entity.hotel
        if (_tmpHotel != null) {
          // Non-null integers are widened with toLong because the statement only offers long,
          // double, string, blob and null bindings. The reader narrows them back with getInt.
          statement.bindLong(5, _tmpHotel.id.toLong())
          if (_tmpHotel.name == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpHotel.name)
          }
          if (_tmpHotel.latinName == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpHotel.latinName)
          }
          if (_tmpHotel.fullName == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpHotel.fullName)
          }
          if (_tmpHotel.latinFullName == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpHotel.latinFullName)
          }
          // The median minimum price is bound as a double and read back with getDouble, so
          // fractional prices keep their fraction.
          statement.bindDouble(10, _tmpHotel.medianMinPrice)
          if (_tmpHotel.description == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpHotel.description)
          }
          if (_tmpHotel.address == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpHotel.address)
          }
          // Coordinates are turned into text by coordinatesToString, and a null result is stored
          // as NULL. The reader decodes this column with stringToCoordinates, so the two
          // converters must remain inverses for a hotel position to survive a round trip.
          val _tmp_1: String? = coordinatesToString(_tmpHotel.coordinates)
          if (_tmp_1 == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmp_1)
          }
          if (_tmpHotel.checkInTime == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpHotel.checkInTime)
          }
          if (_tmpHotel.checkOutTime == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpHotel.checkOutTime)
          }
          // Popularity, the second popularity value, rating and stars are non-null fields. For any
          // present hotel they are always written, so the reader can take them straight from
          // getInt without a null check.
          statement.bindLong(16, _tmpHotel.popularity.toLong())
          statement.bindLong(17, _tmpHotel.popularity2.toLong())
          statement.bindLong(18, _tmpHotel.rating.toLong())
          statement.bindLong(19, _tmpHotel.stars.toLong())
          // The opening and renovation years are optional. They are bound as NULL when missing and
          // come back as null Int values, not zeros.
          if (_tmpHotel.yearOpened == null) {
            statement.bindNull(20)
          } else {
            statement.bindLong(20, _tmpHotel.yearOpened.toLong())
          }
          if (_tmpHotel.yearRenovated == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpHotel.yearRenovated.toLong())
          }
          statement.bindLong(22, _tmpHotel.roomCount.toLong())
          statement.bindLong(23, _tmpHotel.ratingReviewsCount.toLong())
          // The rentals type is stored by ordinal, like the destination type, and is decoded by
          // intToRentalsType. Reordering that enum's constants changes how existing rows read
          // back.
          statement.bindLong(24, _tmpHotel.rentalsType.ordinal.toLong())
          // For optional JSON fields, gson serializes the object only when it is present, so an
          // absent TrustYou value is stored as SQL NULL rather than as JSON text. On read,
          // stringToTrustYou receives that NULL unchanged.
          val _tmp_2: String?
          val _tmp_3: TrustYou? = _tmpHotel.trustYou
          _tmp_2 = if (_tmp_3 != null) gson.toJson(_tmp_3) else null
          if (_tmp_2 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_2)
          }
          // Districts, short amenities, amenities, room-type photo ids, scoring and pois are
          // serialized by gson without a null branch and bound with bindString. Each of these
          // columns therefore holds text for every stored hotel, and the reader decodes them with
          // its stringTo converters, which must accept gson's output.
          val _tmp_4: String = gson.toJson(_tmpHotel.districts)
          statement.bindString(26, _tmp_4)
          val _tmp_5: String?
          val _tmp_6: List<KnownGuests>? = _tmpHotel.knownGuests
          // Known guests follow the same optional pattern as TrustYou: a null list is stored as
          // NULL, and stringToKnownGuestsList later receives that null directly.
          _tmp_5 = if (_tmp_6 != null) gson.toJson(_tmp_6) else null
          if (_tmp_5 == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, _tmp_5)
          }
          val _tmp_7: String = gson.toJson(_tmpHotel.amenitiesShort)
          statement.bindString(28, _tmp_7)
          val _tmp_8: String = gson.toJson(_tmpHotel.amenitiesV2)
          statement.bindString(29, _tmp_8)
          // Photo ids are encoded with longListToString instead of gson, and the reader decodes
          // them with stringToLongList. Changing one format without the other breaks decoding of
          // stored hotels.
          statement.bindString(30, longListToString(_tmpHotel.photoIds))
          val _tmp_9: String = gson.toJson(_tmpHotel.photoIdsByRoomType)
          statement.bindString(31, _tmp_9)
          // The simple and extended property types are stored as the ordinals of their own enums.
          // intToPropertyType and intToExtendedPropertyType rebuild them on read.
          statement.bindLong(32, _tmpHotel.propertyType.ordinal.toLong())
          statement.bindLong(33, _tmpHotel.extendedPropertyType.ordinal.toLong())
          val _tmp_10: String = gson.toJson(_tmpHotel.scoring)
          statement.bindString(34, _tmp_10)
          // The distance to the centre is stored as an integer and read back with getInt.
          statement.bindLong(35, _tmpHotel.distanceToCenter.toLong())
          val _tmp_11: String = gson.toJson(_tmpHotel.pois)
          statement.bindString(36, _tmp_11)
          val _tmp_12: String?
          val _tmp_13: Map<String, PoiEntity>? = _tmpHotel.nearestPoisByCategory
          // The nearest points of interest, grouped by category, are JSON only when the map is
          // present. An absent map is stored as NULL in index 37.
          _tmp_12 = if (_tmp_13 != null) gson.toJson(_tmp_13) else null
          if (_tmp_12 == null) {
            statement.bindNull(37)
          } else {
            statement.bindString(37, _tmp_12)
          }
          // Badges use the dedicated badgeListToString converter, read back by stringToBadgeList.
          // The converter's result is bound with bindString without a null branch.
          statement.bindString(38, badgeListToString(_tmpHotel.badges))
          // The price group is optional and is stored as NULL when the hotel has none.
          if (_tmpHotel.priceGroup == null) {
            statement.bindNull(39)
          } else {
            statement.bindLong(39, _tmpHotel.priceGroup.toLong())
          }
          if (_tmpHotel.chain == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmpHotel.chain)
          }
          val _tmp_14: String?
          val _tmp_15: HotelPoiScores? = _tmpHotel.poiScores
          // POI scores follow the optional JSON pattern: NULL when absent, and otherwise gson text
          // decoded later by stringToPoiScores.
          _tmp_14 = if (_tmp_15 != null) gson.toJson(_tmp_15) else null
          if (_tmp_14 == null) {
            statement.bindNull(41)
          } else {
            statement.bindString(41, _tmp_14)
          }
          // The trending speed is a double at index 42, the last hotel-only column before the city
          // block starts.
          statement.bindDouble(42, _tmpHotel.trendingSpeed)
          // The hotel's own city fills indices 43 to 58, with the same field order as the
          // standalone city at 59 to 74. The reader builds both through the same CityEntity
          // constructor, so the two blocks must stay in step.
          val _tmpCity: CityEntity? = _tmpHotel.city
          if (_tmpCity != null) {
            statement.bindLong(43, _tmpCity.id.toLong())
            if (_tmpCity.code == null) {
              statement.bindNull(44)
            } else {
              statement.bindString(44, _tmpCity.code)
            }
            if (_tmpCity.name == null) {
              statement.bindNull(45)
            } else {
              statement.bindString(45, _tmpCity.name)
            }
            if (_tmpCity.latinName == null) {
              statement.bindNull(46)
            } else {
              statement.bindString(46, _tmpCity.latinName)
            }
            if (_tmpCity.fullName == null) {
              statement.bindNull(47)
            } else {
              statement.bindString(47, _tmpCity.fullName)
            }
            if (_tmpCity.parentNames == null) {
              statement.bindNull(48)
            } else {
              statement.bindString(48, _tmpCity.parentNames)
            }
            if (_tmpCity.latinFullName == null) {
              statement.bindNull(49)
            } else {
              statement.bindString(49, _tmpCity.latinFullName)
            }
            // The country id is a non-null integer that is always bound for a present city.
            statement.bindLong(50, _tmpCity.countryId.toLong())
            if (_tmpCity.countryCode == null) {
              statement.bindNull(51)
            } else {
              statement.bindString(51, _tmpCity.countryCode)
            }
            if (_tmpCity.countryName == null) {
              statement.bindNull(52)
            } else {
              statement.bindString(52, _tmpCity.countryName)
            }
            if (_tmpCity.latinCountryName == null) {
              statement.bindNull(53)
            } else {
              statement.bindString(53, _tmpCity.latinCountryName)
            }
            // City centre coordinates use the same coordinatesToString converter as the hotel
            // position. They are decoded on read by stringToCoordinates.
            val _tmp_16: String? = coordinatesToString(_tmpCity.centerCoordinates)
            if (_tmp_16 == null) {
              statement.bindNull(54)
            } else {
              statement.bindString(54, _tmp_16)
            }
            // IATA codes and seasons are encoded with the list converters rather than gson.
            // stringToStringList and stringToSeasonList must read their output back.
            statement.bindString(55, stringListToString(_tmpCity.iatas))
            statement.bindString(56, seasonListToString(_tmpCity.seasons))
            statement.bindLong(57, _tmpCity.hotelsCount.toLong())
            if (_tmpCity.stateCode == null) {
              statement.bindNull(58)
            } else {
              statement.bindString(58, _tmpCity.stateCode)
            }
          } else {
            // The hotel is present but has no city. Only the 16 city columns are set to NULL, and
            // the hotel values bound above stay in place.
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
            statement.bindNull(58)
          }
        } else {
          // There is no hotel, so all 54 hotel and hotel-city columns become NULL. This all-NULL
          // pattern is exactly what the reader tests before it returns a null hotel.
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
          statement.bindNull(58)
        }
        // The standalone city fills indices 59 to 74, field by field in the same order as the
        // hotel's city. Its values come from entity.city rather than from the hotel.
        val _tmpCity_1: CityEntity? = entity.city
        if (_tmpCity_1 != null) {
          statement.bindLong(59, _tmpCity_1.id.toLong())
          if (_tmpCity_1.code == null) {
            statement.bindNull(60)
          } else {
            statement.bindString(60, _tmpCity_1.code)
          }
          if (_tmpCity_1.name == null) {
            statement.bindNull(61)
          } else {
            statement.bindString(61, _tmpCity_1.name)
          }
          if (_tmpCity_1.latinName == null) {
            statement.bindNull(62)
          } else {
            statement.bindString(62, _tmpCity_1.latinName)
          }
          if (_tmpCity_1.fullName == null) {
            statement.bindNull(63)
          } else {
            statement.bindString(63, _tmpCity_1.fullName)
          }
          if (_tmpCity_1.parentNames == null) {
            statement.bindNull(64)
          } else {
            statement.bindString(64, _tmpCity_1.parentNames)
          }
          if (_tmpCity_1.latinFullName == null) {
            statement.bindNull(65)
          } else {
            statement.bindString(65, _tmpCity_1.latinFullName)
          }
          statement.bindLong(66, _tmpCity_1.countryId.toLong())
          if (_tmpCity_1.countryCode == null) {
            statement.bindNull(67)
          } else {
            statement.bindString(67, _tmpCity_1.countryCode)
          }
          if (_tmpCity_1.countryName == null) {
            statement.bindNull(68)
          } else {
            statement.bindString(68, _tmpCity_1.countryName)
          }
          if (_tmpCity_1.latinCountryName == null) {
            statement.bindNull(69)
          } else {
            statement.bindString(69, _tmpCity_1.latinCountryName)
          }
          // The standalone city's centre coordinates go through the shared coordinate converter at
          // index 70.
          val _tmp_17: String? = coordinatesToString(_tmpCity_1.centerCoordinates)
          if (_tmp_17 == null) {
            statement.bindNull(70)
          } else {
            statement.bindString(70, _tmp_17)
          }
          statement.bindString(71, stringListToString(_tmpCity_1.iatas))
          statement.bindString(72, seasonListToString(_tmpCity_1.seasons))
          statement.bindLong(73, _tmpCity_1.hotelsCount.toLong())
          if (_tmpCity_1.stateCode == null) {
            statement.bindNull(74)
          } else {
            statement.bindString(74, _tmpCity_1.stateCode)
          }
        } else {
          // With no standalone city, its 16 columns are set to NULL. The reader then sees them all
          // NULL and yields a null city.
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
          statement.bindNull(62)
          statement.bindNull(63)
          statement.bindNull(64)
          statement.bindNull(65)
          statement.bindNull(66)
          statement.bindNull(67)
          statement.bindNull(68)
          statement.bindNull(69)
          statement.bindNull(70)
          statement.bindNull(71)
          statement.bindNull(72)
          statement.bindNull(73)
          statement.bindNull(74)
        }
        // The point of interest fills indices 75 to 79. Its id is bound directly, and its name,
        // category, coordinates and distance each have a NULL branch.
        val _tmpPoi: PoiEntity? = entity.poi
        if (_tmpPoi != null) {
          statement.bindLong(75, _tmpPoi.id.toLong())
          if (_tmpPoi.name == null) {
            statement.bindNull(76)
          } else {
            statement.bindString(76, _tmpPoi.name)
          }
          if (_tmpPoi.category == null) {
            statement.bindNull(77)
          } else {
            statement.bindString(77, _tmpPoi.category)
          }
          val _tmp_18: String? = coordinatesToString(_tmpPoi.coordinates)
          if (_tmp_18 == null) {
            statement.bindNull(78)
          } else {
            statement.bindString(78, _tmp_18)
          }
          // The distance to the hotel is optional and stored as NULL when missing. On read it is
          // the one point-of-interest value left nullable.
          if (_tmpPoi.distanceToHotel == null) {
            statement.bindNull(79)
          } else {
            statement.bindLong(79, _tmpPoi.distanceToHotel.toLong())
          }
        } else {
          // With no point of interest, its five columns become NULL, which matches the reader's
          // five-column absence test.
          statement.bindNull(75)
          statement.bindNull(76)
          statement.bindNull(77)
          statement.bindNull(78)
          statement.bindNull(79)
        }
        // The airport fills indices 80 to 82. It has no id column, so on read its presence depends
        // only on these three values.
        val _tmpAirport: AirportEntity? = entity.airport
        if (_tmpAirport != null) {
          val _tmp_19: String? = coordinatesToString(_tmpAirport.coordinates)
          if (_tmp_19 == null) {
            statement.bindNull(80)
          } else {
            statement.bindString(80, _tmp_19)
          }
          if (_tmpAirport.name == null) {
            statement.bindNull(81)
          } else {
            statement.bindString(81, _tmpAirport.name)
          }
          if (_tmpAirport.latinName == null) {
            statement.bindNull(82)
          } else {
            statement.bindString(82, _tmpAirport.latinName)
          }
        } else {
          // With no airport, all three of its columns are set to NULL.
          statement.bindNull(80)
          statement.bindNull(81)
          statement.bindNull(82)
        }
      }
    }
  }

  /**
   * Runs a single insert inside its own transaction. setTransactionSuccessful is reached only when
   * insert returns normally. An exception from bind or from SQLite therefore leaves the
   * transaction unmarked, and the finally block rolls it back.
   */
  public override fun addItem(entity: DestinationDataEntity) {
    // Room's check that throws when this blocking call is made while a coroutine-based transaction
    // is active. It runs before any transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDestinationDataEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction runs on every path. It commits when the transaction was marked successful
      // and rolls back otherwise, and its change notification lets Room rerun the history Flowable
      // for destination_data.
      __db.endTransaction()
    }
  }

  /**
   * Returns a stream of the ten most recent records, newest first. RxRoom runs call() when
   * subscribed and again after each change Room reports for destination_data, emitting a fresh
   * list each time. The false argument means the query is not wrapped in a transaction. For
   * example, with 12 rows whose created_at values are 1 to 12, each emission holds rows 12 down to
   * 3.
   */
  public override fun getDestinationHistory(): Flowable<List<DestinationDataEntity>> {
    // acquire takes a query object from Room's shared pool. It is created once per returned
    // Flowable and reused by every rerun of call(). The count is 0 because the SQL has no
    // placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM destination_data ORDER BY created_at DESC LIMIT 10", 0)
    return RxRoom.createFlowable(__db, false, arrayOf("destination_data"), object : Callable<List<DestinationDataEntity>> {
      // Returns the pooled query only when the callable itself is garbage-collected. The Flowable
      // may run call() any number of times, so no single run can release it.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<DestinationDataEntity> {
        // DBUtil.query runs the statement on __db, here without copying the cursor into memory and
        // without a cancellation signal. The cursor stays open until the finally block closes it.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Every column index is resolved once, by name, before any row is read. A name missing
          // from the result makes getColumnIndexOrThrow throw, so renaming a column in the entity
          // requires renaming it here as well.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMetaSearchRequired: Int = getColumnIndexOrThrow(_cursor,
              "meta_search_required")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          // Numeric suffixes separate the groups. For ids, _1 is the hotel, _2 the hotel's city,
          // _3 the standalone city and _4 the point of interest. For names, no suffix is the
          // hotel, then _1 to _4 are the hotel's city, the city, the point of interest and the
          // airport. For coordinates, _1 is the point of interest and _2 the airport.
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "hotel_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "hotel_name")
          val _cursorIndexOfLatinName: Int = getColumnIndexOrThrow(_cursor, "hotel_latin_name")
          val _cursorIndexOfFullName: Int = getColumnIndexOrThrow(_cursor, "hotel_full_name")
          val _cursorIndexOfLatinFullName: Int = getColumnIndexOrThrow(_cursor,
              "hotel_latin_full_name")
          val _cursorIndexOfMedianMinPrice: Int = getColumnIndexOrThrow(_cursor,
              "hotel_median_min_price")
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
          val _cursorIndexOfRatingReviewsCount: Int = getColumnIndexOrThrow(_cursor,
              "hotel_reviews_count")
          val _cursorIndexOfRentalsType: Int = getColumnIndexOrThrow(_cursor, "hotel_rentals_type")
          val _cursorIndexOfTrustYou: Int = getColumnIndexOrThrow(_cursor, "hotel_trust_you")
          val _cursorIndexOfDistricts: Int = getColumnIndexOrThrow(_cursor, "hotel_districts")
          val _cursorIndexOfKnownGuests: Int = getColumnIndexOrThrow(_cursor, "hotel_known_guests")
          val _cursorIndexOfAmenitiesShort: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_short")
          val _cursorIndexOfAmenitiesV2: Int = getColumnIndexOrThrow(_cursor, "hotel_amenities_v2")
          val _cursorIndexOfPhotoIds: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids")
          val _cursorIndexOfPhotoIdsByRoomType: Int = getColumnIndexOrThrow(_cursor, "hotel_photo_ids_by")
          val _cursorIndexOfPropertyType: Int = getColumnIndexOrThrow(_cursor, "hotel_property_type")
          val _cursorIndexOfExtendedPropertyType: Int = getColumnIndexOrThrow(_cursor,
              "hotel_extended_property_type")
          val _cursorIndexOfScoring: Int = getColumnIndexOrThrow(_cursor, "hotel_scoring")
          val _cursorIndexOfDistanceToCenter: Int = getColumnIndexOrThrow(_cursor,
              "hotel_distance_to_center")
          val _cursorIndexOfPois: Int = getColumnIndexOrThrow(_cursor, "hotel_pois")
          val _cursorIndexOfNearestPoisByCategory: Int = getColumnIndexOrThrow(_cursor,
              "hotel_nearest_pois")
          val _cursorIndexOfBadges: Int = getColumnIndexOrThrow(_cursor, "hotel_badges")
          val _cursorIndexOfPriceGroup: Int = getColumnIndexOrThrow(_cursor, "hotel_price_group")
          val _cursorIndexOfChain: Int = getColumnIndexOrThrow(_cursor, "hotel_chain")
          val _cursorIndexOfPoiScores: Int = getColumnIndexOrThrow(_cursor, "hotel_poi_scores")
          val _cursorIndexOfTrendingSpeed: Int = getColumnIndexOrThrow(_cursor,
              "hotel_trending_speed")
          // The hotel's city columns start here. Variables such as _cursorIndexOfCode map to
          // hotel_city_code, even though their names omit the city.
          val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor, "hotel_city_id")
          val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_code")
          val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_name")
          val _cursorIndexOfLatinName_1: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_latin_name")
          val _cursorIndexOfFullName_1: Int = getColumnIndexOrThrow(_cursor, "hotel_city_full_name")
          val _cursorIndexOfParentNames: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_parent_names")
          val _cursorIndexOfLatinFullName_1: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_latin_full_name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_country_id")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_country_code")
          val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_country_name")
          val _cursorIndexOfLatinCountryName: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_latin_country_name")
          val _cursorIndexOfCenterCoordinates: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_center_coordinates")
          val _cursorIndexOfIatas: Int = getColumnIndexOrThrow(_cursor, "hotel_city_iatas")
          val _cursorIndexOfSeasons: Int = getColumnIndexOrThrow(_cursor, "hotel_city_seasons")
          val _cursorIndexOfHotelsCount: Int = getColumnIndexOrThrow(_cursor,
              "hotel_city_hotels_count")
          val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "hotel_city_state_code")
          // The standalone city columns start here. Their variables carry the next suffix, for
          // example _cursorIndexOfCode_1 for city_code and _cursorIndexOfName_2 for city_name.
          val _cursorIndexOfId_3: Int = getColumnIndexOrThrow(_cursor, "city_id")
          val _cursorIndexOfCode_1: Int = getColumnIndexOrThrow(_cursor, "city_code")
          val _cursorIndexOfName_2: Int = getColumnIndexOrThrow(_cursor, "city_name")
          val _cursorIndexOfLatinName_2: Int = getColumnIndexOrThrow(_cursor, "city_latin_name")
          val _cursorIndexOfFullName_2: Int = getColumnIndexOrThrow(_cursor, "city_full_name")
          val _cursorIndexOfParentNames_1: Int = getColumnIndexOrThrow(_cursor, "city_parent_names")
          val _cursorIndexOfLatinFullName_2: Int = getColumnIndexOrThrow(_cursor,
              "city_latin_full_name")
          val _cursorIndexOfCountryId_1: Int = getColumnIndexOrThrow(_cursor, "city_country_id")
          val _cursorIndexOfCountryCode_1: Int = getColumnIndexOrThrow(_cursor, "city_country_code")
          val _cursorIndexOfCountryName_1: Int = getColumnIndexOrThrow(_cursor, "city_country_name")
          val _cursorIndexOfLatinCountryName_1: Int = getColumnIndexOrThrow(_cursor,
              "city_latin_country_name")
          val _cursorIndexOfCenterCoordinates_1: Int = getColumnIndexOrThrow(_cursor,
              "city_center_coordinates")
          val _cursorIndexOfIatas_1: Int = getColumnIndexOrThrow(_cursor, "city_iatas")
          val _cursorIndexOfSeasons_1: Int = getColumnIndexOrThrow(_cursor, "city_seasons")
          val _cursorIndexOfHotelsCount_1: Int = getColumnIndexOrThrow(_cursor, "city_hotels_count")
          val _cursorIndexOfStateCode_1: Int = getColumnIndexOrThrow(_cursor, "city_state_code")
          // The point-of-interest and airport indices follow the last columns of the INSERT list
          // in the same order.
          val _cursorIndexOfId_4: Int = getColumnIndexOrThrow(_cursor, "poi_id")
          val _cursorIndexOfName_3: Int = getColumnIndexOrThrow(_cursor, "poi_name")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "poi_category")
          val _cursorIndexOfCoordinates_1: Int = getColumnIndexOrThrow(_cursor, "poi_coordinates")
          val _cursorIndexOfDistanceToHotel: Int = getColumnIndexOrThrow(_cursor,
              "poi_distanceToHotel")
          val _cursorIndexOfCoordinates_2: Int = getColumnIndexOrThrow(_cursor,
              "airport_coordinates")
          val _cursorIndexOfName_4: Int = getColumnIndexOrThrow(_cursor, "airport_name")
          val _cursorIndexOfLatinName_3: Int = getColumnIndexOrThrow(_cursor, "airport_latin_name")
          // The list is sized from the cursor's row count, which the LIMIT keeps at 10 or fewer.
          val _result: MutableList<DestinationDataEntity> = ArrayList<DestinationDataEntity>(_cursor.getCount())
          // Each row becomes one DestinationDataEntity, appended in cursor order, so the list
          // keeps the query's newest-first ordering. An empty table produces an empty list rather
          // than no emission.
          while (_cursor.moveToNext()) {
            val _item: DestinationDataEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpType: DestinationType
            val _tmp: Int
            // The type column is always bound on insert, so it is read without a null check and
            // mapped back from its ordinal by intToDestinationType.
            _tmp = _cursor.getInt(_cursorIndexOfType)
            _tmpType = intToDestinationType(_tmp)
            val _tmpMetaSearchRequired: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfMetaSearchRequired)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMetaSearchRequired)
            }
            // The three-state decoding mirrors the write side: NULL gives null, 0 gives false and
            // any other integer gives true.
            _tmpMetaSearchRequired = if (_tmp_1 == null) null else _tmp_1 != 0
            val _tmpCreatedAt: Long
            // The creation time is read as a long, the same width it was bound with, so no
            // timestamp digits are lost.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            // A hotel counts as absent only when all 54 of its columns, including its city's, are
            // NULL. A single non-NULL column makes the code build a HotelEntity. A row written
            // with hotel = null has NULL at indices 5 to 58, so _tmpHotel becomes null here.
            val _tmpHotel: HotelEntity?
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfLatinName) &&
                _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfLatinFullName)
                && _cursor.isNull(_cursorIndexOfMedianMinPrice) &&
                _cursor.isNull(_cursorIndexOfDescription) &&
                _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCoordinates)
                && _cursor.isNull(_cursorIndexOfCheckInTime) &&
                _cursor.isNull(_cursorIndexOfCheckOutTime) &&
                _cursor.isNull(_cursorIndexOfPopularity) &&
                _cursor.isNull(_cursorIndexOfPopularity2) && _cursor.isNull(_cursorIndexOfRating)
                && _cursor.isNull(_cursorIndexOfStars) && _cursor.isNull(_cursorIndexOfYearOpened)
                && _cursor.isNull(_cursorIndexOfYearRenovated) &&
                _cursor.isNull(_cursorIndexOfRoomCount) &&
                _cursor.isNull(_cursorIndexOfRatingReviewsCount) &&
                _cursor.isNull(_cursorIndexOfRentalsType) &&
                _cursor.isNull(_cursorIndexOfTrustYou) && _cursor.isNull(_cursorIndexOfDistricts) &&
                _cursor.isNull(_cursorIndexOfKnownGuests) && _cursor.isNull(_cursorIndexOfAmenitiesShort)
                && _cursor.isNull(_cursorIndexOfAmenitiesV2) &&
                _cursor.isNull(_cursorIndexOfPhotoIds) && _cursor.isNull(_cursorIndexOfPhotoIdsByRoomType)
                && _cursor.isNull(_cursorIndexOfPropertyType) && _cursor.isNull(_cursorIndexOfExtendedPropertyType)
                && _cursor.isNull(_cursorIndexOfScoring) && _cursor.isNull(_cursorIndexOfDistanceToCenter)
                && _cursor.isNull(_cursorIndexOfPois) && _cursor.isNull(_cursorIndexOfNearestPoisByCategory)
                && _cursor.isNull(_cursorIndexOfBadges) && _cursor.isNull(_cursorIndexOfPriceGroup)
                && _cursor.isNull(_cursorIndexOfChain) && _cursor.isNull(_cursorIndexOfPoiScores)
                && _cursor.isNull(_cursorIndexOfTrendingSpeed) &&
                _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCode) &&
                _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLatinName_1)
                && _cursor.isNull(_cursorIndexOfFullName_1) &&
                _cursor.isNull(_cursorIndexOfParentNames) &&
                _cursor.isNull(_cursorIndexOfLatinFullName_1) && _cursor.isNull(_cursorIndexOfCountryId)
                && _cursor.isNull(_cursorIndexOfCountryCode) &&
                _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfLatinCountryName)
                && _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                _cursor.isNull(_cursorIndexOfHotelsCount) && _cursor.isNull(_cursorIndexOfStateCode))
                    {
              _tmpHotel = null
            } else {
              val _tmpId_1: Int
              // The id and other primitive fields are read directly. addItem always binds them for
              // a present hotel.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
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
              // The median minimum price is read with getDouble, matching the bindDouble at index
              // 10.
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
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCoordinates)
              }
              // A NULL column fails here: the coordinate converter takes a non-null string.
              _tmpCoordinates = stringToCoordinates(_tmp_2!!)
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
              // Popularity, rating and stars come back through getInt, mirroring the unconditional
              // bindLong calls on the write side.
              _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity)
              val _tmpPopularity2: Int
              _tmpPopularity2 = _cursor.getInt(_cursorIndexOfPopularity2)
              val _tmpRating: Int
              _tmpRating = _cursor.getInt(_cursorIndexOfRating)
              val _tmpStars: Int
              _tmpStars = _cursor.getInt(_cursorIndexOfStars)
              // The opening and renovation years keep their null checks, so a missing year stays
              // null instead of becoming a number.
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
              val _tmpReviewsCount: Int
              _tmpReviewsCount = _cursor.getInt(_cursorIndexOfRatingReviewsCount)
              val _tmpRentalsType: Hotel.RentalsType
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfRentalsType)
              // The stored ordinal is mapped back to a rentals type by intToRentalsType.
              _tmpRentalsType = intToRentalsType(_tmp_3)
              val _tmpTrustYou: TrustYou?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfTrustYou)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTrustYou)
              }
              // TrustYou, known guests, nearest points of interest and POI scores pass a possibly
              // null string straight to their converters. This matches the write side, which
              // stores NULL when these values are absent.
              _tmpTrustYou = stringToTrustYou(_tmp_4)
              val _tmpDistricts: List<District>?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfDistricts)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDistricts)
              }
              // Districts, amenities, photo ids, the photo map, scoring, pois and badges are
              // asserted non-null before decoding. The write side always binds text for these
              // columns when a hotel exists.
              _tmpDistricts = stringToDistrictList(_tmp_5!!)
              val _tmpKnownGuests: List<KnownGuests>?
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfKnownGuests)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfKnownGuests)
              }
              _tmpKnownGuests = stringToKnownGuestsList(_tmp_6)
              val _tmpAmenitiesShort: List<AmenityShort>?
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesShort)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAmenitiesShort)
              }
              _tmpAmenitiesShort = stringToAmenitiesShortList(_tmp_7!!)
              val _tmpAmenitiesV2: Amenities?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfAmenitiesV2)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfAmenitiesV2)
              }
              _tmpAmenitiesV2 = stringToAmenities(_tmp_8!!)
              val _tmpPhotoIds: List<Long>?
              val _tmp_9: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfPhotoIds)
              }
              _tmpPhotoIds = stringToLongList(_tmp_9!!)
              val _tmpPhotoIdsByRoomType: HashMap<Int, List<Long>>?
              val _tmp_10: String?
              if (_cursor.isNull(_cursorIndexOfPhotoIdsByRoomType)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfPhotoIdsByRoomType)
              }
              // stringToPhotoMap must reverse the gson text bound at index 31. It yields a HashMap
              // from an integer key to lists of photo ids.
              _tmpPhotoIdsByRoomType = stringToPhotoMap(_tmp_10!!)
              val _tmpPropertyType: PropertyType.Simple
              val _tmp_11: Int
              _tmp_11 = _cursor.getInt(_cursorIndexOfPropertyType)
              // Both property types are rebuilt from their stored ordinals by their own
              // converters.
              _tmpPropertyType = intToPropertyType(_tmp_11)
              val _tmpExtendedPropertyType: PropertyType.Extended
              val _tmp_12: Int
              _tmp_12 = _cursor.getInt(_cursorIndexOfExtendedPropertyType)
              _tmpExtendedPropertyType = intToExtendedPropertyType(_tmp_12)
              val _tmpScoring: Map<String, Int>?
              val _tmp_13: String?
              if (_cursor.isNull(_cursorIndexOfScoring)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfScoring)
              }
              _tmpScoring = stringToScoringMap(_tmp_13!!)
              val _tmpDistanceToCenter: Int
              _tmpDistanceToCenter = _cursor.getInt(_cursorIndexOfDistanceToCenter)
              val _tmpPois: List<PoiEntity>?
              val _tmp_14: String?
              if (_cursor.isNull(_cursorIndexOfPois)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfPois)
              }
              _tmpPois = stringToPoisList(_tmp_14!!)
              val _tmpNearestPoisByCategory: Map<String, PoiEntity>?
              val _tmp_15: String?
              if (_cursor.isNull(_cursorIndexOfNearestPoisByCategory)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfNearestPoisByCategory)
              }
              _tmpNearestPoisByCategory = stringToNearestPoisMap(_tmp_15)
              val _tmpBadges: List<Badge>?
              val _tmp_16: String?
              if (_cursor.isNull(_cursorIndexOfBadges)) {
                _tmp_16 = null
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfBadges)
              }
              _tmpBadges = stringToBadgeList(_tmp_16!!)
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
              val _tmp_17: String?
              if (_cursor.isNull(_cursorIndexOfPoiScores)) {
                _tmp_17 = null
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfPoiScores)
              }
              _tmpPoiScores = stringToPoiScores(_tmp_17)
              val _tmpTrendingSpeed: Double
              _tmpTrendingSpeed = _cursor.getDouble(_cursorIndexOfTrendingSpeed)
              // The hotel's city uses the same all-NULL test, this time over its 16 columns. It is
              // evaluated only inside the branch where a hotel exists.
              val _tmpCity: CityEntity?
              if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCode) &&
                  _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLatinName_1)
                  && _cursor.isNull(_cursorIndexOfFullName_1) &&
                  _cursor.isNull(_cursorIndexOfParentNames) &&
                  _cursor.isNull(_cursorIndexOfLatinFullName_1) &&
                  _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryCode)
                  && _cursor.isNull(_cursorIndexOfCountryName) &&
                  _cursor.isNull(_cursorIndexOfLatinCountryName) &&
                  _cursor.isNull(_cursorIndexOfCenterCoordinates) &&
                  _cursor.isNull(_cursorIndexOfIatas) && _cursor.isNull(_cursorIndexOfSeasons) &&
                  _cursor.isNull(_cursorIndexOfHotelsCount) &&
                  _cursor.isNull(_cursorIndexOfStateCode)) {
                _tmpCity = null
              } else {
                val _tmpId_2: Int
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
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
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfCenterCoordinates)) {
                  _tmp_18 = null
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfCenterCoordinates)
                }
                // The city centre is decoded with the same stringToCoordinates used for the hotel,
                // and a NULL column is asserted against before the call.
                _tmpCenterCoordinates = stringToCoordinates(_tmp_18!!)
                val _tmpIatas: List<String>?
                val _tmp_19: String?
                if (_cursor.isNull(_cursorIndexOfIatas)) {
                  _tmp_19 = null
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfIatas)
                }
                // IATA codes and seasons are decoded by the list converters that pair with
                // stringListToString and seasonListToString.
                _tmpIatas = stringToStringList(_tmp_19!!)
                val _tmpSeasons: List<Season>?
                val _tmp_20: String?
                if (_cursor.isNull(_cursorIndexOfSeasons)) {
                  _tmp_20 = null
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfSeasons)
                }
                _tmpSeasons = stringToSeasonList(_tmp_20!!)
                val _tmpHotelsCount: Int
                _tmpHotelsCount = _cursor.getInt(_cursorIndexOfHotelsCount)
                val _tmpStateCode: String?
                if (_cursor.isNull(_cursorIndexOfStateCode)) {
                  _tmpStateCode = null
                } else {
                  _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
                }
                // Arguments follow CityEntity's constructor order. parentNames is passed without a
                // non-null assertion, while every other string and decoded value is asserted.
                _tmpCity = CityEntity(_tmpId_2,_tmpCode!!,_tmpName_1!!,_tmpLatinName_1!!,_tmpFullName_1!!,_tmpParentNames,_tmpLatinFullName_1!!,_tmpCountryId,_tmpCountryCode!!,_tmpCountryName!!,_tmpLatinCountryName!!,_tmpCenterCoordinates!!,_tmpIatas!!,_tmpSeasons!!,_tmpHotelsCount,_tmpStateCode!!)
              }
              // Arguments follow HotelEntity's constructor order, not the column order. For
              // example, the count read from hotel_reviews_count is the 19th argument, right after
              // roomCount, and the city comes last. The years, TrustYou, known guests, price group
              // and POI scores are passed without assertions.
              _tmpHotel = HotelEntity(_tmpId_1,_tmpName!!,_tmpLatinName!!,_tmpFullName!!,_tmpLatinFullName!!,_tmpMedianMinPrice,_tmpDescription!!,_tmpAddress!!,_tmpCoordinates!!,_tmpCheckInTime!!,_tmpCheckOutTime!!,_tmpPopularity,_tmpPopularity2,_tmpRating,_tmpStars,_tmpYearOpened,_tmpYearRenovated,_tmpRoomCount,_tmpReviewsCount,_tmpRentalsType,_tmpTrustYou,_tmpDistricts!!,_tmpKnownGuests,_tmpAmenitiesShort!!,_tmpAmenitiesV2!!,_tmpPhotoIds!!,_tmpPhotoIdsByRoomType!!,_tmpPropertyType,_tmpExtendedPropertyType,_tmpScoring!!,_tmpDistanceToCenter,_tmpPois!!,_tmpNearestPoisByCategory!!,_tmpBadges!!,_tmpPriceGroup,_tmpChain!!,_tmpPoiScores,_tmpTrendingSpeed,_tmpCity!!)
            }
            // The standalone city is treated as absent when all 16 of its columns are NULL.
            // Otherwise it is rebuilt exactly like the hotel's city, but from the city_ columns.
            val _tmpCity_1: CityEntity?
            if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfCode_1) &&
                _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfLatinName_2) &&
                _cursor.isNull(_cursorIndexOfFullName_2) && _cursor.isNull(_cursorIndexOfParentNames_1)
                && _cursor.isNull(_cursorIndexOfLatinFullName_2) &&
                _cursor.isNull(_cursorIndexOfCountryId_1) && _cursor.isNull(_cursorIndexOfCountryCode_1)
                && _cursor.isNull(_cursorIndexOfCountryName_1) &&
                _cursor.isNull(_cursorIndexOfLatinCountryName_1) &&
                _cursor.isNull(_cursorIndexOfCenterCoordinates_1) &&
                _cursor.isNull(_cursorIndexOfIatas_1) && _cursor.isNull(_cursorIndexOfSeasons_1) &&
                _cursor.isNull(_cursorIndexOfHotelsCount_1) &&
                _cursor.isNull(_cursorIndexOfStateCode_1)) {
              _tmpCity_1 = null
            } else {
              val _tmpId_3: Int
              _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3)
              val _tmpCode_1: String?
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode_1 = null
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1)
              }
              val _tmpName_2: String?
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2)
              }
              val _tmpLatinName_2: String?
              if (_cursor.isNull(_cursorIndexOfLatinName_2)) {
                _tmpLatinName_2 = null
              } else {
                _tmpLatinName_2 = _cursor.getString(_cursorIndexOfLatinName_2)
              }
              val _tmpFullName_2: String?
              if (_cursor.isNull(_cursorIndexOfFullName_2)) {
                _tmpFullName_2 = null
              } else {
                _tmpFullName_2 = _cursor.getString(_cursorIndexOfFullName_2)
              }
              val _tmpParentNames_1: String?
              if (_cursor.isNull(_cursorIndexOfParentNames_1)) {
                _tmpParentNames_1 = null
              } else {
                _tmpParentNames_1 = _cursor.getString(_cursorIndexOfParentNames_1)
              }
              val _tmpLatinFullName_2: String?
              if (_cursor.isNull(_cursorIndexOfLatinFullName_2)) {
                _tmpLatinFullName_2 = null
              } else {
                _tmpLatinFullName_2 = _cursor.getString(_cursorIndexOfLatinFullName_2)
              }
              val _tmpCountryId_1: Int
              _tmpCountryId_1 = _cursor.getInt(_cursorIndexOfCountryId_1)
              val _tmpCountryCode_1: String?
              if (_cursor.isNull(_cursorIndexOfCountryCode_1)) {
                _tmpCountryCode_1 = null
              } else {
                _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1)
              }
              val _tmpCountryName_1: String?
              if (_cursor.isNull(_cursorIndexOfCountryName_1)) {
                _tmpCountryName_1 = null
              } else {
                _tmpCountryName_1 = _cursor.getString(_cursorIndexOfCountryName_1)
              }
              val _tmpLatinCountryName_1: String?
              if (_cursor.isNull(_cursorIndexOfLatinCountryName_1)) {
                _tmpLatinCountryName_1 = null
              } else {
                _tmpLatinCountryName_1 = _cursor.getString(_cursorIndexOfLatinCountryName_1)
              }
              val _tmpCenterCoordinates_1: Coordinates?
              val _tmp_21: String?
              if (_cursor.isNull(_cursorIndexOfCenterCoordinates_1)) {
                _tmp_21 = null
              } else {
                _tmp_21 = _cursor.getString(_cursorIndexOfCenterCoordinates_1)
              }
              // The standalone city's centre, IATA codes and seasons pass through the same
              // converters as the hotel's city.
              _tmpCenterCoordinates_1 = stringToCoordinates(_tmp_21!!)
              val _tmpIatas_1: List<String>?
              val _tmp_22: String?
              if (_cursor.isNull(_cursorIndexOfIatas_1)) {
                _tmp_22 = null
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfIatas_1)
              }
              _tmpIatas_1 = stringToStringList(_tmp_22!!)
              val _tmpSeasons_1: List<Season>?
              val _tmp_23: String?
              if (_cursor.isNull(_cursorIndexOfSeasons_1)) {
                _tmp_23 = null
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfSeasons_1)
              }
              _tmpSeasons_1 = stringToSeasonList(_tmp_23!!)
              val _tmpHotelsCount_1: Int
              _tmpHotelsCount_1 = _cursor.getInt(_cursorIndexOfHotelsCount_1)
              val _tmpStateCode_1: String?
              if (_cursor.isNull(_cursorIndexOfStateCode_1)) {
                _tmpStateCode_1 = null
              } else {
                _tmpStateCode_1 = _cursor.getString(_cursorIndexOfStateCode_1)
              }
              _tmpCity_1 = CityEntity(_tmpId_3,_tmpCode_1!!,_tmpName_2!!,_tmpLatinName_2!!,_tmpFullName_2!!,_tmpParentNames_1,_tmpLatinFullName_2!!,_tmpCountryId_1,_tmpCountryCode_1!!,_tmpCountryName_1!!,_tmpLatinCountryName_1!!,_tmpCenterCoordinates_1!!,_tmpIatas_1!!,_tmpSeasons_1!!,_tmpHotelsCount_1,_tmpStateCode_1!!)
            }
            // The point of interest is absent when all five of its columns are NULL. A row stored
            // with poi = null produces that pattern at indices 75 to 79.
            val _tmpPoi: PoiEntity?
            if (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfName_3) &&
                _cursor.isNull(_cursorIndexOfCategory) &&
                _cursor.isNull(_cursorIndexOfCoordinates_1) &&
                _cursor.isNull(_cursorIndexOfDistanceToHotel)) {
              _tmpPoi = null
            } else {
              val _tmpId_4: Int
              _tmpId_4 = _cursor.getInt(_cursorIndexOfId_4)
              val _tmpName_3: String?
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_3 = null
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfName_3)
              }
              val _tmpCategory: String?
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
              }
              val _tmpCoordinates_3: Coordinates?
              val _tmp_24: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates_1)) {
                _tmp_24 = null
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfCoordinates_1)
              }
              // The point of interest's coordinates use the shared coordinate decoder after a
              // non-null assertion.
              _tmpCoordinates_3 = stringToCoordinates(_tmp_24!!)
              val _tmpDistanceToHotel: Int?
              if (_cursor.isNull(_cursorIndexOfDistanceToHotel)) {
                _tmpDistanceToHotel = null
              } else {
                _tmpDistanceToHotel = _cursor.getInt(_cursorIndexOfDistanceToHotel)
              }
              // In a rebuilt point of interest, only the distance may be null. The name, category
              // and coordinates are asserted.
              _tmpPoi = PoiEntity(_tmpId_4,_tmpName_3!!,_tmpCategory!!,_tmpCoordinates_3!!,_tmpDistanceToHotel)
            }
            // With no id column, an airport counts as present when any of its coordinates, name or
            // Latin name is non-NULL.
            val _tmpAirport: AirportEntity?
            if (_cursor.isNull(_cursorIndexOfCoordinates_2) && _cursor.isNull(_cursorIndexOfName_4)
                && _cursor.isNull(_cursorIndexOfLatinName_3)) {
              _tmpAirport = null
            } else {
              val _tmpCoordinates_4: Coordinates?
              val _tmp_25: String?
              if (_cursor.isNull(_cursorIndexOfCoordinates_2)) {
                _tmp_25 = null
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfCoordinates_2)
              }
              _tmpCoordinates_4 = stringToCoordinates(_tmp_25!!)
              val _tmpName_4: String?
              if (_cursor.isNull(_cursorIndexOfName_4)) {
                _tmpName_4 = null
              } else {
                _tmpName_4 = _cursor.getString(_cursorIndexOfName_4)
              }
              val _tmpLatinName_3: String?
              if (_cursor.isNull(_cursorIndexOfLatinName_3)) {
                _tmpLatinName_3 = null
              } else {
                _tmpLatinName_3 = _cursor.getString(_cursorIndexOfLatinName_3)
              }
              // All three airport values are asserted, so a present airport needs coordinates, a
              // name and a Latin name.
              _tmpAirport = AirportEntity(_tmpCoordinates_4!!,_tmpName_4!!,_tmpLatinName_3!!)
            }
            // The constructor takes the nested parts in a different order from the columns: id,
            // type, hotel, city, point of interest, airport, then the meta-search flag and the
            // creation time.
            _item = DestinationDataEntity(_tmpId!!,_tmpType,_tmpHotel,_tmpCity_1,_tmpPoi,_tmpAirport,_tmpMetaSearchRequired,_tmpCreatedAt)
            _result.add(_item)
          }
          // Returning inside try still runs the finally block. The cursor is therefore closed both
          // on success and when decoding a row throws, and such an exception reaches the
          // Flowable's subscriber.
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
