package com.calbelor.ui.view.hotel.stub

/**
 * A loading row of the results list; it carries no data, so one instance stands for every row.
 */
object HotelListPlaceholderItemViewModel
