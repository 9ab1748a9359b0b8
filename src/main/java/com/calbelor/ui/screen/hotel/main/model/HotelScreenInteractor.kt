/*
 * Builds one HotelScreenModel from many per-segment models, picking which segments to merge from
 * the phase that hotelScreenPhaseInteractor emits. Each phase change swaps in a new combineLatest
 * over that phase's relays. Each combined result is pushed into hotelScreenModel, which replays
 * the latest value to anyone who subscribes later. The subscription is made in init and kept until
 * destroy through the delegated CompositeDisposableComponent. A favorite toggle is exposed as a
 * Completable, and a retry path rebuilds the review and rating streams and restarts the reviews
 * segment.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.main.modelcombiner.BasicModelCombiner
import com.calbelor.ui.screen.hotel.main.modelcombiner.ErrorModelCombiner
import com.calbelor.ui.screen.hotel.main.modelcombiner.FullModelCombiner
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

/**
 * The init block subscribes as soon as the object is built, so the phase interactor and every
 * segment relay must already exist when this constructor runs.
 */
class HotelScreenInteractor(
    val bestOfferInteractor: BestOfferInteractor,
    val favoriteInteractor: FavoriteInteractor,
    val hotelAmenitiesInteractor: HotelAmenitiesInteractor,
    val hotelAppBarInteractor: HotelAppBarInteractor,
    val hotelBannerInteractor: HotelBannerInteractor,
    val hotelCardInteractor: HotelCardInteractor,
    val hotelOffersRepository: HotelOffersRepository,
    val hotelInfoInteractor: HotelInfoInteractor,
    val hotelInfoRepository: HotelInfoRepository,
    val hotelLocationInteractor: HotelLocationInteractor,
    val hotelRatingsRepository: HotelRatingsRepository,
    val hotelReviewsRepository: HotelReviewsRepository,
    val hotelScreenPhaseInteractor: HotelScreenPhaseInteractor,
    val ratingsSegmentInteractor: RatingsInteractor,
    val reviewsInteractor: ReviewsInteractor,
    val roomAmenitiesInteractor: RoomAmenitiesInteractor,
    val suggestionsInteractor: SuggestionsInteractor
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Created empty, so subscribers get nothing until every relay of the current phase has
     * produced a value and the first combination arrives. A relay cannot carry an error, so
     * failures stop at the Timber callback below.
     */
    val hotelScreenModel: BehaviorRelay<HotelScreenModel> = BehaviorRelay.create()

    init {
        // Combine the segment models that belong to the current screen phase
        hotelScreenPhaseInteractor.phaseModel
            .switchMap {
                // switchMap disposes the previous combineLatest on each new phase. The basic and
                // error phases watch the same five relays and differ only in the combiner; the
                // full phase watches twelve. combineLatest waits until each source has emitted
                // once, so one segment relay that never emits holds back the whole screen for that
                // phase.
                when (it) {
                    is PhaseModel.BasicContent -> Observable.combineLatest(setOfBasicModels(), BasicModelCombiner())
                    is PhaseModel.ErrorContent -> Observable.combineLatest(setOfBasicModels(), ErrorModelCombiner())
                    is PhaseModel.FullContent -> Observable.combineLatest(
                        setOf(
                            bestOfferInteractor.bestOfferModel,
                            hotelLocationInteractor.hotelLocationModel,
                            ratingsSegmentInteractor.ratingsModel,
                            reviewsInteractor.reviewsModel,
                            hotelInfoInteractor.hotelInfoModel,
                            hotelAmenitiesInteractor.amenitiesModel,
                            roomAmenitiesInteractor.amenitiesModel,
                            suggestionsInteractor.suggestionsModel,
                            hotelCardInteractor.hotelCardModel,
                            hotelAppBarInteractor.hotelAppBarModel,
                            favoriteInteractor.hotelFavoriteModel,
                            hotelBannerInteractor.hotelBannerModel
                        ),
                        FullModelCombiner()
                    )
                }
            }
            .subscribe({ hotelScreenModel.accept(it as HotelScreenModel) }, Timber::e)
            .keepUntilDestroy()
    }

    /**
     * setOf keeps insertion order, and combineLatest hands the combiner its values in the set's
     * iteration order. Reordering these entries therefore changes which position each segment
     * value takes. A new set is built on every call.
     */
    fun setOfBasicModels(): Set<BehaviorRelay<out Any>> = setOf(
        bestOfferInteractor.bestOfferModel,
        hotelLocationInteractor.hotelLocationModel,
        hotelCardInteractor.hotelCardModel,
        favoriteInteractor.hotelFavoriteModel,
        hotelAppBarInteractor.hotelAppBarModel
    )

    /**
     * The toggle itself runs in FavoriteInteractor, which logs its own errors.
     */
    fun switchFavoriteState(): Completable =
        Completable.fromAction { favoriteInteractor.switchFavoriteState() }

    /**
     * The repository observables are replaced before the reviews interactor drops its old
     * subscriptions and observes again. Anything observeReviews reads from those fields therefore
     * sees the fresh streams rather than the previous ones.
     */
    fun retryReviewsSearch() {
        hotelReviewsRepository.hotelReviews = hotelReviewsRepository.initHotelReviewsObservable()
        hotelRatingsRepository.hotelRatings = hotelRatingsRepository.initHotelRatingsObservable()
        // Clearing first keeps the earlier subscriptions from running alongside the ones
        // observeReviews creates.
        reviewsInteractor.resetCompositeDisposable()
        reviewsInteractor.observeReviews()
    }
}
