/*
 * Holds an on/off flag that starts false and pushes each change to a relay, so new subscribers get
 * the latest value first; assigning the same value again emits nothing.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

class DisableGlobalFilters {

    var value: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            stream.accept(newValue)
        }
    }

    val stream = BehaviorRelay.createDefault(value)

    fun observe(): Observable<Boolean> = stream
}
