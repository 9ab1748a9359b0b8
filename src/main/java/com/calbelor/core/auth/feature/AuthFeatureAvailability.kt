/*
 * Reports, as one boolean query, whether authentication can currently be offered.
 */
package com.calbelor.core.auth.feature

interface AuthFeatureAvailability {
    fun isAuthAvailable(): Boolean
}
