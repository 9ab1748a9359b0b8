/*
 * Dagger Provider for StringProvider: every get() resolves Resources through resourcesProvider and
 * returns a new ResourcesStringProvider over them, keeping no instance between calls.
 */
package com.calbelor.utils.di

import android.content.res.Resources
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ResourcesStringProvider
import javax.inject.Provider

public class CoreUtilsModule_ProvideStringProviderFactory(
  public val module: CoreUtilsModule,
  public val resourcesProvider: Provider<Resources>
) : Provider<StringProvider> {
  override fun get(): StringProvider {
    val resources = resourcesProvider.get()
    return ResourcesStringProvider(resources)
  }
}
