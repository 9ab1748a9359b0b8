/*
 * MVP contract through which the location picker exposes the coordinates the user picks as an
 * observable stream.
 */
package com.calbelor.ui.screen.searchform.nested.destination.location

import com.calbelor.api.model.Coordinates
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface LocationPickerView : MvpView {
    fun observePickedLocation(): Observable<Coordinates>
}
