package com.calbelor.ui.screen.hotel.map.poi

/**
 * The footer under a score's POIs; segmentId names the score it expands or collapses.
 */
class ShowMoreListItem(
    val segmentId: String,
    val text: String
)
