/*
 * Dagger component whose only role is to implement HotelDependencies. Dagger fills in each
 * inherited getter from a provision method on one of the sixteen listed API interfaces, so an
 * instance can be passed wherever HotelDependencies is expected, such as
 * HotelComponent.Builder.hotelDependencies. A HotelDependencies getter whose type none of these
 * APIs exposes is reported as a missing binding at compile time, and the order of the list does
 * not matter. It is internal, so only this module can build it.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.config.RemoteConfigApi
import com.calbelor.core.db.CoreDatabaseApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.email.CoreFeedbackEmailApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.core.location.CoreLocationApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.search.CoreSearchApi
import com.calbelor.dependencies.navigator.FeatureNavigatorApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreDatabaseApi::class,
        CoreDeveloperApi::class,
        CoreFeedbackEmailApi::class,
        CoreFiltersApi::class,
        CoreLocationApi::class,
        CoreProfileApi::class,
        CoreSearchApi::class,
        CoreUtilsApi::class,
        FeatureNavigatorApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class,
        RemoteConfigApi::class,
        SearchAnalyticsApi::class
    ]
)
internal interface HotelDependenciesComponent : HotelDependencies
