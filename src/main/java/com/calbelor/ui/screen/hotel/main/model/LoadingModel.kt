package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.Model

/**
 * Stateless singleton: the row shown while the screen's data loads.
 */
object LoadingModel : Model()
