/*
 * Assembles the meals-and-payment filter screen's presenter and interactor from services that a
 * parent FiltersComponent already exposes. The constructor wraps the parent's filters, string
 * provider, search repository and schedulers in small forwarding providers, passes them to the
 * interactor and presenter factories, and caches both factories with DoubleCheck. presenter() is
 * the only entry point: its first call builds the interactor and then the presenter, and later
 * calls on the same component return that presenter.
 */
package com.calbelor.ui.screen.filters.mealspayment;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerMealsPaymentFilterComponent implements MealsPaymentFilterComponent {

	public Provider<Filters> filtersProvider;

	public Provider<StringProvider> stringProvider;

	public Provider<SearchRepository> searchRepositoryProvider;

	public Provider<MealsPaymentFilterInteractor> mealsPaymentFilterInteractorProvider;

	public Provider<RxSchedulers> rxSchedulersProvider;

	public Provider<MealsPaymentFilterPresenter> mealsPaymentFilterPresenterProvider;

	public DaggerMealsPaymentFilterComponent(FiltersComponent filtersComponent) {
		initialize(filtersComponent);
	}

	/**
	 * Assignment order matters because each factory copies the provider references it is given
	 * when it is constructed. If the interactor provider were assigned after the presenter factory
	 * is created, the factory would hold null. The unchecked warning comes from the raw Provider
	 * cast below.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final FiltersComponent filtersComponent) {
		this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
		this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent);
		this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
		// DoubleCheck keeps the first interactor the factory returns, so the cached presenter is
		// built with that one instance. Each component instance has its own cache.
		this.mealsPaymentFilterInteractorProvider = DoubleCheck.provider(
				new MealsPaymentFilterInteractor_Factory(filtersProvider, stringProvider, searchRepositoryProvider));
		this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
		// The raw cast lets the provider of the concrete interactor be passed where the factory
		// expects a Provider of MealsPaymentFilterContract.Interactor, since Provider types with
		// different type arguments do not convert to one another.
		this.mealsPaymentFilterPresenterProvider = DoubleCheck.provider(
				new MealsPaymentFilterPresenter_Factory((Provider) mealsPaymentFilterInteractorProvider, rxSchedulersProvider));
	}

	/**
	 * Each forwarding provider asks the parent component again on every get() and caches nothing.
	 * A null from the parent throws NullPointerException with this message instead of reaching a
	 * factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_filters
			implements Provider<Filters> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Filters get() {
			return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
		}
	}


	@Override

	public MealsPaymentFilterPresenter presenter() {

	
	// The presenter is created lazily on the first call, pulling in the interactor, and the cached
	// instance is returned on every call after that.
	return mealsPaymentFilterPresenterProvider.get();

	}

	public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider
			implements Provider<StringProvider> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public StringProvider get() {
			return Objects.requireNonNull(filtersComponent.stringProvider(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository
			implements Provider<SearchRepository> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(
				FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public SearchRepository get() {
			return Objects.requireNonNull(filtersComponent.searchRepository(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers
			implements Provider<RxSchedulers> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public RxSchedulers get() {
			return Objects.requireNonNull(filtersComponent.rxSchedulers(),
					"Cannot return null from a non-@Nullable component method");
		}
	}
}
