/*
 * Turns search states from the repository into a progress value between 0 and 1, published on a
 * relay. An initial search starts a timer that eases toward 1 without reaching it. Final results
 * or an error animate the current value up to 1, and a cancel resets it to 0. The timer and the
 * animator are shared state, and cancelRunningAnimation stops both before a new one starts, so one
 * drives the relay at a time.
 */
package com.calbelor.core.search.progress

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.math.atan
import timber.log.Timber

class SearchProgressBarInteractorImpl(
    searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers
) : SearchProgressBarInteractor {

    /**
     * Starts at 0 and replays its latest value to new subscribers; finishProgress reads it back as
     * the animation's starting point.
     */
    private val progressRelay = BehaviorRelay.createDefault(0f)
    private var progressAnimator: ValueAnimator? = null
    private var progressDisposable: Disposable? = null

    override val progressStream: Observable<Float> get() = progressRelay
    private val searchDisposable: Disposable

    init {
        searchDisposable = searchRepository.searchStream
            .observeOn(rxSchedulers.ui())
            .subscribeBy(onError = { Timber.d(it) }) { search ->
                when (search) {
                    is Search.Initial -> {
                        cancelRunningAnimation()
                        // Ticks every 10 ms from tick 0; atan(t/800)*2/π gives 0.5 at tick 800 (8
                        // s) and stays below 1 after that.
                        progressDisposable = Observable.interval(0L, 10L, TimeUnit.MILLISECONDS, rxSchedulers.ui())
                            // Grows towards 1 over time without ever reaching it
                            .map { time -> (atan(time.toFloat() / 800f) * 2 / Math.PI).toFloat() }
                            .doOnSubscribe { progressRelay.accept(0f) }
                            .subscribeBy(
                                onNext = { progress ->
                                    progressRelay.accept(progress)
                                },
                                onError = { Timber.w(it) }
                            )
                    }
                    is Search.Progress -> Unit
                    is Search.Canceled -> {
                        cancelRunningAnimation()
                        progressRelay.accept(0f)
                    }
                    is Search.Results -> {
                        // Non-final results leave the timer running.
                        if (search.isFinal) {
                            finishProgress()
                        }
                    }
                    is Search.Error -> {
                        finishProgress()
                    }
                }
            }
    }


    private fun finishProgress() {
        // It cannot be null because the relay was created with a default value.
        val currentProgress = checkNotNull(progressRelay.value)
        // If the value is already at 1, no animation is started.
        if (currentProgress < 1f) {
            cancelRunningAnimation()
            // For example, from 0.5 it accelerates to 1 over 500 ms.
            progressAnimator = ValueAnimator.ofFloat(currentProgress, 1f).apply {
                duration = 500L
                interpolator = AccelerateInterpolator()
                addUpdateListener { progressRelay.accept(it.animatedValue as Float) }
                start()
            }
        }
    }

    /**
     * Works when neither field is set, and both fields end up null.
     */
    fun cancelRunningAnimation() {
        progressAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        progressAnimator = null
        progressDisposable?.dispose()
        progressDisposable = null
    }

    companion object
}
