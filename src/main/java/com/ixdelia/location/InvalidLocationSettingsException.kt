package com.ixdelia.location

/**
 * Signals about invalid location settings.
 */
class InvalidLocationSettingsException : RuntimeException()
