/*
 * Drives an account screen by turning the stored GDPR report state into a list of view models, and
 * re-renders whenever that preference changes. Network results for requesting, restarting and
 * polling the report are written back into the same preference, so it is the shared state that
 * links background work to the UI. User actions come from the view's action stream and can log
 * out, open a delete-account email, or download the report and share it. Every subscription is
 * made with subscribeUntilDetach.
 */
package com.calbelor.feature.profile.account

import android.app.Application
import android.content.Intent
import android.net.Uri

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsEvent

import com.calbelor.R
import com.calbelor.api.account.AccountApi
import com.calbelor.core.profile.model.AuthState
import com.calbelor.api.model.GdprState
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewAction
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel
import com.calbelor.feature.profile.analytics.ProfileAnalytics
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

import timber.log.Timber

class AccountInfoPresenter(
    private val accountApi: AccountApi,
    private val authProcessor: AuthProcessor,
    private val application: Application,
    private val appRouter: AppRouter,
    private val buildInfo: BuildInfo,
    private val externalNavigator: ProfileFeatureExternalNavigator,
    private val emailComposer: FeedbackEmailComposer,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider,
    private val profileAnalytics: ProfileAnalytics,
) : BasePresenter<AccountInfoMvpView>() {
    /**
     * This is read once, at construction, and cast to Authorized, so the presenter must only be
     * created while the stored auth state is Authorized; any other state makes the cast throw.
     */
    private val authState: AuthState.Authorized = profilePreferences.authState.get() as AuthState.Authorized

    /**
     * The list order is always avatar, section title, one GDPR item, delete, logout. The name
     * falls back to a default string when the account has none.
     */
    private fun createViewModels(state: GdprState): List<ViewModel> {
        // until with HOURS counts whole hours only, so retry is offered after two full hours. A
        // request made 1h50m ago gives 1, which is not greater than 1; one made 2h05m ago gives 2,
        // which enables retry.
        return listOf(
            ViewModel.AvatarModel(
                avatarViewModel = ProfileAvatarViewModel(
                    name = authState.accountInfo.name ?: stringProvider.getString(R.string.hl_profile_account_default_name),
                    photoUrl = authState.accountInfo.photo,
                    socialNetworkStyle = SocialNetworkStyle.Factory.fromCode(authState.socialNetworkCode),
                )
            ),
            ViewModel.SectionTitleModel(text = stringProvider.getString(R.string.hl_profile_account_management)),
            when (state) {
                is GdprState.Initial -> ViewModel.GdprModel.Initial
                is GdprState.Progress -> ViewModel.GdprModel.Progress(
                    retryAvailable = state.date.until(LocalDateTime.now(), ChronoUnit.HOURS) > 1
                )
                is GdprState.Result -> ViewModel.GdprModel.Result(fileId = state.fileId)
            },
            ViewModel.DeleteAccountModel,
            ViewModel.LogoutModel,
        )
    }

    /**
     * This is used for create, restart and download failures. It shows one GDPR error and logs the
     * throwable.
     */
    private fun showError(error: Throwable) {
        view?.showGdprError()
        Timber.w(error)
    }

    /**
     * Each poll round fetches the state, emits it only after a 5-second delay and stores it.
     * repeatUntil then reads the preference, so polling stops once any writer has stored a Result.
     * Because the first subscription maps that preference, each stored value also produces a new
     * render.
     */
    override fun attachView(view: AccountInfoMvpView) {
        super.attachView(view)
        profilePreferences.accountGdprState.asObservable()
            .map(::createViewModels)
            .subscribeUntilDetach(
                { view.bindTo(it) },
                { Timber.w(it) }
            )
        view.observeViewActions().subscribeUntilDetach(::handleViewAction, { Timber.w(it) })

        // Polls the report state until a result has been stored.
        accountApi.getGdprReportState()
            .delay(5, TimeUnit.SECONDS, Schedulers.computation())
            .toFlowable()
            .repeatUntil { profilePreferences.accountGdprState.get() is GdprState.Result }
            .toObservable()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ profilePreferences.accountGdprState.set(it) }, { Timber.w(it) })
    }

    /**
     * Only the GDPR and download branches go through the network. Their results return on the UI
     * scheduler before they touch the preference or the view.
     */
    private fun handleViewAction(viewAction: ViewAction) {
        when (viewAction) {
            // The server's new state is stored rather than shown directly, so the re-render comes
            // from the preference subscription in attachView.
            ViewAction.RequestGdprReportClicked -> {
                profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprRequest)
                accountApi.createGdprReport()
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach({ profilePreferences.accountGdprState.set(it) }, ::showError)
            }
            // This tracks the same analytics event as a first request. Only the API call differs.
            ViewAction.RestartGdprReportClicked -> {
                profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprRequest)
                accountApi.restartGdprReport()
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach({ profilePreferences.accountGdprState.set(it) }, ::showError)
            }
            // onErrorComplete swallows failures from the external logout, so the local
            // processLogout still runs. The screen is left only after that completes.
            ViewAction.LogoutClicked -> {
                externalNavigator.requestLogout(authState.socialNetworkCode)
                    .onErrorComplete()
                    .andThen(authProcessor.processLogout(authState.socialNetworkCode))
                    .subscribeUntilDetach({ appRouter.back() }, { Timber.w(it) })
            }
            // No recipient is passed and device info is excluded. The composer's intent is started
            // as-is.
            ViewAction.DeleteAccountClicked -> {
                profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountDelete)
                view?.startIntent(
                    emailComposer.prepareEmailIntent(
                        chooserTitle = stringProvider.getString(R.string.hl_about_mail_title),
                        subject = stringProvider.getString(R.string.hl_account_delete_email_subject),
                        email = null,
                        message = stringProvider.getString(R.string.hl_account_delete_email_body),
                        withDeviceInfo = false
                    )
                )
            }
            is ViewAction.DownloadGdprReportClicked -> {
                val fileId = viewAction.fileId
                profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprDownload)
                // The file write and intent building run inside fromCallable, so they happen on
                // the io scheduler and not on the UI thread.
                accountApi.downloadGdprReport(fileId)
                    .flatMap { byte: ByteArray ->
                        Single.fromCallable {
                            val file = File(
                                application.cacheDir,
                                File.separator + "bookings and history report.csv"
                            )
                            // createNewFile just returns false if the file already exists.
                            // FileOutputStream then truncates it, so each download replaces the
                            // previous report.
                            file.createNewFile()
                            FileOutputStream(file).use { fileOutputStream ->
                                fileOutputStream.write(byte)
                            }

                            // The content URI repeats the same file name under the file provider
                            // authority. If either string changes without the other, the shared
                            // stream points at a different file.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/*"
                            intent.putExtra(
                                Intent.EXTRA_STREAM, Uri.parse(
                                    "content://" + buildInfo.fileProviderAuthority +
                                        File.separator + "bookings and history report.csv"
                                )
                            )
                            intent.putExtra(Intent.EXTRA_SUBJECT, application.getString(R.string.hl_profile_gdpr_file))
                            intent
                        }
                    }
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach({ view?.startIntent(it) }, ::showError)
            }
        }
    }
}
