/*
 * Events from the hotel photo view. Each case has value equality on its single field, so repeated
 * events with the same position or id compare equal.
 */
package com.calbelor.ui.view.image

sealed class HotelPhotoViewAction {

    /**
     * Loading is reported by position in the list, while viewing and clicking are reported by
     * photo id.
     */
    class PhotoLoaded(val position: Int) : HotelPhotoViewAction() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PhotoLoaded && position == other.position
        }

        override fun hashCode(): Int = position.hashCode()

        override fun toString(): String = "PhotoLoaded(position=$position)"
    }

    class PhotoViewed(val id: Long) : HotelPhotoViewAction() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PhotoViewed && id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "PhotoViewed(id=$id)"
    }

    class PhotoClicked(val id: Long) : HotelPhotoViewAction() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PhotoClicked && id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "PhotoClicked(id=$id)"
    }
}
