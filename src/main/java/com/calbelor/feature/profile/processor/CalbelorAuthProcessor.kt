/*
 * Implements AuthProcessor by keeping the auth token and authorized state in ProfilePreferences.
 * processLogin stores the token, then combines fetching the account profile with syncing initial
 * account settings. processLogout removes both stored values.
 */
package com.calbelor.feature.profile.processor

import com.calbelor.api.account.AccountApi
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.profile.model.AccountInfo
import com.calbelor.core.profile.model.AuthState
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import javax.inject.Inject

class CalbelorAuthProcessor @Inject constructor(
    private val accountApi: AccountApi,
    private val accountDataSynchronizer: AccountDataSynchronizer,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
) : AuthProcessor {

    override fun processLogin(
        networkCode: String,
        jwt: String,
    ): Completable {
        // The JWT is written at call time, before either merged Completable is subscribed, so it
        // is stored even if the result is never subscribed.
        profilePreferences.authJwt.set(jwt)
        // The merge completes once both sources complete and fails on the first error from either.
        return Completable.merge(listOf(
            syncProfile(networkCode),
            accountDataSynchronizer.synchronizeInitialAccountSettings()
        ))
    }

    fun syncProfile(networkCode: String): Completable {
        return accountApi.accountInfo()
            .flatMapCompletable { info ->
                Completable.fromCallable {
                    // Runs only after accountInfo succeeds, so an API error leaves authState
                    // unchanged.
                    initAuthStatePreference(info, networkCode)
                }
            }
            .subscribeOn(rxSchedulers.io())
    }

    fun initAuthStatePreference(
        accountInfo: AccountInfo,
        networkCode: String,
    ) {
        profilePreferences.authState.set(AuthState.Authorized(
            accountInfo,
            networkCode
        ))
    }

    override fun processLogout(networkCode: String): Completable {
        // Removal happens on each subscription, not at call time. It runs on the subscriber's
        // thread since no scheduler is set.
        return Completable.create { emitter ->
            profilePreferences.authJwt.remove()
            profilePreferences.authState.remove()
            emitter.onComplete()
        }
    }
}
