package com.calbelor.ui.screen.filters.properties;

import com.calbelor.ui.screen.filters.FiltersComponent;

/**
 * Only holds the filters component reference. It declares no providers or methods of its own.
 */
public final class DaggerPropertyTypesFilterComponent implements PropertyTypesFilterComponent {
    public final FiltersComponent filtersComponent;

    public DaggerPropertyTypesFilterComponent(
            FiltersComponent filtersComponentParam,
            DaggerPropertyTypesFilterComponent$1 marker) {
        this.filtersComponent = filtersComponentParam;
    }
}
