package com.calbelor.ui.screen.filters.rating

/**
 * RatingFilterDependencies as DaggerRatingFilterDependenciesComponent gathers them from the core,
 * utils and SDK components.
 */
interface RatingFilterDependenciesComponent : RatingFilterDependencies
