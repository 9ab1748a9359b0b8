/*
 * Dagger Provider for DistanceFormatter: each get() reads Resources from resourcesProvider and
 * constructs a new DistanceFormatter, keeping no instance between calls.
 */
package com.calbelor.utils.di

import android.content.res.Resources
import com.calbelor.utils.DistanceFormatter
import javax.inject.Provider

public class CoreUtilsModule_ProvideDistanceFormatterFactory(
  public val module: CoreUtilsModule,
  public val resourcesProvider: Provider<Resources>
) : Provider<DistanceFormatter> {
  override fun get(): DistanceFormatter {
    val resources = resourcesProvider.get()
    return DistanceFormatter(resources)
  }
}
