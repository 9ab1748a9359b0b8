/*
 * Turns a PropertyType.Extended value into a localized display name. The two overloads share one
 * value-to-resource table and differ only in what resolves the string: a StringProvider or Android
 * Resources. Both throw IllegalArgumentException for any value outside the fourteen listed, so a
 * new value needs a branch in both. JvmName makes Java callers reach these functions as static
 * methods of PropertyTypesKt.
 */
@file:JvmName("PropertyTypesKt")

package com.calbelor.utils

import android.content.res.Resources
import com.calbelor.api.model.PropertyType
import com.calbelor.core.R
import com.ixdelia.utils.resources.StringProvider

/**
 * Use this overload where a StringProvider is available instead of Resources. OTHER is a listed
 * value and maps to the "unknown" string rather than throwing.
 */
fun PropertyType.Extended.propertyName(provider: StringProvider): String = when(this) {
    PropertyType.Extended.APARTHOTEL -> provider.getString(R.string.hl_property_apart_hotel)
    PropertyType.Extended.APARTMENT -> provider.getString(R.string.hl_property_apartment)
    PropertyType.Extended.BB -> provider.getString(R.string.hl_property_bed_breakfast)
    PropertyType.Extended.FARM -> provider.getString(R.string.hl_property_farm)
    PropertyType.Extended.GUEST -> provider.getString(R.string.hl_property_guesthouse)
    PropertyType.Extended.HOSTEL -> provider.getString(R.string.hl_property_hostel)
    PropertyType.Extended.HOTEL -> provider.getString(R.string.hl_property_hotel)
    PropertyType.Extended.LODGE -> provider.getString(R.string.hl_property_lodge)
    PropertyType.Extended.MOTEL -> provider.getString(R.string.hl_property_motel)
    PropertyType.Extended.OTHER -> provider.getString(R.string.hl_property_unknown)
    PropertyType.Extended.RESORT -> provider.getString(R.string.hl_property_resort)
    PropertyType.Extended.ROOM -> provider.getString(R.string.hl_property_room)
    PropertyType.Extended.VACATION -> provider.getString(R.string.hl_property_vacation)
    PropertyType.Extended.VILLA -> provider.getString(R.string.hl_property_villa)
    else -> throw IllegalArgumentException("Unknown property type: $this")
}

/**
 * Must match the table above entry for entry; editing one overload does not update the other. For
 * example, BB resolves to hl_property_bed_breakfast in both.
 */
fun PropertyType.Extended.propertyName(resources: Resources): String = when(this) {
    PropertyType.Extended.APARTHOTEL -> resources.getString(R.string.hl_property_apart_hotel)
    PropertyType.Extended.APARTMENT -> resources.getString(R.string.hl_property_apartment)
    PropertyType.Extended.BB -> resources.getString(R.string.hl_property_bed_breakfast)
    PropertyType.Extended.FARM -> resources.getString(R.string.hl_property_farm)
    PropertyType.Extended.GUEST -> resources.getString(R.string.hl_property_guesthouse)
    PropertyType.Extended.HOSTEL -> resources.getString(R.string.hl_property_hostel)
    PropertyType.Extended.HOTEL -> resources.getString(R.string.hl_property_hotel)
    PropertyType.Extended.LODGE -> resources.getString(R.string.hl_property_lodge)
    PropertyType.Extended.MOTEL -> resources.getString(R.string.hl_property_motel)
    PropertyType.Extended.OTHER -> resources.getString(R.string.hl_property_unknown)
    PropertyType.Extended.RESORT -> resources.getString(R.string.hl_property_resort)
    PropertyType.Extended.ROOM -> resources.getString(R.string.hl_property_room)
    PropertyType.Extended.VACATION -> resources.getString(R.string.hl_property_vacation)
    PropertyType.Extended.VILLA -> resources.getString(R.string.hl_property_villa)
    else -> throw IllegalArgumentException("Unknown property type: $this")
}
