package com.ixdelia.core.location

/**
 * Signals about invalid location settings.
 */
class InvalidLocationSettingsException : RuntimeException()
