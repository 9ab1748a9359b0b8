package com.calbelor.analytics

import com.calbelor.core.filters.Sort
import com.calbelor.core.hotel.HotelSource
import com.calbelor.deeplink.LaunchParams
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.hotel.browser.help.BrowserFeedbackType
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue
import java.util.Locale

/**
 * The analytics parameters whose value is a model turned into the string that the events carry.
 */
object AnalyticsValues {

    /**
     * Stores serialize(data) as its string; data keeps the last model set through it.
     */
    abstract class DataValue<T : Any>(delegate: KeyValueDelegate, key: String) : StringValue(delegate, key, "") {

        var data: T? = null
            @JvmName("assignData")
            set(value) {
                field = value
                if (value != null) set(serialize(value)) else remove()
            }

        abstract fun serialize(value: T): String

        fun setData(value: T) {
            data = value
        }

        @JvmName("setModel")
        fun set(value: T) {
            data = value
        }
    }

    /**
     * An enum constant as lower-case words: SEARCH_FORM gives "search form".
     */
    open class EnumValue(delegate: KeyValueDelegate, key: String) : DataValue<Enum<*>>(delegate, key) {
        override fun serialize(value: Enum<*>): String = value.name.lowercase(Locale.US).replace('_', ' ')
    }

    /**
     * A currency code, always stored in upper case.
     */
    class UppercaseStringValue(delegate: KeyValueDelegate, key: String) : StringValue(delegate, key, "") {
        override fun set(value: String) {
            super.set(value.uppercase(Locale.US))
        }
    }

    /** Badge codes, comma-separated. */
    class BadgesValue(delegate: KeyValueDelegate, key: String) : DataValue<List<String>>(delegate, key) {
        override fun serialize(value: List<String>): String = value.joinToString(",")
    }

    /** The ids of the first hotels of a results list, comma-separated. */
    class SearchResultsTopHotelsValue(delegate: KeyValueDelegate, key: String) : DataValue<List<GodHotel>>(delegate, key) {
        override fun serialize(value: List<GodHotel>): String =
            value.take(TOP_HOTELS_COUNT).joinToString(",") { it.hotel.id.toString() }

        private companion object {
            const val TOP_HOTELS_COUNT = 5
        }
    }

    /** The id that a search's destination names: a city's or a hotel's, none for a point. */
    class ContentIdValue(delegate: KeyValueDelegate, key: String) : DataValue<DestinationData>(delegate, key) {
        override fun serialize(value: DestinationData): String = when (value) {
            is DestinationData.City -> value.cityId.toString()
            is DestinationData.Hotel -> value.hotelId.toString()
            else -> ""
        }
    }

    /** Whether a search still waits for results, has them all, was canceled or failed. */
    class SearchStageValue(delegate: KeyValueDelegate, key: String) : DataValue<Search>(delegate, key) {
        override fun serialize(value: Search): String = when (value) {
            is Search.Initial, is Search.Progress -> "waiting"
            is Search.Results -> if (value.isFinal) "finished" else "waiting"
            is Search.Canceled -> "canceled"
            is Search.Error -> "error"
        }
    }

    /** What a deeplink opens: a hotel, a city or the app's start. */
    class DeeplinkTargetValue(delegate: KeyValueDelegate, key: String) : DataValue<LaunchParams>(delegate, key) {
        override fun serialize(value: LaunchParams): String = when {
            value.hotelId != null -> "hotel"
            value.locationId != null || value.destination != null -> "city"
            else -> "main"
        }
    }

    /** The screen orientation, from whether it is portrait. */
    class OrientationValue(delegate: KeyValueDelegate, key: String) : DataValue<Boolean>(delegate, key) {
        override fun serialize(value: Boolean): String = if (value) "portrait" else "landscape"
    }

    /** Whether the chosen room has a private bathroom. */
    class BathroomTypeValue(delegate: KeyValueDelegate, key: String) : DataValue<Boolean>(delegate, key) {
        override fun serialize(value: Boolean): String = if (value) "private" else "shared"
    }

