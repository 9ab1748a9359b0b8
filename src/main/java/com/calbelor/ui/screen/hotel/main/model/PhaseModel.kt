/*
 * Names the three phases of the hotel screen, carrying no data.
 */
package com.calbelor.ui.screen.hotel.main.model

sealed class PhaseModel {
    object BasicContent : PhaseModel()
    object FullContent : PhaseModel()
    object ErrorContent : PhaseModel()
}
