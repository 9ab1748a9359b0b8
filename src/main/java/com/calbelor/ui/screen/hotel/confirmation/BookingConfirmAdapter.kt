/*
 * Feeds the booking confirmation list by handing each item to one of six delegates. The hotel
 * info, offer and price details delegates get the view-action relay, so taps inside those rows
 * reach the stream the fragment exposes.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay

internal class BookingConfirmAdapter(
    viewActions: PublishRelay<BookingConfirmView.Action>
) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.run {
            addDelegate(BookingConfirmAdapterDelegates.HotelInfoDelegate(viewActions))
            addDelegate(BookingConfirmAdapterDelegates.OfferDelegate(viewActions))
            addDelegate(BookingConfirmAdapterDelegates.PriceDetailsDelegate(viewActions))
            addDelegate(BookingConfirmAdapterDelegates.ExcludedTaxesDelegate())
            addDelegate(BookingConfirmAdapterDelegates.DatesDelegate())
            addDelegate(BookingConfirmAdapterDelegates.FreeCancelDelegate())
        }

        setHasStableIds(true)
    }

    /**
     * Ids are positions, so a row's id changes whenever an optional row before it is added or
     * dropped.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
