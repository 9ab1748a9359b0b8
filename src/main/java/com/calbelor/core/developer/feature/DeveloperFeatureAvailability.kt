/*
 * A single yes-or-no check, passed in when the component is built.
 */
package com.calbelor.core.developer.feature

interface DeveloperFeatureAvailability {
    fun isAvailable(): Boolean
}
