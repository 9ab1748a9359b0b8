/*
 * Wires the favorites screen from the parent CalbelorComponent given to the Builder. initialize()
 * wraps three parent accessors (router, favorites repository, schedulers) in small providers and
 * feeds them to FavoritesPresenter_Factory. The presenter provider is wrapped in DoubleCheck, so
 * the first presenter() call builds the presenter and later calls on the same component return
 * that instance. The small providers only store the parent; its accessors run, with a null check,
 * only when their get() is called.
 */
package com.calbelor.ui.screen.favorite;

import com.calbelor.db.repo.FavoritesRepository;
import com.calbelor.dependencies.CalbelorComponent;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoritesComponent implements FavoritesComponent {
  private Provider<FavoritesPresenter> favoritesPresenterProvider;

  private AppRouterProvider appRouterProvider;

  private FavoritesRepositoryProvider favoritesRepositoryProvider;

  private RxSchedulersProvider rxSchedulersProvider;

  private DaggerFavoritesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three providers must exist before the presenter factory is created from them, or the
   * factory would capture nulls.
   */
  private void initialize(final Builder builder) {
    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);
    this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(builder.calbelorComponent);
    this.rxSchedulersProvider = new RxSchedulersProvider(builder.calbelorComponent);
    // DoubleCheck memoizes the presenter; without it every presenter() call would build a new
    // presenter.
    this.favoritesPresenterProvider =
        DoubleCheck.provider(
            FavoritesPresenter_Factory.create(
                appRouterProvider, favoritesRepositoryProvider, rxSchedulersProvider));
  }

  @Override
  public FavoritesPresenter presenter() {
    return favoritesPresenterProvider.get();
  }

  /**
   * Reads the router from the parent on each get() and throws NullPointerException when it is
   * null. The two classes below follow the same pattern for their own accessors.
   */
  private static class AppRouterProvider implements Provider<AppRouter> {
    private final CalbelorComponent calbelorComponent;

    AppRouterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppRouter get() {
      return Preconditions.checkNotNull(
          calbelorComponent.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
    private final CalbelorComponent calbelorComponent;

    FavoritesRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public FavoritesRepository get() {
      return Preconditions.checkNotNull(
          calbelorComponent.favoritesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final CalbelorComponent calbelorComponent;

    RxSchedulersProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          calbelorComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private CalbelorComponent calbelorComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when calbelorComponent() was never called; the setter already
     * rejects a null argument.
     */
    public FavoritesComponent build() {
      if (calbelorComponent == null) {
        throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }
}
