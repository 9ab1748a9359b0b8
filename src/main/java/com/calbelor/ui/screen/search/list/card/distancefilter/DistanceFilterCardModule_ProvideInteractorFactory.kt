/*
 * Supplies DistanceFilterCardInteractor instances through the javax.inject Provider interface.
 * Each get pulls the four dependencies from their providers and builds a new interactor, so
 * nothing is cached here. create is a static shortcut to the constructor that Java callers can
 * reach.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import java.util.Objects
import javax.inject.Provider

class DistanceFilterCardModule_ProvideInteractorFactory(
  private val module: DistanceFilterCardModule,
  private val filtersRepositoryProvider: Provider<FiltersRepository>,
  private val distanceFormatterProvider: Provider<DistanceFormatter>,
  private val profilePreferencesProvider: Provider<ProfilePreferences>,
  private val stringProvider: Provider<StringProvider>
) : Provider<DistanceFilterCardContract.Interactor> {

  override fun get(): DistanceFilterCardContract.Interactor {
    val repository = filtersRepositoryProvider.get()
    val formatter = distanceFormatterProvider.get()
    val preferences = profilePreferencesProvider.get()
    val provider = stringProvider.get()
    // Throws NullPointerException when module is null. This check comes after the four providers
    // have been queried, so their get calls still run first.
    Objects.requireNonNull(module)
    return DistanceFilterCardInteractor(repository, formatter, preferences, provider)
  }

  companion object {
    @JvmStatic
    fun create(
      module: DistanceFilterCardModule,
      filtersRepositoryProvider: Provider<FiltersRepository>,
      distanceFormatterProvider: Provider<DistanceFormatter>,
      profilePreferencesProvider: Provider<ProfilePreferences>,
      stringProvider: Provider<StringProvider>
    ) = DistanceFilterCardModule_ProvideInteractorFactory(
      module, filtersRepositoryProvider, distanceFormatterProvider, profilePreferencesProvider, stringProvider
    )
  }
}
