/*
 * Maps each row model of the booking confirmation list to the view that draws it, through six
 * delegates built on BaseAdapterDelegate. Each delegate matches an item by its runtime class in
 * isForViewType and builds its view in createView through that view's create factory. The hotel
 * info, offer and price details delegates take a PublishRelay of BookingConfirmView.Action and
 * hand it to their views, so input from those rows is pushed into the relay. When callers pass one
 * relay to all three, those rows share a single action stream. The remaining three delegates pass
 * only the parent, so their rows do not get the relay.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.view.ViewGroup
import com.calbelor.ui.screen.common.BaseAdapterDelegate
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.DatesViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.ExcludedTaxesViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.FreeCancelViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.HotelInfoViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.OfferViewModel
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.PriceDetailsViewModel
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmDatesView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmExcludedTaxesView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmFreeCancelView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmHotelInfoView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmOfferView
import com.calbelor.ui.screen.hotel.confirmation.view.BookingConfirmPriceDetailsView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Only groups the delegate classes under one name; the object holds no state of its own.
 */
internal object BookingConfirmAdapterDelegates {

	/**
	 * The delegate never reads viewActions itself; it only forwards the relay to each view it
	 * creates.
	 */
	class HotelInfoDelegate(
		private val viewActions: PublishRelay<BookingConfirmView.Action>
	) : BaseAdapterDelegate<HotelInfoViewModel, BookingConfirmHotelInfoView>() {

		/**
		 * Matching is by type alone, so any HotelInfoViewModel is accepted whatever it holds.
		 */
		override fun isForViewType(item: Any) =
			item is HotelInfoViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmHotelInfoView.create(parent, viewActions)
	}

	class OfferDelegate(
		private val viewActions: PublishRelay<BookingConfirmView.Action>
	) : BaseAdapterDelegate<OfferViewModel, BookingConfirmOfferView>() {

		override fun isForViewType(item: Any) =
			item is OfferViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmOfferView.create(parent, viewActions)
	}

	class PriceDetailsDelegate(
		private val viewActions: PublishRelay<BookingConfirmView.Action>
	) : BaseAdapterDelegate<PriceDetailsViewModel, BookingConfirmPriceDetailsView>() {

		override fun isForViewType(item: Any) =
			item is PriceDetailsViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmPriceDetailsView.create(parent, viewActions)
	}

	/**
	 * Takes no relay, so views built here get no channel for actions.
	 */
	class ExcludedTaxesDelegate :
		BaseAdapterDelegate<ExcludedTaxesViewModel, BookingConfirmExcludedTaxesView>() {

		override fun isForViewType(item: Any) =
			item is ExcludedTaxesViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmExcludedTaxesView.create(parent)
	}

	class DatesDelegate :
		BaseAdapterDelegate<DatesViewModel, BookingConfirmDatesView>() {

		override fun isForViewType(item: Any) =
			item is DatesViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmDatesView.create(parent)
	}

	class FreeCancelDelegate :
		BaseAdapterDelegate<FreeCancelViewModel, BookingConfirmFreeCancelView>() {

		override fun isForViewType(item: Any) =
			item is FreeCancelViewModel

		override fun createView(parent: ViewGroup) =
			BookingConfirmFreeCancelView.create(parent)
	}
}
