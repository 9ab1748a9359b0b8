/*
 * Exposes profile settings as typed values that all read and write the device's default
 * SharedPreferences through one shared PreferenceDelegate. Each property pairs a storage key with
 * a default, and several defaults are fixed when the object is built, from the build's app type or
 * the device locale.
 */
package com.calbelor.core.profile.preferences

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.core.profile.preferences.value.UnitSystemValue
import com.calbelor.core.profile.model.AuthState
import com.calbelor.api.model.GdprState
import com.calbelor.core.profile.preferences.value.AuthStateValue
import com.calbelor.core.profile.preferences.value.GdprStateValue
import com.calbelor.utils.LocaleUtils
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate
import java.util.Locale

class ProfilePreferencesImpl(app: Application, buildInfo: BuildInfo) : ProfilePreferences {

  /**
   * Every value below shares this delegate, so they all land in one preferences file.
   */
  val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

  /**
   * Only the state marker lives under this key; AuthStateValue keeps the account details under its
   * own fixed keys.
   */
  override val authState: AuthStateValue = AuthStateValue(delegate, key = ".AUTH_STATE", defaultValue = AuthState.Unauthorized)

  override val authJwt: StringValue = StringValue(delegate, key = ".AUTH_JWT", defValue = "")

  override val accountGdprState: GdprStateValue = GdprStateValue(delegate, key = ".GDPR_STATE", defaultValue = GdprState.Initial)

  override val currency: StringValue = StringValue(delegate, key = "currency", defValue = LocaleUtils.defaultCurrency())

  /**
   * The same key as AppPreferences.enGatesAllowed, so both read one stored choice.
   */
  override val enGatesAllowed: BoolValue = BoolValue(delegate, key = "ALLOW_EN_AGENCIES", defValue = buildInfo.appType == BuildInfo.AppType.CALBELOR)

  override val showDormitoryRoomsAndSharedBathrooms: BoolValue = BoolValue(delegate, key = "SHOW_DORMITORY_ROOMS_AND_SHARED_BATHROOMS", defValue = true)

  /**
   * Locale.getDefault() is read once, at construction, so a locale change later does not move the
   * default; for example, a device in en_GB gets false and one in en_US gets true.
   */
  override val totalPricePerNight: BoolValue = BoolValue(delegate, key = "TOTAL_PRICE_PER_NIGHT", defValue = Locale.getDefault().country in listOf("CA", "US", "AU"))

  /**
   * The same one-time locale check applies: US, LR and MM default to NON_METRIC, and every other
   * country defaults to METRIC.
   */
  override val unitSystem: UnitSystemValue = UnitSystemValue(delegate, key = "UNIT_SYSTEM", defaultValue = if (Locale.getDefault().country in listOf("US", "LR", "MM")) UnitSystem.NON_METRIC else UnitSystem.METRIC)
}
