/*
 * Wires the rating filter card by holding a module plus an outside dependencies object, and
 * cardPresenter() assembles a presenter by chaining the module's provide methods through the
 * static factory methods. Filters come from the filters repository; the interactor takes the
 * search repository, the filters repository and those filters; the presenter takes that interactor
 * with filters analytics and schedulers. Nothing is cached, so each cardPresenter() call runs the
 * whole chain again and queries the dependencies anew.
 */
package com.calbelor.ui.screen.search.list.card.rating;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.rating.RatingFilterContract;
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerRatingFilterCardComponent implements RatingFilterCardComponent {
  public final RatingFilterCardDependencies ratingFilterCardDependencies;

  public final RatingFilterCardModule ratingFilterCardModule;

  private DaggerRatingFilterCardComponent(RatingFilterCardModule ratingFilterCardModuleParam, RatingFilterCardDependencies ratingFilterCardDependenciesParam) {
    this.ratingFilterCardDependencies = ratingFilterCardDependenciesParam;
    this.ratingFilterCardModule = ratingFilterCardModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public final Filters getFilters() {
    // Dependency results are null-checked here too, so a null repository fails at this call rather
    // than inside the module.
    return RatingFilterCardModule_ProvideFiltersFactory.proxyProvideFilters(ratingFilterCardModule, Preconditions.checkNotNull(ratingFilterCardDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  public final RatingFilterCardContract.Interactor getInteractor() {
    // filtersRepository() is queried twice for each interactor: once passed directly and once
    // inside getFilters().
    return RatingFilterCardModule_ProvideRatingFilterInteractorFactory.proxyProvideRatingFilterInteractor(ratingFilterCardModule, Preconditions.checkNotNull(ratingFilterCardDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ratingFilterCardDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"), getFilters());
  }

  @Override
  public RatingFilterPresenter<? super RatingFilterContract.View> cardPresenter() {
    return RatingFilterCardModule_ProvideRatingFilterPresenterFactory.proxyProvideRatingFilterPresenter(ratingFilterCardModule, getInteractor(), Preconditions.checkNotNull(ratingFilterCardDependencies.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ratingFilterCardDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    public RatingFilterCardModule ratingFilterCardModule;

    public RatingFilterCardDependencies ratingFilterCardDependencies;

    private Builder() {
    }

    public Builder ratingFilterCardDependencies(RatingFilterCardDependencies ratingFilterCardDependencies) {
      this.ratingFilterCardDependencies = Preconditions.checkNotNull(ratingFilterCardDependencies);
      return this;
    }

    public RatingFilterCardComponent build() {
      // No builder method sets the module, so unless the public field was assigned directly, a
      // default RatingFilterCardModule is created here.
      if (ratingFilterCardModule == null) {
        this.ratingFilterCardModule = new RatingFilterCardModule();
      }
      // The dependencies are mandatory: build() throws IllegalStateException if
      // ratingFilterCardDependencies(...) was never called.
      Preconditions.checkBuilderRequirement(ratingFilterCardDependencies, RatingFilterCardDependencies.class);
      return new DaggerRatingFilterCardComponent(ratingFilterCardModule, ratingFilterCardDependencies);
    }
  }
}
