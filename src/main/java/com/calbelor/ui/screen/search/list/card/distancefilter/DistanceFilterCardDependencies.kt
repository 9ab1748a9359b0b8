/*
 * Declares the collaborators a distance filter card obtains from its host. Every accessor is
 * abstract with no default, so an implementer must supply each one.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

interface DistanceFilterCardDependencies {

    fun filtersAnalyticsInteractor(): FiltersAnalyticsInteractor

    fun rxSchedulers(): RxSchedulers

    fun filtersRepository(): FiltersRepository

    fun distanceFormatter(): DistanceFormatter

    fun profilePreferences(): ProfilePreferences

    fun stringProvider(): StringProvider
}
