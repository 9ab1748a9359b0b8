package com.calbelor.ui.screen.filters.districts.choice

import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

/**
 * Every DistrictsPickerDependencies getter must be provided by one of these three APIs, or Dagger
 * fails.
 */
@Component(
    dependencies = [
        CoreUtilsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class
    ]
)
interface DistrictsPickerDependenciesComponent : DistrictsPickerDependencies
