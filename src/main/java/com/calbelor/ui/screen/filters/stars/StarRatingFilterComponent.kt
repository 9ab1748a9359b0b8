package com.calbelor.ui.screen.filters.stars

/**
 * The star rating row's component; DaggerStarRatingFilterComponent builds its presenter from the
 * filters screen's component.
 */
interface StarRatingFilterComponent
