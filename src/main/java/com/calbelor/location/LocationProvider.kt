/*
 * A location source contract: live updates, a one-shot last fix, and an enable check that may
 * prompt.
 */
package com.calbelor.location

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface LocationProvider {
    fun locationUpdates(): Observable<Location>
    fun lastLocation(): Maybe<Location>
    fun ensureEnabled(askToResolve: Boolean): Completable
}
