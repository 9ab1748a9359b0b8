/*
 * Backs the filters preferences with the app's default shared preferences and exposes the saved
 * filters snapshot as a typed value under one key.
 */
package com.calbelor.core.filters.impl

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.core.filters.FiltersPreferences
import io.denison.typedvalue.delegate.PreferenceDelegate

class FiltersPreferencesImpl(app: Application) : FiltersPreferences {
  private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))
  override val filtersSnapshot = FiltersSnapshotValue(delegate, "FILTERS_SNAPSHOT")
}
