/*
 * Abstracts a location source as Rx streams: a readiness check, a last known fix that may be
 * absent, and continuous updates.
 */
package com.ixdelia.core.location

import android.location.Location

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface LocationProvider {
    fun ensureEnabled(resolveSettings: Boolean): Completable
    fun lastLocation(): Maybe<Location>
    fun locationUpdates(): Observable<Location>
}
