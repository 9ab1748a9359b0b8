/*
 * Provides the feedback email composer: the module's preset one if set, otherwise a default built
 * from the provided application and token.
 */
package com.calbelor.core.email.di

import android.app.Application
import com.calbelor.core.email.composer.FeedbackEmailComposerImpl
import javax.inject.Provider

class CoreFeedbackEmailModule_ProvideEmailComposerFactory(
  val module: CoreFeedbackEmailModule,
  val applicationProvider: Provider<Application>,
  val tokenProvider: Provider<String>
) : Provider<Any> {

  /**
   * Both providers are called even when the preset composer is returned.
   */
  override fun get(): Any {
    val application: Application = applicationProvider.get()
    val token: String = tokenProvider.get()
    // A composer passed to the module takes precedence over the default implementation
    return module.emailComposer ?: FeedbackEmailComposerImpl(application, token)
  }
}
