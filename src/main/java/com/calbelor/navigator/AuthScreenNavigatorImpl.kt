package com.calbelor.navigator

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.dependencies.authFeatureDependencies
import com.calbelor.feature.auth.login.LoginFragment
import com.calbelor.feature.auth.logout.LogoutFragment

import io.reactivex.Completable

class AuthScreenNavigatorImpl : AuthScreenNavigator {

    /**
     * Completes when the headless LogoutFragment has signed out of the network; without an
     * activity there is nothing to sign out of, so it completes at once.
     */
    override fun requestLogout(networkCode: String): Completable = Completable.create { emitter ->
        val dependencies = authFeatureDependencies()
        val activity = dependencies.appRouter().activity
        if (activity == null) {
            emitter.onComplete()
        } else {
            activity.supportFragmentManager.beginTransaction()
                .add(LogoutFragment.create(dependencies, networkCode, emitter), LogoutFragment::class.java.name)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Opens the login screen; the processor receives the account once a network signs in.
     */
    override fun openLoginScreen(processor: AuthProcessor) {
        val dependencies = authFeatureDependencies(processor)
        dependencies.appRouter().openScreen(LoginFragment.create(dependencies))
    }
}
