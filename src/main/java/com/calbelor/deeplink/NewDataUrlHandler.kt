/*
 * Parses an expanded short-link URL into launch params and resolves them through the interactor.
 */
package com.calbelor.deeplink

import android.net.Uri

class NewDataUrlHandler(private val interactor: DeeplinkResolverInteractor) : (String) -> Unit {
    override fun invoke(url: String) {
        interactor.onNewLaunchParams(LaunchParams.fromUri(Uri.parse(url)))
    }
}
