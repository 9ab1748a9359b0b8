/*
 * Holds photo ids and the start position for an image list, with value equality over both fields.
 */
package com.calbelor.ui.view.image

class ImageListData(
    val photoIds: List<Long>,
    val initialPosition: Int
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageListData
            && photoIds == other.photoIds
            && initialPosition == other.initialPosition
    }

    override fun hashCode(): Int {
        var result = photoIds.hashCode()
        // This follows the usual 31-multiplier hash, so equal instances hash equally.
        result = 31 * result + initialPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageListData(photoIds=$photoIds, initialPosition=$initialPosition)"
    }

}
