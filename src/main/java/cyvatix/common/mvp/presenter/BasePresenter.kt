package cyvatix.common.mvp.presenter

import androidx.annotation.CallSuper
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Holds the attached view and the subscriptions made while it is attached; detachView disposes
 * them and drops the view.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V> {

    var view: V? = null
        private set

    private val detachDisposables = CompositeDisposable()

    @CallSuper
    override fun attachView(view: V) {
        this.view = view
    }

    @CallSuper
    override fun detachView() {
        // clear() keeps the container usable for the next attach.
        detachDisposables.clear()
        view = null
    }

    // A lone lambda, also when written after the call, is onNext (onSuccess, onComplete); without
    // onError, an error goes to RxJavaPlugins as with a plain subscribe.

    fun <T> subscribeUntilDetach(observable: Observable<T>, onNext: (T) -> Unit) =
        observable.subscribeUntilDetach(onNext)

    fun <T> subscribeUntilDetach(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        observable.subscribeUntilDetach(onNext, onError)

    fun <T> subscribeUntilDetach(single: Single<T>, onSuccess: (T) -> Unit) =
        single.subscribeUntilDetach(onSuccess)

    fun <T> subscribeUntilDetach(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        single.subscribeUntilDetach(onSuccess, onError)

    @JvmName("observableSubscribeUntilDetach")
    fun <T> Observable<T>.subscribeUntilDetach(onNext: (T) -> Unit) =
        this.subscribeUntilDetach(onNext, onErrorMissing)

    @JvmName("observableSubscribeUntilDetach")
    fun <T> Observable<T>.subscribeUntilDetach(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe({ onNext(it) }, { onError(it) }).also { it.keepUntilDetach() }

    @JvmName("singleSubscribeUntilDetach")
    fun <T> Single<T>.subscribeUntilDetach(onSuccess: (T) -> Unit) =
        this.subscribeUntilDetach(onSuccess, onErrorMissing)

    @JvmName("singleSubscribeUntilDetach")
    fun <T> Single<T>.subscribeUntilDetach(onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit): Disposable =
        subscribe({ onSuccess(it) }, { onError(it) }).also { it.keepUntilDetach() }

    @JvmName("completableSubscribeUntilDetach")
    fun Completable.subscribeUntilDetach(onComplete: () -> Unit) =
        this.subscribeUntilDetach(onComplete, onErrorMissing)

    @JvmName("completableSubscribeUntilDetach")
    fun Completable.subscribeUntilDetach(onComplete: () -> Unit = {}, onError: (Throwable) -> Unit) {
        subscribe({ onComplete() }, { onError(it) }).keepUntilDetach()
    }

    private fun Disposable.keepUntilDetach() {
        detachDisposables.add(this)
    }

    private companion object {
        // Same as a plain subscribe without an error handler: the error goes to RxJavaPlugins.
        val onErrorMissing: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
    }
}
