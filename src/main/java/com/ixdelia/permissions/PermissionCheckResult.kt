package com.ixdelia.permissions

/**
 * The state of one runtime permission. Results compare by value, so a check made before a request
 * can be compared with the request's result.
 */
sealed class PermissionCheckResult {
    abstract val permission: String
}

data class PermissionGranted(override val permission: String) : PermissionCheckResult()

/**
 * shouldShowRequestPermissionRationale is false both before the first request and after the user
 * chose never to be asked again.
 */
data class PermissionDenied(
    override val permission: String,
    val shouldShowRequestPermissionRationale: Boolean
) : PermissionCheckResult()
