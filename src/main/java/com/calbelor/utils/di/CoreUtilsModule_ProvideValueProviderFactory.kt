/*
 * Dagger Provider for ValueProvider that asks resourcesProvider for Resources on each get() and
 * wraps them in a newly built ResourcesValueProvider.
 */
package com.calbelor.utils.di

import android.content.res.Resources
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.resources.ResourcesValueProvider
import javax.inject.Provider

public class CoreUtilsModule_ProvideValueProviderFactory(
  public val module: CoreUtilsModule,
  public val resourcesProvider: Provider<Resources>
) : Provider<ValueProvider> {
  override fun get(): ValueProvider {
    val resources = resourcesProvider.get()
    return ResourcesValueProvider(resources)
  }
}
