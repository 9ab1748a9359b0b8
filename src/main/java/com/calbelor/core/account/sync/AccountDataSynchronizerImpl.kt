/*
 * Keeps account settings in step between the server and local profile preferences in both
 * directions. startSync pulls the server settings once if the user is authorized. It then merges
 * the change streams of five preferences, each turned into an AccountSettings with a single field
 * set, and pushes every change while authorized. Server values are written locally through
 * updateProfilePreferences, which raises blockActualize so those writes are not sent back. A
 * failed push is logged and swallowed so the stream stays alive.
 */
package com.calbelor.core.account.sync

import android.annotation.SuppressLint
import com.calbelor.api.account.AccountApi
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.api.model.AccountSettings
import com.calbelor.api.model.DisplayPricesMode
import com.calbelor.api.model.UnitSystem
import com.calbelor.core.profile.model.AuthState
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.ixdelia.utils.rx.RxSchedulers
import io.denison.typedvalue.TypedValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import com.ixdelia.utils.distance.UnitSystem as IxdeliaUnitSystem

@Singleton
class AccountDataSynchronizerImpl @Inject constructor(
    private val accountApi: AccountApi,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers
) : AccountDataSynchronizer {

    // Suppresses pushing settings back to the server while server values are being applied locally
    private val blockActualize = AtomicBoolean(false)

    @SuppressLint("CheckResult")
    override fun startSync() {
        // The initial pull runs only when already authorized. Its subscription is not kept, and
        // errors are only logged.
        if (profilePreferences.authState.get() is AuthState.Authorized) {
            synchronizeInitialAccountSettings()
                .subscribeBy(onError = { Timber.e(it) })
        }
        Observable.merge(
            listOf(
                observeSetting(profilePreferences.currency) { AccountSettings(currency = it) },
                observeSetting(profilePreferences.showDormitoryRoomsAndSharedBathrooms) {
                    AccountSettings(dormitoryAndSharedBathroomsEnabled = it)
                },
                observeSetting(profilePreferences.enGatesAllowed) {
                    AccountSettings(englishOtaEnabled = it)
                },
                observeSetting(profilePreferences.totalPricePerNight) {
                    // true maps to PER_NIGHT, the inverse of the mapping in
                    // updateProfilePreferences, so a round trip keeps the value.
                    AccountSettings(
                        displayPricesMode = if (it) DisplayPricesMode.PER_NIGHT else DisplayPricesMode.PER_STAY
                    )
                },
                observeSetting(profilePreferences.unitSystem) {
                    AccountSettings(
                        unitSystem = if (it == IxdeliaUnitSystem.METRIC) UnitSystem.METRIC else {
                            UnitSystem.NON_METRIC
                        }
                    )
                }
            )
        )
            .filter { profilePreferences.authState.get() is AuthState.Authorized }
            .filter { !blockActualize.get() }
            .flatMapCompletable { settings ->
                accountApi.actualizeAccountSettings(settings)
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
            }
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(onError = { Timber.e(it) })
    }

    override fun synchronizeInitialAccountSettings(): Completable {
        return accountApi.accountSettings()
            .subscribeOn(rxSchedulers.io())
            .flatMapCompletable { accountSettings ->
                Completable.fromCallable {
                    updateProfilePreferences(accountSettings)
                }
            }
    }

    /**
     * Skips the first emission and collapses equal consecutive values. For example, A, A, B yields
     * A, B, which the mapper turns into two partial settings objects.
     */
    fun <T> observeSetting(
        setting: TypedValue<T>,
        mapper: (T) -> AccountSettings
    ): Observable<AccountSettings> = setting
        .asObservable()
        .skip(1)
        .distinctUntilChanged()
        .map { mapper(it) }

    /**
     * Only non-null fields overwrite local values; a null field leaves its preference as it was.
     */
    fun updateProfilePreferences(accountSettings: AccountSettings) {
        blockActualize.set(true)
        accountSettings.currency?.let {
            profilePreferences.currency.set(it)
        }
        accountSettings.dormitoryAndSharedBathroomsEnabled?.let {
            profilePreferences.showDormitoryRoomsAndSharedBathrooms.set(it)
        }
        accountSettings.englishOtaEnabled?.let {
            profilePreferences.enGatesAllowed.set(it)
        }
        accountSettings.displayPricesMode?.let {
            profilePreferences.totalPricePerNight.set(
                when (it) {
                    DisplayPricesMode.PER_NIGHT -> true
                    DisplayPricesMode.PER_STAY -> false
                }
            )
        }
        accountSettings.unitSystem?.let {
            profilePreferences.unitSystem.set(
                when (it) {
                    UnitSystem.METRIC -> IxdeliaUnitSystem.METRIC
                    UnitSystem.NON_METRIC -> IxdeliaUnitSystem.NON_METRIC
                }
            )
        }
        // Clearing the flag lets later user changes be pushed again.
        blockActualize.set(false)
    }
}
