/*
 * Exposes the initialData field of a ReviewsDataModule as a provided value and rejects null. get()
 * delegates to the static provideInitialData, which can also be called directly with a module and
 * no factory instance.
 */
package com.calbelor.ui.screen.hotel.reviews;

import java.util.Objects;

import javax.inject.Provider;

public final class ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory implements Provider {

    public final ReviewsComponent.ReviewsDataModule module;

    public ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory(final ReviewsComponent.ReviewsDataModule module) {
        this.module = module;
    }

    public static ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory create(final ReviewsComponent.ReviewsDataModule module) {
        return new ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory(module);
    }

    @Override
    public Object get() {
        return provideInitialData(module);
    }

    /**
     * Reads module.initialData at call time, so later changes to that field are seen. If the field
     * is null, Objects.requireNonNull throws a NullPointerException with the given message instead
     * of returning null. A null module also throws, at the field access.
     */
    public static ReviewsInitialData provideInitialData(final ReviewsComponent.ReviewsDataModule module) {
        ReviewsInitialData initialData = module.initialData;
        Objects.requireNonNull(initialData, "Cannot return null from a non-@Nullable @Provides method");
        return initialData;
    }
}
