/*
 * Exposes the deeplink resolver's interactor and view delegate to outside callers.
 */
package com.calbelor.deeplink

interface DeeplinkResolverApi {

    fun deeplinkResolverInteractor(): DeeplinkResolverInteractor

    fun deeplinkResolverViewDelegate(): DeeplinkResolverViewDelegate

}
