/*
 * A presenter receives a view through attachView and releases it through detachView.
 */
package com.ixdelia.mvp

interface MvpPresenter<in V : MvpView> {
    fun attachView(view: V)
    fun detachView()
}
