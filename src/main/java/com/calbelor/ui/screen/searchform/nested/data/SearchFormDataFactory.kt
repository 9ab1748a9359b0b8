/*
 * Builds the default search parameters that a search form starts with. The destination city comes
 * from a table keyed by the device's country code, and its localized names are read from Android
 * string resources. Check-in and check-out dates come from DateUtils, guests default to two
 * adults, and the caller supplies the currency and price flag unchanged.
 * createDefaultSearchFormData is the only public entry point. It calls four private builders that
 * share no state, then stamps the result with the current time.
 */
package com.calbelor.ui.screen.searchform.nested.data

import android.content.res.Resources

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.core.R
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.DateUtils
import java.util.Locale

/**
 * A stateless object with no fields. Each call returns newly constructed SearchParams, so callers
 * never share mutable defaults through it, and it needs no setup or particular call order.
 */
object SearchFormDataFactory {

    /**
     * Calls the four builders in argument order and reads System.currentTimeMillis() afterwards,
     * at the moment of the call. Two calls therefore yield separate objects whose createdAt can
     * differ, and whose dates can differ if a day boundary passes between them. The currency
     * string is not checked here. An empty or unexpected code reaches AdditionalData exactly as
     * given.
     */
    fun createDefaultSearchFormData(
        res: Resources,
        currency: String,
        isPriceCustomized: Boolean,
    ): SearchParams = SearchParams(
        destinationData = createDestinationData(res),
        calendarData = createCalendarData(),
        guestsData = createGuestsData(),
        additionalData = createAdditionalData(currency, isPriceCustomized),
        createdAt = System.currentTimeMillis()
    )

    /**
     * Passes both values straight into AdditionalData without validating or normalizing them. This
     * keeps createDefaultSearchFormData reading as a uniform list of builder calls.
     */
    private fun createAdditionalData(
        currencyISO: String,
        isPriceCustomized: Boolean
    ) = AdditionalData(currencyISO, isPriceCustomized)

