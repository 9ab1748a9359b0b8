/*
 * An unchecked exception type that carries only a message string.
 */
package com.calbelor.location

class LocationProviderNotAvailableException(message: String) : RuntimeException(message)
