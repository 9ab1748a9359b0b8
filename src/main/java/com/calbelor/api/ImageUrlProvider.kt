/*
 * Builds image URLs for cities, hotels and gate logos by placing ids and pixel sizes into fixed
 * path templates; no request is made here.
 */
package com.calbelor.api

object ImageUrlProvider {
    enum class FitType {
        CROP,
        LIMIT
    }

    fun cityImage(cityId: Int, width: Int, height: Int): String {
        return "https://photo.calbelor.com/static/cities/${width}x$height/$cityId.jpg"
    }

    /**
     * The fit type goes into the path in lower case, so image 5 at 200 by 100 with CROP gives
     * .../image_v2/crop/5/200/100.jpg.
     */
    fun hotelImage(imageId: Long, width: Int, height: Int, fitType: FitType = FitType.CROP): String =
        "https://photo.calbelor.com/image_v2/${fitType.name.toLowerCase()}/$imageId/$width/$height.jpg"

    /**
     * Gravity is lower-cased and joined to the gate id with two dashes, so gate 7 with WEST ends
     * in 7--west.png.
     */
    fun gateLogoImage(gateId: Int, width: Int, height: Int, gravity: Gravity): String =
        "https://pics.avs.io/hl_gates/$width/$height/$gateId--${gravity.name.toLowerCase()}.png"

    enum class Gravity {
        WEST,
        NORTH,
        EAST,
        SOUTH,
        CENTER
    }
}
