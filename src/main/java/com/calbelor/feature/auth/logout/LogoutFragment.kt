/*
 * Runs a social-network logout from a fragment with no UI and reports the outcome through a
 * CompletableEmitter supplied by the caller. create builds the Dagger component and stores the
 * network code and emitter. onCreate then starts the logout off the main thread, and onDestroy
 * disposes it.
 */
package com.calbelor.feature.auth.logout

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calbelor.feature.auth.di.AuthFeatureComponent
import com.calbelor.feature.auth.di.AuthFeatureDependencies
import com.calbelor.feature.auth.di.DaggerAuthFeatureComponent
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Logouts asynchronously without any UI.
 * Retains its instance between configuration changes.
 */
internal class LogoutFragment : Fragment() {

    /**
     * Only create sets these three lateinit fields, before the fragment is attached. onCreate
     * reads them, so a fragment built any other way throws there.
     */
    private lateinit var component: AuthFeatureComponent
    private lateinit var networkCode: String
    private lateinit var emitter: CompletableEmitter

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the instance is kept across configuration changes, onCreate runs once and so
        // does the logout, rather than again on every rotation.
        retainInstance = true
        // The work runs on the io scheduler and results come back on the main thread. An unknown
        // code throws here synchronously, out of onCreate, instead of reaching the emitter.
        component.logoutProcessor().logout(requireActivity(), networkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = emitter::onError,
                onComplete = emitter::onComplete
            )
            .addTo(disposable)
    }

    override fun onDestroy() {
        // Disposing here drops an unfinished logout, so the emitter then gets neither onComplete
        // nor onError.
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        fun create(
            dependencies: AuthFeatureDependencies,
            networkCode: String,
            emitter: CompletableEmitter
        ): LogoutFragment {
            return LogoutFragment().also {
                it.component = DaggerAuthFeatureComponent.builder()
                    .authFeatureDependencies(dependencies)
                    .build()
                it.networkCode = networkCode
                it.emitter = emitter
            }
        }
    }
}
