/*
 * Contract for the deeplink resolver screen: error and indicator display, plus its incoming URI
 * stream.
 */
package com.calbelor.deeplink

import android.net.Uri

import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface DeeplinkResolverView : MvpView {

    fun showDeeplinkResolveError()

    fun showLocationDetermining(show: Boolean)

    val dataStream: Observable<Uri>
}
