package com.calbelor.ui.screen.filters.chain.choice

import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

/**
 * Every ChainsPickerDependencies getter must be provided by one of these three APIs.
 */
@Component(
    dependencies = [
        CoreUtilsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class
    ]
)
interface ChainsPickerDependenciesComponent : ChainsPickerDependencies
