/*
 * Bundles the navigator and the screen's open source for the presenter.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.navigation.AppRouter

class DistanceTargetPickerRouter(
    val appRouter: AppRouter,
    val openSource: DistanceTargetPickerOpenSource
)
