/*
 * Exposes a filters repository to callers through this API interface.
 */
package com.calbelor.core.filters

interface CoreFiltersApi {

    fun filtersRepository(): FiltersRepository
}
