/*
 * Contract for a presenter that is attached to a view and later detached from it.
 */
package cyvatix.common.mvp

interface MvpPresenter<in V: MvpView> {

    fun attachView(view: V)

    fun detachView()
}