    /** Whether an outdated offer was measured from the search time or from an offset. */
    class OutdateFromTimeValue(delegate: KeyValueDelegate, key: String) : DataValue<Boolean>(delegate, key) {
        override fun serialize(value: Boolean): String = if (value) "time" else "offset"
    }

    /** The list that a hotel was opened from, coarse: results or favorites. */
    class HotelReferrerValue(delegate: KeyValueDelegate, key: String) : DataValue<HotelSource>(delegate, key) {
        override fun serialize(value: HotelSource): String = when (value) {
            is HotelSource.Results -> "results"
            HotelSource.Favorites -> "favorites"
        }
    }

    /** The view that a hotel was opened from. */
    class HotelSourceValue(delegate: KeyValueDelegate, key: String) : DataValue<HotelSource>(delegate, key) {
        override fun serialize(value: HotelSource): String = when (value) {
            HotelSource.Results.List -> "list"
            HotelSource.Results.Map -> "map"
            HotelSource.Results.Suggestions -> "suggestions"
            HotelSource.Favorites -> "favorites"
        }
    }

    /** The sort of a results list. */
    class SortTypeValue(delegate: KeyValueDelegate, key: String) : DataValue<Sort.Type>(delegate, key) {
        override fun serialize(value: Sort.Type): String = when (value) {
            Sort.Type.ByPrice -> "price"
            Sort.Type.ByDiscount -> "discount"
            Sort.Type.ByRank -> "rank"
            Sort.Type.ByRating -> "rating"
            Sort.Type.ByReviewsCount -> "reviews count"
            Sort.Type.ByTrendingSpeed -> "trending speed"
            is Sort.Type.ByDistance -> "distance"
        }
    }

    /** What the user reported from the booking browser's help. */
    class BrowserFeedbackValue(delegate: KeyValueDelegate, key: String) : DataValue<BrowserFeedbackType>(delegate, key) {
        override fun serialize(value: BrowserFeedbackType): String = when (value) {
            BrowserFeedbackType.WrongPriceClicked -> "wrong price"
            BrowserFeedbackType.OfferOutdatedClicked -> "offer outdated"
            BrowserFeedbackType.GateComplicatedClicked -> "gate complicated"
            BrowserFeedbackType.BookingErrorClicked -> "booking error"
            BrowserFeedbackType.LoadingErrorClicked -> "loading error"
            BrowserFeedbackType.SupportClicked -> "support"
        }
    }

    /** The screen part that opened the booking browser; source is that part. */
    class BrowserSourceValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key) {
        val source: Enum<*>?
            get() = data
    }

    /**
     * The offers already opened in the booking browser, each with whether it had been opened before.
     */
    class UniqueBrowserOfferValue(delegate: KeyValueDelegate, key: String) {
        val offersWithSource: MutableMap<Triple<Int, Int, Any?>, Boolean> = mutableMapOf()

        fun contains(offerWithSource: Triple<Int, Int, Any?>): Boolean = offersWithSource[offerWithSource] ?: false
    }

    /** The filter apply source; deserialize gives back the constant last stored. */
    class FilterTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key) {
        private var constants: Array<out Enum<*>> = emptyArray()

        override fun serialize(value: Enum<*>): String {
            constants = value.declaringClass.enumConstants
            return super.serialize(value)
        }

        fun deserialize(): Enum<*>? = constants.firstOrNull { super.serialize(it) == get() }
    }

    class MealValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class BedValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class PropertyTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class RentalsTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class OfferTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class HighlightTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class UpsaleTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class FavoriteReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class ShareReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class RoomSelectReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class SelectReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class OffersGroupFilterValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class ScreenNameValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class SearchReferrerButtonValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class SearchStartSourceValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class SearchTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class NotificationReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class NotificationTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class FilterReferrerValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class FilterClosedTypeValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class LocaleReviewsValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)

    class TotalReviewsValue(delegate: KeyValueDelegate, key: String) : EnumValue(delegate, key)
}
