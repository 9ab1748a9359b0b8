/*
 * Models the hotel screen's best-offer segment as a closed set of immutable variants, so an
 * exhaustive `when` must handle each one. The variants carry different data: a price and progress
 * only, then a proposal with photos and an offer model, then upsale data and button flags, or a
 * reason when no offer is available.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleViewModel

sealed class BestOfferModel : Model() {

    /**
     * Holds only a formatted price string, its currency sign and a night count, with no Proposal
     * attached.
     */
    data class BestOfferInitial(
        val nights: Int,
        val perNight: Boolean,
        val progress: Float,
        val priceGroup: Int,
        val price: String,
        val currencySign: String,
        val shouldShowActionButtons: Boolean,
        val useNewOffersButtonName: Boolean
    ) : BestOfferModel()

    /**
     * Adds the concrete Proposal and its OfferModel while still carrying progress.
     */
    data class BestOfferLive(
        val progress: Float,
        val priceGroup: Int,
        val currencySign: String,
        val hotelPhotoId: Long?,
        val roomPhotos: List<Long>,
        val hotelPropertyType: PropertyType.Simple,
        val offerModel: OfferModel,
        val offer: Proposal,
        val shouldShowButtons: Boolean,
        val useNewOffersButtonName: Boolean
    ) : BestOfferModel()

    /**
     * Drops progress and price group and adds upsale data, the search timestamp and separate flags
     * for each button.
     */
    data class BestOfferFinal(
        val hotelPhotoId: Long?,
        val roomPhotos: List<Long>,
        val hotelPropertyType: PropertyType.Simple,
        val offerModel: OfferModel,
        val upsaleModel: UpsaleViewModel,
        val showMoreOffersBtn: Boolean,
        val showBookBtn: Boolean,
        val showUpdatePricesBtn: Boolean,
        val searchTimestamp: Long,
        val isAllOffers: Boolean,
        val offer: Proposal,
        val shouldShowButtons: Boolean,
        val useNewOffersButtonName: Boolean
    ) : BestOfferModel()

    /**
     * Here currencySign is nullable, unlike in the other variants, so renderers must handle a
     * missing sign.
     */
    data class BestOfferNotAvailable(
        val priceGroup: Int,
        val currencySign: String?,
        val reason: Reason
    ) : BestOfferModel() {
        enum class Reason {
            SOLD_OUT,
            NOT_FOUND,
            NO_ACTIVE_SEARCH
        }
    }

    /**
     * Carries no data, so every error state is this single instance.
     */
    object Error : BestOfferModel()
}
