/*
 * Builds a default set of hotel search parameters from the device's default locale. The
 * upper-cased region code picks one branch of a table. Each branch sets localized city and country
 * names through the supplied StringProvider, plus fixed numeric IDs, a three-letter code and
 * coordinates. Those values become a City, which is wrapped with a date range starting today, a
 * guests value, the default currency and a creation timestamp into one SearchParams. The
 * file-level JvmName lets Java callers reach the function as a static method on
 * SearchParamsFactory.
 */
@file:JvmName("SearchParamsFactory")

package com.calbelor.sdk.model

import com.calbelor.R
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.utils.LocaleUtils
import com.ixdelia.utils.resources.StringProvider
import org.threeten.bp.LocalDate
import java.util.Locale

/**
 * Has no side effects beyond reading the locale, the clock and string resources, so each call
 * builds a new SearchParams. The result depends on when and on which device it runs. All localized
 * text comes from stringProvider, so the caller decides how resources are resolved.
 */
fun createDefaultSearchFormData(stringProvider: StringProvider): SearchParams {
    // Only the region part of the default locale is used; the language is ignored. A device with a
    // non-listed region gets the else branch regardless of its language. Upper-casing lets the
    // code match the literal keys in the when below.
    val country = Locale.getDefault().country.toUpperCase()
    // These vals are declared without values and assigned once inside the when. The compiler's
    // definite-assignment check then forces every branch to set all eight of them. A new region
    // branch that omits one will not compile.
    val cityName: String
    val cityLatinName: String
    val countryName: String
    val countryLatinName: String
    val cityId: Int
    val iataCode: String
    val countryId: Int
    val coordinates: Coordinates

    // Matching is exact string equality on the upper-cased region code. The else branch makes the
    // when exhaustive, which the definite-assignment rule above needs. Each listed branch pulls
    // four strings from region-specific resources and hard-codes the other four values.
    when (country) {
        "RU" -> {
            // Each branch resolves four resource strings. Within a branch, the localized name
            // resources and the latin name resources use different prefixes. The resource IDs must
            // exist in R or the build fails.
            cityName = stringProvider.getString(R.string.hl_ru_ru_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_ru_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_ru_ru_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_ru_ru_country_latin_name)
            // The numeric IDs and the three-letter code are literals with no lookup. They go into
            // the City unchanged, so whatever consumes City.cityId and the code receives exactly
            // these values.
            cityId = 12153
            iataCode = "MOW"
            countryId = 5630
            // Coordinates takes two doubles in this order for every branch. Negative values appear
            // in several branches, so signs must be kept when editing.
            coordinates = Coordinates(55.752041, 37.617508)
        }
        "ES" -> {
            cityName = stringProvider.getString(R.string.hl_es_es_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_es_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_es_es_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_es_es_country_latin_name)
            cityId = 3683
            iataCode = "MAD"
            countryId = 2652
            coordinates = Coordinates(40.416876, -3.704255)
        }
        "DE" -> {
            cityName = stringProvider.getString(R.string.hl_de_de_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_de_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_de_de_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_de_de_country_latin_name)
            cityId = 9510
            iataCode = "BER"
            countryId = 1413
            coordinates = Coordinates(52.520603, 13.408907)
        }
        "IT" -> {
            cityName = stringProvider.getString(R.string.hl_it_it_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_it_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_it_it_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_it_it_country_latin_name)
            cityId = 13559
            iataCode = "ROM"
            countryId = 11403
            coordinates = Coordinates(41.890202, 12.492214)
        }
        "PT" -> {
            cityName = stringProvider.getString(R.string.hl_pt_pt_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_pt_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_pt_pt_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_pt_pt_country_latin_name)
            cityId = 4806
            iataCode = "LIS"
            countryId = 4051
            coordinates = Coordinates(38.716670, -9.133330)
        }
        "FR" -> {
            cityName = stringProvider.getString(R.string.hl_fr_fr_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_fr_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_fr_fr_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_fr_fr_country_latin_name)
            cityId = 15542
            iataCode = "PAR"
            countryId = 5839
            coordinates = Coordinates(48.856340, 2.342587)
        }
        "JP" -> {
            cityName = stringProvider.getString(R.string.hl_ja_jp_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_jp_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_ja_jp_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_ja_jp_country_latin_name)
            cityId = 25666
            iataCode = "TYO"
            countryId = 3249
            coordinates = Coordinates(35.692707, 139.728789)
        }
        "HK" -> {
            cityName = stringProvider.getString(R.string.hl_zh_hk_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_hk_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_zh_hk_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_zh_hk_country_latin_name)
            cityId = 4525
            iataCode = "HKG"
            countryId = 1016
            coordinates = Coordinates(22.283065, 114.17319)
        }
        "KZ" -> {
            cityName = stringProvider.getString(R.string.hl_kz_kz_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_kz_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_kz_kz_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_kz_kz_country_latin_name)
            cityId = 1990
            iataCode = "NQZ"
            countryId = 755
            coordinates = Coordinates(51.155881, 71.431818)
        }
        "KR" -> {
            cityName = stringProvider.getString(R.string.hl_ko_kr_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_kr_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_ko_kr_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_ko_kr_country_latin_name)
            cityId = 5789
            iataCode = "SEL"
            countryId = 2401
            coordinates = Coordinates(37.569042, 127.006433)
        }
        "TW" -> {
            cityName = stringProvider.getString(R.string.hl_zh_tw_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_tw_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_zh_tw_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_zh_tw_country_latin_name)
            cityId = 5810
            iataCode = "TPE"
            countryId = 956
            coordinates = Coordinates(25.047760, 121.53185)
        }
        "CN" -> {
            cityName = stringProvider.getString(R.string.hl_zh_cn_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_cn_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_zh_cn_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_zh_cn_country_latin_name)
            cityId = 6679
            iataCode = "BJS"
            countryId = 3478
            coordinates = Coordinates(39.916322, 116.390278)
        }
        "TH" -> {
            cityName = stringProvider.getString(R.string.hl_th_th_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_th_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_th_th_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_th_th_country_latin_name)
            cityId = 25949
            iataCode = "BKK"
            countryId = 3308
            coordinates = Coordinates(13.758879, 100.497358)
        }
        "GB" -> {
            // In this branch the same resource prefix is used for both the localized and the latin
            // names, unlike most other branches. Each pair therefore resolves from the same locale
            // group.
            cityName = stringProvider.getString(R.string.hl_en_gb_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_gb_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_en_gb_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_en_gb_country_latin_name)
            cityId = 7896
            iataCode = "LON"
            countryId = 6836
            coordinates = Coordinates(51.500729, -0.124627)
        }
        "UA" -> {
            cityName = stringProvider.getString(R.string.hl_uk_ua_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_ua_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_uk_ua_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_uk_ua_country_latin_name)
            cityId = 6614
            iataCode = "IEV"
            countryId = 1334
            coordinates = Coordinates(50.450963, 30.522604)
        }
        "BR" -> {
            cityName = stringProvider.getString(R.string.hl_pt_br_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_br_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_pt_br_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_pt_br_country_latin_name)
            cityId = 6337
            iataCode = "BSB"
            countryId = 273
            coordinates = Coordinates(-15.779722, -47.929722)
        }
        "CA" -> {
            cityName = stringProvider.getString(R.string.hl_en_ca_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_ca_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_en_ca_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_en_ca_country_latin_name)
            cityId = 21357
            iataCode = "YOW"
            countryId = 219
            coordinates = Coordinates(45.423456, -75.697689)
        }
        "BY" -> {
            cityName = stringProvider.getString(R.string.hl_be_be_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_be_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_be_be_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_be_be_country_latin_name)
            cityId = 6202
            iataCode = "MSQ"
            countryId = 1058
            coordinates = Coordinates(53.900052, 27.564904)
        }
        "AU" -> {
            cityName = stringProvider.getString(R.string.hl_en_au_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_au_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_en_au_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_en_au_country_latin_name)
            cityId = 5630
            iataCode = "SYD"
            countryId = 1234
            coordinates = Coordinates(-33.867850, 151.207323)
        }
        else -> {
            cityName = stringProvider.getString(R.string.hl_en_us_city_name)
            cityLatinName = stringProvider.getString(R.string.hl_en_us_city_latin_name)
            countryName = stringProvider.getString(R.string.hl_en_us_country_name)
            countryLatinName = stringProvider.getString(R.string.hl_en_us_country_latin_name)
            cityId = 20857
            iataCode = "NYC"
            countryId = 2034
            coordinates = Coordinates(40.75603, -73.986956)
        }
    }

    // The City constructor is called positionally, so argument order must match its declaration
    // exactly. cityName is passed twice and countryName three times. The literal "DEFAULT", 0, two
    // empty lists and false are the same for every region. Only the eight branch values vary.
    val city = City(
        cityId, iataCode, cityName, cityLatinName, cityName, countryName, "DEFAULT", 0,
        countryName, countryName, countryLatinName, coordinates, countryId, emptyList(), emptyList(),
        false
    )

    // Wraps the city so SearchParams receives a DestinationData rather than a bare City.
    val destinationData = DestinationData.City(city)
    // LocalDate.now() reads the system clock in the default time zone. The start date therefore
    // follows the device's local calendar day, not UTC.
    val today = LocalDate.now()
    // The second date is exactly one day after the first. plusDays handles month and year
    // rollover, so the last day of a month maps to the first of the next.
    val calendarData = CalendarData(today, today.plusDays(1))
    // The same constant 2 and an empty list are used for every region. Changing the default here
    // affects all locales at once.
    val guestsData = GuestsData(2, emptyList())
    // The currency comes from LocaleUtils rather than from the when branch, so it is resolved
    // separately from the selected city.
    val additionalData = AdditionalData(LocaleUtils.defaultCurrency())

    // The final argument is the wall-clock time in epoch milliseconds at construction. It is read
    // after all other parts are built, so it is never earlier than the date read above.
    return SearchParams(destinationData, calendarData, guestsData, additionalData, System.currentTimeMillis())
}
