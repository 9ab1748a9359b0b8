package com.ixdelia.core.location

/**
 * Signals that underlying location strategy and its dependencies are not available.
 * For example, Google Play Services do not exist on the device or
 * are not updated.
 */
class LocationProviderNotAvailableException(message: String)
        : RuntimeException(message)
