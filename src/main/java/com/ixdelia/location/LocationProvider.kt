package com.ixdelia.location

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface LocationProvider {
    /**
     * Returns an observable of Android Location of user position.
     * This method does not ensure, that appropriate Google Play Services
     * or other dependencies are available. Use [LocationProvider.ensureEnabled] to check
     * that.
     */
    fun locationUpdates(): Observable<Location>

    fun lastLocation(): Maybe<Location>

    /**
     * Completes only when the provider can be used; by default asks the user to resolve settings.
     */
    fun ensureEnabled(askToResolveSettings: Boolean = true): Completable
}
