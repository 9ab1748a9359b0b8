/*
 * Provides the PoiScores presenter, and is built through its nested Builder.
 */
package com.calbelor.ui.screen.hotel.map.poi

interface PoiScoresComponent {

    fun presenter(): PoiScoresPresenter

    interface Builder {
        fun build(): PoiScoresComponent
    }
}
