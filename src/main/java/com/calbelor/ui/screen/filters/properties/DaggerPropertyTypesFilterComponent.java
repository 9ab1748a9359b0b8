package com.calbelor.ui.screen.filters.properties;

import com.calbelor.ui.screen.filters.FiltersComponent;

import java.util.Objects;

/**
 * Holds only the filters component reference; presenter() builds from it on each call.
 */
public final class DaggerPropertyTypesFilterComponent implements PropertyTypesFilterComponent {
    public final FiltersComponent filtersComponent;

    public DaggerPropertyTypesFilterComponent(
            FiltersComponent filtersComponentParam) {
        this.filtersComponent = filtersComponentParam;
    }

    /**
     * A new interactor and presenter on each call, from the filters component's bindings.
     */
    @Override
    public PropertyTypesFilterPresenter presenter() {
        return new PropertyTypesFilterPresenter(
                new PropertyTypesFilterInteractor(
                        Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }
}
