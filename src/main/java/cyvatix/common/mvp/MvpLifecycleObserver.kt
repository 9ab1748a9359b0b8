/*
 * Sends the lifecycle's ON_DESTROY event to the presenter's detachView through annotated observer
 * callbacks.
 */
package cyvatix.common.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class MvpLifecycleObserver<V: MvpView, P: MvpPresenter<V>> : LifecycleObserver {

    private lateinit var presenter: P

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun attachView() {
        TODO()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView() {
        // presenter is lateinit, so reading it before it is assigned throws
        // UninitializedPropertyAccessException.
        presenter.detachView()
    }
}
