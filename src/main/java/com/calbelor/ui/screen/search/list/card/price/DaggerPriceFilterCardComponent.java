/*
 * Builds the price-filter card's presenter, which is the price filter screen's
 * PriceFilterPresenter fed with this card's own interactor. There are no Provider fields and no
 * scoping. Each presenter() call first builds a new interactor through getInteractor() and then a
 * new presenter, both through PriceFilterCardModule's static proxy methods. Every object is read
 * from priceFilterCardDependencies at that moment and checked for null.
 */
package com.calbelor.ui.screen.search.list.card.price;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.price.PriceFilterContract;
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerPriceFilterCardComponent implements PriceFilterCardComponent {
    public final PriceFilterCardDependencies priceFilterCardDependencies;

    public final PriceFilterCardModule priceFilterCardModule;

    private DaggerPriceFilterCardComponent(PriceFilterCardModule priceFilterCardModuleParam, PriceFilterCardDependencies priceFilterCardDependenciesParam) {

        this.priceFilterCardDependencies = priceFilterCardDependenciesParam;
        this.priceFilterCardModule = priceFilterCardModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Queries the dependencies five times per call and throws NullPointerException with the shared
     * message if any of them returns null. The module proxy also rejects a null interactor.
     */
    public final PriceFilterCardContract.Interactor getInteractor() {
        return PriceFilterCardModule_ProvidePriceFilterInteractorFactory.proxyProvidePriceFilterInteractor(priceFilterCardModule, Preconditions.checkNotNull(priceFilterCardDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.currencySignFormatter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public PriceFilterPresenter<? super PriceFilterContract.View> presenter() {
        return PriceFilterCardModule_ProvidePriceFilterPresenterFactory.proxyProvidePriceFilterPresenter(priceFilterCardModule, getInteractor(), Preconditions.checkNotNull(priceFilterCardDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.searchPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterCardDependencies.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the dependencies have a setter method, so the module keeps its default unless the
     * public field is assigned directly.
     */
    public static final class Builder {
        public PriceFilterCardDependencies priceFilterCardDependencies;

        public PriceFilterCardModule priceFilterCardModule;

        private Builder() {
        }

        public Builder priceFilterCardDependencies(PriceFilterCardDependencies priceFilterCardDependencies) {
            this.priceFilterCardDependencies = Preconditions.checkNotNull(priceFilterCardDependencies);
            return this;
        }

        /**
         * Fills a missing module with a new PriceFilterCardModule. Throws IllegalStateException if
         * priceFilterCardDependencies was never set.
         */
        public PriceFilterCardComponent build() {
            if (priceFilterCardModule == null) {
                this.priceFilterCardModule = new PriceFilterCardModule();
            }

            Preconditions.checkBuilderRequirement(priceFilterCardDependencies, PriceFilterCardDependencies.class);
            return new DaggerPriceFilterCardComponent(priceFilterCardModule, priceFilterCardDependencies);
        }
    }
}
