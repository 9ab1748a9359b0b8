/*
 * Groups the adapter delegates that turn each hotel-screen segment model into its view. Each
 * delegate claims a list item by checking its runtime model type in isForViewType and builds the
 * matching view in createView. Delegates for interactive segments hold the screen's shared
 * PublishRelay and hand it to their views, so events from all those segments reach the screen
 * through one stream. The best-offer delegate also pushes its own appear and disappear events into
 * that relay as its view is attached to and detached from the window.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesView
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.error.ErrorView
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerView
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoView
import com.calbelor.ui.screen.hotel.main.segment.loading.LoadingView
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationView
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsView
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsView
import com.jakewharton.rxrelay2.PublishRelay

object HotelModelAdapterDelegates {

    /**
     * Besides building its view, this delegate reports the view's window attach and detach to the
     * same relay its view uses, so one subscriber sees both kinds of event.
     */
    class BestOfferDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<BestOfferModel, BestOfferView>() {

        override fun isForViewType(item: Any): Boolean = item is BestOfferModel

        override fun createView(parent: ViewGroup): BestOfferView {
            // The view gets the relay itself, so whatever it emits goes straight to the screen and
            // not through this delegate.
            return BestOfferView.create(parent, screenActions)
        }

        /**
         * The screen hides its floating main-action button while the best offer block is shown.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // The holder is not inspected, so each attach of a best-offer view emits the event
            // again, for example after the view scrolls back into the window.
            screenActions.accept(Actions.OnBestOfferAppear)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            // Pairs with the appear event, letting a listener undo what it did once the block
            // leaves the window or is recycled.
            screenActions.accept(Actions.OnBestOfferDisappear)
        }

        /**
         * Singleton objects, so a subscriber to the untyped relay can match them with is checks in
         * a when.
         */
        sealed class Actions {
            object OnBestOfferAppear : Actions()
            object OnBestOfferDisappear : Actions()
        }
    }

    /**
     * The error view gets the relay, so any action it offers is handled by the screen, not by the
     * adapter.
     */
    class ErrorDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<ErrorModel, ErrorView>() {

        override fun isForViewType(item: Any): Boolean = item is ErrorModel

        override fun createView(parent: ViewGroup): ErrorView {
            return ErrorView.create(parent, screenActions)
        }
    }

    /**
     * Shares AmenitiesView with RoomAmenitiesDelegate; only the accepted model type differs, which
     * keeps hotel and room amenities apart as separate item types.
     */
    class HotelAmenitiesDelegate : BaseAdapterDelegate<HotelAmenitiesModel, AmenitiesView>() {

        override fun isForViewType(item: Any): Boolean = item is HotelAmenitiesModel

        override fun createView(parent: ViewGroup): AmenitiesView = AmenitiesView.create(parent)
    }

    class HotelBannerDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<HotelBannerModel, HotelBannerView>() {

        override fun isForViewType(item: Any) = item is HotelBannerModel

        /**
         * The return type is inferred from the factory, which must produce a HotelBannerView to
         * satisfy the generic bound.
         */
        override fun createView(parent: ViewGroup) = HotelBannerView.create(parent, screenActions)
    }

    /**
     * Takes no relay, so the info view it builds cannot send actions to the screen through this
     * path.
     */
    class HotelInfoDelegate : BaseAdapterDelegate<HotelInfoModel, HotelInfoView>() {

        override fun isForViewType(item: Any): Boolean = item is HotelInfoModel

        override fun createView(parent: ViewGroup): HotelInfoView = HotelInfoView.create(parent)
    }

    class HotelLocationDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<HotelLocationModel, HotelLocationView>() {

        override fun isForViewType(item: Any): Boolean = item is HotelLocationModel

        override fun createView(parent: ViewGroup): HotelLocationView {
            return HotelLocationView.create(parent, screenActions)
        }
    }

    class HotelRatingsDelegate : BaseAdapterDelegate<RatingsModel, RatingsView>() {

        override fun isForViewType(item: Any) = item is RatingsModel

        override fun createView(parent: ViewGroup) = RatingsView.create(parent)
    }

    /**
     * Matches LoadingModel only, so a loading row and an error row come from different delegates
     * even when both are in the list.
     */
    class LoadingDelegate : BaseAdapterDelegate<LoadingModel, LoadingView>() {

        override fun isForViewType(item: Any): Boolean = item is LoadingModel

        override fun createView(parent: ViewGroup): LoadingView {
            return LoadingView.create(parent)
        }
    }

    class ReviewsDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<ReviewsModel, ReviewsView>() {

        override fun isForViewType(item: Any): Boolean = item is ReviewsModel

        override fun createView(parent: ViewGroup): ReviewsView {
            return ReviewsView.create(parent, screenActions)
        }
    }

    /**
     * Same view as the hotel amenities delegate; the list can hold both models at once and each
     * reaches its own delegate.
     */
    class RoomAmenitiesDelegate : BaseAdapterDelegate<RoomAmenitiesModel, AmenitiesView>() {

        override fun isForViewType(item: Any): Boolean = item is RoomAmenitiesModel

        override fun createView(parent: ViewGroup): AmenitiesView = AmenitiesView.create(parent)
    }

    /**
     * Like the other relay-holding delegates, suggestion views forward their events through the
     * screen's shared relay.
     */
    class SuggestionsDelegate(val screenActions: PublishRelay<Any>) :
        BaseAdapterDelegate<SuggestionsModel, SuggestionsView>() {

        override fun isForViewType(item: Any): Boolean = item is SuggestionsModel

        override fun createView(parent: ViewGroup): SuggestionsView {
            return SuggestionsView.create(parent, screenActions)
        }
    }
}
