/*
 * Exposes the module's initial gallery data through the Provider interface and fails fast when
 * that data is absent.
 */
package com.calbelor.ui.screen.hotel.gallery;

import java.util.Objects;

import javax.inject.Provider;

public final class GalleryComponent_GalleryDataModule_ProvideInitialDataFactory implements Provider {
    public final GalleryComponent.GalleryDataModule module;

    public GalleryComponent_GalleryDataModule_ProvideInitialDataFactory(GalleryComponent.GalleryDataModule module) {
        this.module = module;
    }

    public static GalleryComponent_GalleryDataModule_ProvideInitialDataFactory create(GalleryComponent.GalleryDataModule module) {
        return new GalleryComponent_GalleryDataModule_ProvideInitialDataFactory(module);
    }

    public Object get() {
        // The field is read at call time, not at construction, so a null initialData surfaces as a
        // NullPointerException with this message on the first get.
        return Objects.requireNonNull(this.module.initialData, "Cannot return null from a non-@Nullable @Provides method");
    }
}
