/*
 * Exposes the gallery presenter. Its builder takes a GalleryDataModule carrying the initial data,
 * and build() then returns the component.
 */
package com.calbelor.ui.screen.hotel.gallery

interface GalleryComponent {

    fun presenter(): GalleryPresenter

    class GalleryDataModule(@JvmField val initialData: GalleryInitialData)

    interface Builder {
        fun galleryDataModule(module: GalleryDataModule): Builder

        fun build(): GalleryComponent
    }
}
