/*
 * Dagger Provider for ColorProvider: each get() pulls Resources from resourcesProvider and wraps
 * them in a new ResourcesColorProvider, so nothing is cached at this level.
 */
package com.calbelor.utils.di

import android.content.res.Resources
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.ResourcesColorProvider
import javax.inject.Provider

public class CoreUtilsModule_ProvideColorProviderFactory(
  public val module: CoreUtilsModule,
  public val resourcesProvider: Provider<Resources>
) : Provider<ColorProvider> {
  override fun get(): ColorProvider {
    val resources = resourcesProvider.get()
    return ResourcesColorProvider(resources)
  }
}
