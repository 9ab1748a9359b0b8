/*
 * A Throwable that takes its message from a Reason; both UNKNOWN objects give a shared default
 * error and reason.
 */
package com.ixdelia.core.socialauth.api

open class SocialAuthError(
  internal val reason: Reason,
  cause: Throwable? = null
) : Throwable(reason.message, cause) {

  open class Reason(
    internal val message: String
  ) {
    object UNKNOWN : Reason("Unknown auth error")
  }

  object UNKNOWN : SocialAuthError(Reason.UNKNOWN)
}
