/*
 * Renders an AppBarViewModel into the toolbar title and lock icon and drives a progress bar.
 * bindTo starts a simulated progress timer that feeds updateLoadingProgress, which keeps only
 * increases and hides the bar shortly after it reaches its maximum. Detaching from the window
 * stops the timer.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.calbelor.R
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BrowserToolbarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var lastProgress = 0
    private var progressDisposable: Disposable? = null
    /**
     * Kept as one instance so removeCallbacks can cancel a hide posted earlier.
     */
    private var hideProgressbarAction = Runnable { findViewById<ProgressBar>(R.id.progressbar).visibility = GONE }

    fun bindTo(model: AppBarViewModel) {
        findViewById<TextView>(R.id.title).text = model.title
        when (model.lock) {
            SecurityLevel.SECURE -> {
                findViewById<ImageView>(R.id.securityLock).visibility = VISIBLE
                findViewById<ImageView>(R.id.securityLock).setImageResource(2131231215)
            }
            SecurityLevel.INSECURE -> {
                findViewById<ImageView>(R.id.securityLock).visibility = VISIBLE
                findViewById<ImageView>(R.id.securityLock).setImageResource(2131231125)
            }
            SecurityLevel.UNKNOWN -> findViewById<ImageView>(R.id.securityLock).visibility = GONE
        }

        // The null check stops repeated bindTo calls from stacking timers; the field is cleared
        // once progress reaches 100 or on detach.
        if (progressDisposable == null) {
            // Simulated loading progress: ticks up to 100 while the progress bar is shown
            progressDisposable = Observable
                .interval(
                    0,
                    600,
                    TimeUnit.MILLISECONDS,
                    AppRxSchedulers.ui()
                )
                .takeWhile {
                    // Ticks 0, 1, 2… every 600 ms, reaching 100 after about 60 seconds; the stream
                    // also ends once the bar is hidden.
                    it <= 100 && findViewById<ProgressBar>(R.id.progressbar).visibility == VISIBLE
                }
                .map { it.toInt() }
                .subscribeBy(
                    onError = { Timber.w(it) },
                    onNext = { updateLoadingProgress(it) }
                )
        }
    }

    override fun onDetachedFromWindow() {
        progressDisposable?.dispose()
        progressDisposable = null
        super.onDetachedFromWindow()
    }

    fun updateLoadingProgress(newProgress: Int) {
        // A timer tick of 5 after real progress 40 is dropped, so the bar never moves back.
        if (newProgress <= lastProgress) return
        val progressbar = findViewById<ProgressBar>(R.id.progressbar)
        progressbar.progress = newProgress
        progressbar.removeCallbacks(hideProgressbarAction)
        // At the bar's max the hide runs 250 ms later; a lower value shows the bar again.
        if (newProgress == progressbar.max) {
            progressbar.postDelayed(hideProgressbarAction, 250)
        } else {
            progressbar.visibility = VISIBLE
        }

        lastProgress = newProgress
        if (newProgress >= 100) {
            progressDisposable?.dispose()
            progressDisposable = null
        }
    }
}
