package com.calbelor.ui.screen.hotel.gallery

interface GalleryComponent {

    /**
     * Holds the GalleryInitialData the gallery is opened with.
     */
    class GalleryDataModule(val initialData: GalleryInitialData)

    interface Builder
}
