/*
 * Request body nesting settings under a "settings" key, giving JSON like {"settings": {...}}.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName

class AccountSettingsUpdateRequest(@SerializedName("settings") val settings: AccountSettings)
