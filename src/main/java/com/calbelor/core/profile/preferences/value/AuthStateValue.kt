/*
 * Persists an AuthState across several string entries. The given key holds a marker that names the
 * state. For Authorized, the account id, name, photo and social network code go under fixed keys
 * of their own, and get rebuilds the state from the marker plus those keys.
 */
package com.calbelor.core.profile.preferences.value

import com.calbelor.core.profile.model.AccountInfo
import com.calbelor.core.profile.model.AuthState
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class AuthStateValue(delegate: KeyValueDelegate, key: String, defaultValue: AuthState) : TypedValue<AuthState>(delegate, key, defaultValue) {

  override fun get(): AuthState {
    // A missing marker reads as unauthorized, and any unrecognized marker throws.
    return when (val state = delegate.getString(key, ".AUTH_STATE_UNAUTHORIZED")) {
      ".AUTH_STATE_UNAUTHORIZED" -> AuthState.Unauthorized
      ".AUTH_STATE_AUTHORIZED" -> {
        val socialNetworkCode = delegate.getString(key = ".AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE", default = "")
        val id = delegate.getString(key = ".AUTH_STATE_AUTHORIZED_ID", default = "")
        val name = delegate.getString(key = ".AUTH_STATE_AUTHORIZED_NAME", default = "")
        val photo = delegate.getString(key = ".AUTH_STATE_AUTHORIZED_PHOTO", default = "")
        // Fields that were never stored come back as empty strings, not null.
        AuthState.Authorized(AccountInfo(id, name, photo), socialNetworkCode)
      }

      else -> throw IllegalArgumentException("Unknown auth state $state")
    }
  }

  override fun set(value: AuthState) {
    when (value) {
      is AuthState.Unauthorized -> {
        // Only the marker is rewritten, so the old account keys stay stored, but get ignores them
        // while the marker says unauthorized.
        delegate.putString(key, value = ".AUTH_STATE_UNAUTHORIZED")
      }

      is AuthState.Authorized -> {
        delegate.putString(key = ".AUTH_STATE_AUTHORIZED_ID", value = value.accountInfo.id)
        delegate.putString(key = ".AUTH_STATE_AUTHORIZED_NAME", value = value.accountInfo.name ?: "")
        delegate.putString(key = ".AUTH_STATE_AUTHORIZED_PHOTO", value = value.accountInfo.photo ?: "")
        delegate.putString(key = ".AUTH_STATE_AUTHORIZED_SOCIAL_NETWORK_CODE", value = value.socialNetworkCode)
        // The marker is written last, after every field it points to has been stored.
        delegate.putString(key, value = ".AUTH_STATE_AUTHORIZED")
      }
    }
  }
}
