/*
 * Unchecked error with which MrButler.require fails for a denied permission.
 */
package com.ixdelia.permissions

class PermissionsDeniedException(message: String) : RuntimeException(message)
