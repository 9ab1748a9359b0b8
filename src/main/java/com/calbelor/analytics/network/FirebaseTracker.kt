/*
 * Gives the Firebase app instance id of this install, or null when there is none to return.
 */
package com.calbelor.analytics.network

interface FirebaseTracker {

    fun appInstanceId(): String?
}
