package com.calbelor.ui.screen.filters.districts.choice

import com.calbelor.app.ApplicationApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

/**
 * Every DistrictsPickerDependencies getter must be provided by one of these four APIs, or Dagger
 * fails.
 */
@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class
    ]
)
interface DistrictsPickerDependenciesComponent : DistrictsPickerDependencies
