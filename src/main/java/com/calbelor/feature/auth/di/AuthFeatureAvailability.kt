package com.calbelor.feature.auth.di

/**
 * The auth feature is built into the app: the profile offers sign-in, and
 * AuthScreenNavigatorImpl opens its login screen.
 */
class AuthFeatureAvailability : com.calbelor.core.auth.feature.AuthFeatureAvailability {

    override fun isAuthAvailable(): Boolean = true
}
