/*
 * Exposes two independent stored search forms, current and last search, both in the app's default
 * SharedPreferences and kept apart only by their base keys.
 */
package com.calbelor.sdk.preferences

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.createDefaultSearchFormData
import com.ixdelia.utils.resources.StringProvider
import io.denison.typedvalue.delegate.PreferenceDelegate

internal class SearchPreferencesImpl(
    app: Application,
    stringProvider: StringProvider
) : SearchPreferences {

    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))
    /**
     * Each value gets its own default from createDefaultSearchFormData.
     */
    override val searchParams =
        SearchParamsValue(delegate,
            "search_form_1",
            createDefaultSearchFormData(stringProvider))
    override val lastSearchSearchParams =
        SearchParamsValue(delegate,
            "LAST_SEARCH_SEARCH_PARAMS",
            createDefaultSearchFormData(stringProvider))
}
