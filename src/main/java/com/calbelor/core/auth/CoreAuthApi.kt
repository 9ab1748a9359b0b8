/*
 * Exposes the AuthFeatureAvailability object to the components that depend on this API.
 */
package com.calbelor.core.auth

import com.calbelor.core.auth.feature.AuthFeatureAvailability

interface CoreAuthApi {
    fun authAvailability(): AuthFeatureAvailability
}