    /**
     * Picks one row from a per-country table and turns it into a City wrapped as the City variant
     * of DestinationData. The name strings are read from resources, so their text follows the
     * app's current resource configuration. Coordinates, the city id and the rank are fixed
     * numbers written into each branch. Only the chosen branch runs, so each call does four
     * getString lookups.
     */
    private fun createDestinationData(res: Resources): DestinationData.City {
        // The destructuring follows DestinationInfo's component order, not the field names. The
        // four names are all String and cityId and rank are both Int. Reordering fields of the
        // same type in the data class would still compile but would silently swap values here. The
        // country code is uppercased with the default locale before matching, so a value such as
        // "de" is treated as "DE". Any code not among the nineteen listed branches, including an
        // empty one, falls to the else row. Within a branch the arguments are positional: city
        // name, Latin city name, country name, Latin country name, latitude/longitude, id and
        // rank.
        val (cityName, cityLatinName, countryName, countryLatinName, location, cityId, rank) =
            when (AndroidUtils.countryCode().uppercase(Locale.getDefault())) {
                "BR" -> DestinationInfo(
                    res.getString(R.string.hl_pt_br_city_name),
                    res.getString(R.string.hl_en_br_city_latin_name),
                    res.getString(R.string.hl_pt_br_country_name),
                    res.getString(R.string.hl_pt_br_country_latin_name),
                    Coordinates(-15.779722, -47.929722),
                    6337,
                    273,
                )
                "BY" -> DestinationInfo(
                    res.getString(R.string.hl_be_be_city_name),
                    res.getString(R.string.hl_en_be_city_latin_name),
                    res.getString(R.string.hl_be_be_country_name),
                    res.getString(R.string.hl_be_be_country_latin_name),
                    Coordinates(53.900052, 27.564904),
                    6202,
                    1058,
                )
                "CA" -> DestinationInfo(
                    res.getString(R.string.hl_en_ca_city_name),
                    res.getString(R.string.hl_en_ca_city_latin_name),
                    res.getString(R.string.hl_en_ca_country_name),
                    res.getString(R.string.hl_en_ca_country_latin_name),
                    Coordinates(45.423456, -75.697689),
                    21357,
                    219,
                )
                "CN" -> DestinationInfo(
                    res.getString(R.string.hl_zh_cn_city_name),
                    res.getString(R.string.hl_en_cn_city_latin_name),
                    res.getString(R.string.hl_zh_cn_country_name),
                    res.getString(R.string.hl_zh_cn_country_latin_name),
                    Coordinates(39.916322, 116.390278),
                    6679,
                    3478,
                )
                "DE" -> DestinationInfo(
                    res.getString(R.string.hl_de_de_city_name),
                    res.getString(R.string.hl_en_de_city_latin_name),
                    res.getString(R.string.hl_de_de_country_name),
                    res.getString(R.string.hl_de_de_country_latin_name),
                    Coordinates(52.520603, 13.408907),
                    9510,
                    1413,
                )
                "ES" -> DestinationInfo(
                    res.getString(R.string.hl_es_es_city_name),
                    res.getString(R.string.hl_en_es_city_latin_name),
                    res.getString(R.string.hl_es_es_country_name),
                    res.getString(R.string.hl_es_es_country_latin_name),
                    Coordinates(40.416876, -3.704255),
                    3683,
                    2652,
                )
                "FR" -> DestinationInfo(
                    res.getString(R.string.hl_fr_fr_city_name),
                    res.getString(R.string.hl_en_fr_city_latin_name),
                    res.getString(R.string.hl_fr_fr_country_name),
                    res.getString(R.string.hl_fr_fr_country_latin_name),
                    Coordinates(48.85634, 2.342587),
                    15542,
                    5839,
                )
                "GB" -> DestinationInfo(
                    res.getString(R.string.hl_en_gb_city_name),
                    res.getString(R.string.hl_en_gb_city_latin_name),
                    res.getString(R.string.hl_en_gb_country_name),
                    res.getString(R.string.hl_en_gb_country_latin_name),
                    Coordinates(51.500729, -0.124627),
                    7896,
                    6836,
                )
                "HK" -> DestinationInfo(
                    res.getString(R.string.hl_zh_hk_city_name),
                    res.getString(R.string.hl_en_hk_city_latin_name),
                    res.getString(R.string.hl_zh_hk_country_name),
                    res.getString(R.string.hl_zh_hk_country_latin_name),
                    Coordinates(22.283065, 114.17319),
                    4525,
                    1016,
                )
                "IT" -> DestinationInfo(
                    res.getString(R.string.hl_it_it_city_name),
                    res.getString(R.string.hl_en_it_city_latin_name),
                    res.getString(R.string.hl_it_it_country_name),
                    res.getString(R.string.hl_it_it_country_latin_name),
                    Coordinates(41.890202, 12.492214),
                    13559,
                    11403,
                )
                "JP" -> DestinationInfo(
                    res.getString(R.string.hl_ja_jp_city_name),
                    res.getString(R.string.hl_en_jp_city_latin_name),
                    res.getString(R.string.hl_ja_jp_country_name),
                    res.getString(R.string.hl_ja_jp_country_latin_name),
                    Coordinates(35.692707, 139.728789),
                    25666,
                    3249,
                )
                "KR" -> DestinationInfo(
                    res.getString(R.string.hl_ko_kr_city_name),
                    res.getString(R.string.hl_en_kr_city_latin_name),
                    res.getString(R.string.hl_ko_kr_country_name),
                    res.getString(R.string.hl_ko_kr_country_latin_name),
                    Coordinates(37.569042, 127.006433),
                    5789,
                    2401,
                )
                "KZ" -> DestinationInfo(
                    res.getString(R.string.hl_kz_kz_city_name),
                    res.getString(R.string.hl_en_kz_city_latin_name),
                    res.getString(R.string.hl_kz_kz_country_name),
                    res.getString(R.string.hl_kz_kz_country_latin_name),
                    Coordinates(51.155881, 71.431818),
                    1990,
                    755,
                )
                "PT" -> DestinationInfo(
                    res.getString(R.string.hl_pt_pt_city_name),
                    res.getString(R.string.hl_en_pt_city_latin_name),
                    res.getString(R.string.hl_pt_pt_country_name),
                    res.getString(R.string.hl_pt_pt_country_latin_name),
                    Coordinates(38.71667, -9.13333),
                    4806,
                    4051,
                )
                "RU" -> DestinationInfo(
                    res.getString(R.string.hl_ru_ru_city_name),
                    res.getString(R.string.hl_en_ru_city_latin_name),
                    res.getString(R.string.hl_ru_ru_country_name),
                    res.getString(R.string.hl_ru_ru_country_latin_name),
                    Coordinates(55.752041, 37.617508),
                    12153,
                    5630,
                )
                "TH" -> DestinationInfo(
                    res.getString(R.string.hl_th_th_city_name),
                    res.getString(R.string.hl_en_th_city_latin_name),
                    res.getString(R.string.hl_th_th_country_name),
                    res.getString(R.string.hl_th_th_country_latin_name),
                    Coordinates(13.758879, 100.497358),
                    25949,
                    3308,
                )
                "TW" -> DestinationInfo(
                    res.getString(R.string.hl_zh_tw_city_name),
                    res.getString(R.string.hl_en_tw_city_latin_name),
                    res.getString(R.string.hl_zh_tw_country_name),
                    res.getString(R.string.hl_zh_tw_country_latin_name),
                    Coordinates(25.04776, 121.53185),
                    5810,
                    956,
                )
                "UA" -> DestinationInfo(
                    res.getString(R.string.hl_uk_ua_city_name),
                    res.getString(R.string.hl_en_ua_city_latin_name),
                    res.getString(R.string.hl_uk_ua_country_name),
                    res.getString(R.string.hl_uk_ua_country_latin_name),
                    Coordinates(50.450963, 30.522604),
                    6614,
                    1334,
                )
                "AU" -> DestinationInfo(
                    res.getString(R.string.hl_en_au_city_name),
                    res.getString(R.string.hl_en_au_city_latin_name),
                    res.getString(R.string.hl_en_au_country_name),
                    res.getString(R.string.hl_en_au_country_latin_name),
                    Coordinates(-33.86785, 151.207323),
                    5630,
                    1234,
                )
                else -> DestinationInfo(
                    res.getString(R.string.hl_en_us_city_name),
                    res.getString(R.string.hl_en_us_city_latin_name),
                    res.getString(R.string.hl_en_us_country_name),
                    res.getString(R.string.hl_en_us_country_latin_name),
                    Coordinates(40.75603, -73.986956),
                    20857,
                    2034,
                )
            }
        // Builds the City positionally: cityId first, then the literal "DEFAULT", cityName,
        // cityLatinName, cityName again, countryName, "DEFAULT" again, 0, countryName twice more,
        // countryLatinName, location, rank and two empty lists. Because every argument is
        // positional, any change to City's constructor order must be mirrored here. Mismatched
        // parameters of the same type would not be caught by the compiler.
        val city = City(
            cityId,
            "DEFAULT",
            cityName,
            cityLatinName,
            cityName,
            countryName,
            "DEFAULT",
            0,
            countryName,
            countryName,
            countryLatinName,
            location,
            rank,
            emptyList(),
            emptyList(),
        )
        // Only the City variant of DestinationData is ever produced by this factory. Code reading
        // the default destination can rely on that branch of the type.
        return DestinationData.City(city)
    }

    /**
     * Check-in comes from DateUtils.today() and check-out from DateUtils.tomorrow(). Both are
     * evaluated on every call, not cached, so a form created later starts from whatever those
     * return at that time. The two calls are separate, so their consistency depends on DateUtils
     * alone.
     */
    private fun createCalendarData() = CalendarData(
        checkInDate = DateUtils.today(),
        checkOutDate = DateUtils.tomorrow()
    )

    /**
     * The default starts with 2 adults and an empty kids list. Code reading kids must
     * handle having no entries.
     */
    private fun createGuestsData() = GuestsData(
        adults = 2,
        kids = emptyList()
    )

    /**
     * A private carrier that exists only to move one table row out of the when expression so it
     * can be destructured. It never leaves this object. Its field order defines component1 through
     * component7, which the destructuring in createDestinationData relies on, so fields must not
     * be reordered without updating that line.
     */
    private data class DestinationInfo(
        val cityName: String,
        val cityLatinName: String,
        val countryName: String,
        val countryLatinName: String,
        val location: Coordinates,
        val cityId: Int,
        val rank: Int,
    )
}
