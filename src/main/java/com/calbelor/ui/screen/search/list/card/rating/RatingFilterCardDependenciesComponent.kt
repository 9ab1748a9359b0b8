package com.calbelor.ui.screen.search.list.card.rating

/**
 * RatingFilterCardDependencies as DaggerRatingFilterCardDependenciesComponent gathers them from
 * the utils, filters, SDK and analytics components.
 */
interface RatingFilterCardDependenciesComponent : RatingFilterCardDependencies
