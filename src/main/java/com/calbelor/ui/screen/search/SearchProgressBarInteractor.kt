/*
 * Turns the repository's search events into a 0-to-1 progress value on progressStream, which
 * starts at 0 and replays its latest value to new subscribers. An initial search starts a ticker
 * that creeps toward 1. Errors and final results animate from the current value to 1, and
 * cancellation resets it to 0. Each transition first calls cancelRunningAnimation, so at most one
 * ticker or animator drives the value.
 */
package com.calbelor.ui.screen.search

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import com.calbelor.search.Search
import com.calbelor.search.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.atan
import timber.log.Timber

@Singleton
class SearchProgressBarInteractor @Inject constructor(
    searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers
) {
    val progressStream: BehaviorRelay<Float> = BehaviorRelay.createDefault(0f)

    private var progressAnimator: ValueAnimator? = null
    private var progressDisposable: Disposable? = null

    /**
     * Non-final results and any other Search state leave the bar as it is.
     */
    init {
        searchRepository.searchStream
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = { Timber.d(it) },
                onNext = { search ->
                    when (search) {
                        is Search.Initial -> startProgress()
                        is Search.Canceled -> cancelProgress()
                        is Search.Error -> finishProgress()
                        is Search.Results -> if (search.isFinal) finishProgress()
                        else -> Unit
                    }
                }
            )
    }

    private fun startProgress() {
        cancelRunningAnimation()
        val observableInterval = 10L
        // Ticks come every 10 ms, and tick n maps to 2·atan(n/800)/π: n=80 (0.8 s) gives about
        // 0.063, and n=800 (8 s) gives exactly 0.5.
        val observableTimeLimit = 800f
        // Progress grows along an arctangent curve, approaching but never reaching 1
        progressDisposable = Observable.interval(0, observableInterval, TimeUnit.MILLISECONDS, rxSchedulers.ui())
            .map { (2 * atan(it / observableTimeLimit) / Math.PI).toFloat() }
            .doOnSubscribe { progressStream.accept(0f) }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = { progressStream.accept(it) }
            )
    }

    private fun finishProgress() {
        // Skipped once the bar is full, so a second finishing event doesn't replay the animation;
        // value is non-null because the relay was created with a default.
        if (progressStream.value!!.toFloat() < 1f) {
            cancelRunningAnimation()
            // Runs over 500 ms from wherever the ticker left off, for example 0.5 to 1, speeding
            // up toward the end.
            progressAnimator = ValueAnimator.ofFloat(progressStream.value!!.toFloat(), 1f).apply {
                duration = 500L
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    progressStream.accept(it.animatedValue as Float)
                }
                start()
            }
        }
    }

    private fun cancelProgress() {
        cancelRunningAnimation()
        progressStream.accept(0f)
    }

    private fun cancelRunningAnimation() {
        // Disposing the ticker stops later ticks from overwriting the value the caller is about to
        // set.
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        progressAnimator = null
        progressDisposable?.dispose()
        progressDisposable = null
    }
}
