package com.calbelor.ui.screen.hotel.offers.view.upsale

/**
 * Data-class equality compares the items list, so equal lists count as the same state.
 */
internal data class UpsaleViewModel(val items: List<UpsaleModel>)
