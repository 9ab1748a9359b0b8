/*
 * Yields a season's category string, used as the distinctness key for seasons.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.api.model.Season

internal object SeasonCategoryMapper : (Season) -> String {

    override fun invoke(season: Season): String {
        return season.category
    }
}
