/*
 * Produces the rating filter presenter by giving the card interactor, the filters analytics
 * interactor and the schedulers to the module's provideRatingFilterPresenter method. get() draws
 * these from providers, and the static method makes the call and the null check, which lets the
 * rating card component pass in objects it built itself.
 */
package com.calbelor.ui.screen.search.list.card.rating;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.ui.screen.filters.rating.RatingFilterContract;
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingFilterCardModule_ProvideRatingFilterPresenterFactory implements Factory<RatingFilterPresenter<? super RatingFilterContract.View>> {
  public RatingFilterCardModule module;

  public Provider<RatingFilterCardContract.Interactor> interactorProvider;

  public Provider<FiltersAnalyticsInteractor> analyticsInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  @Override
  public RatingFilterPresenter<? super RatingFilterContract.View> get() {
    return proxyProvideRatingFilterPresenter(module, interactorProvider.get(), analyticsInteractorProvider.get(), rxSchedulersProvider.get());
  }

  public static RatingFilterPresenter<? super RatingFilterContract.View> proxyProvideRatingFilterPresenter(RatingFilterCardModule instance, RatingFilterCardContract.Interactor interactor, FiltersAnalyticsInteractor analyticsInteractor, RxSchedulers rxSchedulers) {
    // A null presenter from the module is turned into a NullPointerException with this message
    // rather than returned.
    return Preconditions.checkNotNull(instance.provideRatingFilterPresenter(interactor, analyticsInteractor, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
