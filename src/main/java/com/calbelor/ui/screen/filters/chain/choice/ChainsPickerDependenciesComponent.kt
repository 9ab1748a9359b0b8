package com.calbelor.ui.screen.filters.chain.choice

import com.calbelor.app.ApplicationApi
import com.calbelor.core.filters.CoreFiltersApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

/**
 * Every ChainsPickerDependencies getter must be provided by one of these four APIs.
 */
@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class,
        CoreFiltersApi::class,
        CalbelorSdkApi::class
    ]
)
interface ChainsPickerDependenciesComponent : ChainsPickerDependencies
