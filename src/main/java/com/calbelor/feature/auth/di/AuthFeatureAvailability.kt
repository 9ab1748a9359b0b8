package com.calbelor.feature.auth.di

/**
 * Sign-in is not offered: AuthScreenNavigatorImpl opens no login screen.
 */
class AuthFeatureAvailability : com.calbelor.core.auth.feature.AuthFeatureAvailability {

    override fun isAuthAvailable(): Boolean = false
}
