/*
 * Builds ReviewsInteractor instances through Dagger's Factory interface, holding a provider for
 * the ratings repository and one for the reviews repository and drawing from both on every get
 * call.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews;

import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsInteractor_Factory implements Factory<ReviewsInteractor> {
  public final Provider<HotelRatingsRepository> ratingsRepoProvider;

  public final Provider<HotelReviewsRepository> reviewsRepoProvider;

  public ReviewsInteractor_Factory(
      Provider<HotelRatingsRepository> ratingsRepoProvider,
      Provider<HotelReviewsRepository> reviewsRepoProvider) {
    this.ratingsRepoProvider = ratingsRepoProvider;
    this.reviewsRepoProvider = reviewsRepoProvider;
  }

  @Override
  public ReviewsInteractor get() {
    // Both providers are queried anew on each call, so whether repositories are shared depends on
    // how those providers are scoped.
    return new ReviewsInteractor(ratingsRepoProvider.get(), reviewsRepoProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static ReviewsInteractor_Factory create(Provider<HotelRatingsRepository> ratingsRepoProvider,
      Provider<HotelReviewsRepository> reviewsRepoProvider) {
    return new ReviewsInteractor_Factory(ratingsRepoProvider, reviewsRepoProvider);
  }
}
