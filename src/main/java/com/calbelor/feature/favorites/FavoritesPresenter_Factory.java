/*
 * Builds a FavoritesPresenter for Dagger. It holds one Provider per constructor argument, and on
 * each get call it asks every provider for a value and passes the values on in the order
 * component, router, repository, schedulers.
 */
package com.calbelor.feature.favorites;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<FavoritesFeatureComponent> componentProvider;
    public final Provider<FavoritesRepository> repositoryProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;

    /**
     * The parameters come in the presenter's argument order, which differs from the order in which
     * the fields are declared, so each one is assigned by name.
     */
    public FavoritesPresenter_Factory(Provider<FavoritesFeatureComponent> componentProvider2, Provider<AppRouter> appRouterProvider2, Provider<FavoritesRepository> repositoryProvider2, Provider<RxSchedulers> rxSchedulersProvider2) {
        this.componentProvider = componentProvider2;
        this.appRouterProvider = appRouterProvider2;
        this.repositoryProvider = repositoryProvider2;
        this.rxSchedulersProvider = rxSchedulersProvider2;
    }

    /**
     * Every call creates a new presenter. Whether its dependencies are shared between presenters
     * depends on what each Provider returns.
     */
    public FavoritesPresenter get() {
        return new FavoritesPresenter(this.componentProvider.get(), this.appRouterProvider.get(), this.repositoryProvider.get(), this.rxSchedulersProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static FavoritesPresenter_Factory create(Provider<FavoritesFeatureComponent> componentProvider2, Provider<AppRouter> appRouterProvider2, Provider<FavoritesRepository> repositoryProvider2, Provider<RxSchedulers> rxSchedulersProvider2) {
        return new FavoritesPresenter_Factory(componentProvider2, appRouterProvider2, repositoryProvider2, rxSchedulersProvider2);
    }
}
