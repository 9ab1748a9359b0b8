/*
 * Holds one hotel search: city, stay dates, guests and currency.
 */
package com.calbelor.core.db.entity

data class SearchParamsEntity(
    val cityId: Int,
    val checkIn: String,
    val checkOut: String,
    val adults: Int,
    val kids: List<Int>,
    val currency: String
)
