package com.calbelor.ui.screen.filters.price

/**
 * PriceFilterDependencies as DaggerPriceFilterDependenciesComponent gathers them from the app,
 * core, profile, search, utils and SDK components.
 */
interface PriceFilterDependenciesComponent : PriceFilterDependencies
