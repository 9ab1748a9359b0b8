/*
 * Builds the hotel screen interactor from seventeen providers: per-segment interactors for the app
 * bar, card, banner, best offer, favourites, amenities, location, ratings, reviews, suggestions
 * and hotel info, a phase interactor, and four repositories for info, offers, ratings and reviews.
 * create forwards the providers unchanged to the constructor, which only stores them; get then
 * resolves each in a fixed order and passes the results positionally to HotelScreenInteractor.
 * Nothing is resolved until get, and each get constructs a new interactor. The raw Provider type
 * makes get return Object, so the caller casts the result.
 */
package com.calbelor.ui.screen.hotel.main.model;

import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;

import javax.inject.Provider;

public final class HotelScreenInteractor_Factory implements Provider {
    /**
     * Field declaration order matches the constructor's parameter order, so the three argument
     * lists in this class can be compared line by line.
     */
    public final Provider<BestOfferInteractor> bestOfferInteractorProvider;
    public final Provider<FavoriteInteractor> favoriteInteractorProvider;
    public final Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider;
    public final Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider;
    public final Provider<HotelBannerInteractor> hotelBannerInteractorProvider;
    public final Provider<HotelCardInteractor> hotelCardInteractorProvider;
    /**
     * The offers repository sits between the card and hotel info interactors in every parameter
     * list; a new dependency must be inserted at the same position in all three lists and in
     * HotelScreenInteractor's constructor.
     */
    public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
    public final Provider<HotelInfoInteractor> hotelInfoInteractorProvider;
    /**
     * The info repository is the ninth argument; HotelScreenPhaseInteractor_Factory also takes a
     * Provider<HotelInfoRepository>, and whether both receive one instance depends on how the
     * providers are supplied.
     */
    public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
    public final Provider<HotelLocationInteractor> hotelLocationInteractorProvider;
    public final Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider;
    public final Provider<HotelReviewsRepository> hotelReviewsRepositoryProvider;
    public final Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider;
    /**
     * The field name says ratingsSegment while the type is RatingsInteractor; it fills the
     * fourteenth constructor slot, right after the phase interactor.
     */
    public final Provider<RatingsInteractor> ratingsSegmentInteractorProvider;
    public final Provider<ReviewsInteractor> reviewsInteractorProvider;
    public final Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider;
    public final Provider<SuggestionsInteractor> suggestionsInteractorProvider;

    /**
     * Only assigns the providers; no provider is called here, so building the factory cannot fail
     * because one of the dependencies is unavailable.
     */
    public HotelScreenInteractor_Factory(
            Provider<BestOfferInteractor> bestOfferInteractorProvider,
            Provider<FavoriteInteractor> favoriteInteractorProvider,
            Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider,
            Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider,
            Provider<HotelBannerInteractor> hotelBannerInteractorProvider,
            Provider<HotelCardInteractor> hotelCardInteractorProvider,
            Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
            Provider<HotelInfoInteractor> hotelInfoInteractorProvider,
            Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
            Provider<HotelLocationInteractor> hotelLocationInteractorProvider,
            Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider,
            Provider<HotelReviewsRepository> hotelReviewsRepositoryProvider,
            Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider,
            Provider<RatingsInteractor> ratingsSegmentInteractorProvider,
            Provider<ReviewsInteractor> reviewsInteractorProvider,
            Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider,
            Provider<SuggestionsInteractor> suggestionsInteractorProvider) {
        this.bestOfferInteractorProvider = bestOfferInteractorProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.hotelAmenitiesInteractorProvider = hotelAmenitiesInteractorProvider;
        this.hotelAppBarInteractorProvider = hotelAppBarInteractorProvider;
        this.hotelBannerInteractorProvider = hotelBannerInteractorProvider;
        this.hotelCardInteractorProvider = hotelCardInteractorProvider;
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.hotelInfoInteractorProvider = hotelInfoInteractorProvider;
        this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
        this.hotelLocationInteractorProvider = hotelLocationInteractorProvider;
        this.hotelRatingsRepositoryProvider = hotelRatingsRepositoryProvider;
        this.hotelReviewsRepositoryProvider = hotelReviewsRepositoryProvider;
        this.hotelScreenPhaseInteractorProvider = hotelScreenPhaseInteractorProvider;
        this.ratingsSegmentInteractorProvider = ratingsSegmentInteractorProvider;
        this.reviewsInteractorProvider = reviewsInteractorProvider;
        this.roomAmenitiesInteractorProvider = roomAmenitiesInteractorProvider;
        this.suggestionsInteractorProvider = suggestionsInteractorProvider;
    }

    /**
     * Forwards all seventeen providers in the same order to the constructor. The parameter types
     * are all different, so a misordered argument is reported as a type mismatch unless one type
     * is assignable to another.
     */
    public static HotelScreenInteractor_Factory create(Provider<BestOfferInteractor> bestOfferInteractorProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider, Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider, Provider<HotelBannerInteractor> hotelBannerInteractorProvider, Provider<HotelCardInteractor> hotelCardInteractorProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelInfoInteractor> hotelInfoInteractorProvider, Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HotelLocationInteractor> hotelLocationInteractorProvider, Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider, Provider<HotelReviewsRepository> hotelReviewsRepositoryProvider, Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider, Provider<RatingsInteractor> ratingsSegmentInteractorProvider, Provider<ReviewsInteractor> reviewsInteractorProvider, Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider, Provider<SuggestionsInteractor> suggestionsInteractorProvider) {
        return new HotelScreenInteractor_Factory(bestOfferInteractorProvider, favoriteInteractorProvider, hotelAmenitiesInteractorProvider, hotelAppBarInteractorProvider, hotelBannerInteractorProvider, hotelCardInteractorProvider, hotelOffersRepositoryProvider, hotelInfoInteractorProvider, hotelInfoRepositoryProvider, hotelLocationInteractorProvider, hotelRatingsRepositoryProvider, hotelReviewsRepositoryProvider, hotelScreenPhaseInteractorProvider, ratingsSegmentInteractorProvider, reviewsInteractorProvider, roomAmenitiesInteractorProvider, suggestionsInteractorProvider);
    }

    /**
     * Resolves the providers left to right, first bestOfferInteractorProvider and last
     * suggestionsInteractorProvider; if any get throws, the providers after it are not called and
     * no interactor is created. Each call returns a fresh HotelScreenInteractor, while reuse of
     * the dependencies themselves depends on the providers passed in.
     */
    public Object get() {
        // Example: the seventh argument is the HotelOffersRepository and the ninth the
        // HotelInfoRepository, with HotelInfoInteractor between them as the eighth.
        return new HotelScreenInteractor(this.bestOfferInteractorProvider.get(), this.favoriteInteractorProvider.get(), this.hotelAmenitiesInteractorProvider.get(), this.hotelAppBarInteractorProvider.get(), this.hotelBannerInteractorProvider.get(), this.hotelCardInteractorProvider.get(), this.hotelOffersRepositoryProvider.get(), this.hotelInfoInteractorProvider.get(), this.hotelInfoRepositoryProvider.get(), this.hotelLocationInteractorProvider.get(), this.hotelRatingsRepositoryProvider.get(), this.hotelReviewsRepositoryProvider.get(), this.hotelScreenPhaseInteractorProvider.get(), this.ratingsSegmentInteractorProvider.get(), this.reviewsInteractorProvider.get(), this.roomAmenitiesInteractorProvider.get(), this.suggestionsInteractorProvider.get());
    }
}
