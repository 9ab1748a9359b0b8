/*
 * Holds the chosen offer grouping, starting at ByRoom, and publishes it through a BehaviorRelay,
 * so a new subscriber gets the current value at once.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

class OffersGroupSort {
    enum class Type {
        ByRoom,
        ByAgency,
        ByPrice
    }

    /**
     * Assigning the type it already has emits nothing. The callback runs only on assignment, so it
     * never sees the relay before that is created.
     */
    var type: Type by Delegates.observable(Type.ByRoom) { _, old: Type, new: Type ->
        if (new != old) {
            sortTypeStream.accept(new)
        }
    }

    val sortTypeStream = BehaviorRelay.createDefault(type)

    fun observeGroupType(): Observable<Type> = sortTypeStream
}
