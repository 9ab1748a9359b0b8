package com.calbelor.ui.screen.hotel.offers.view.upsale

/**
 * Holds the upsale rows; UpsaleView renders one check box per item, in order.
 */
data class UpsaleViewModel(val items: List<UpsaleModel>)
