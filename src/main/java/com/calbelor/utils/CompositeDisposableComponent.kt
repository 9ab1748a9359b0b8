/*
 * Groups Rx subscriptions in one CompositeDisposable: keepUntilDestroy adds each one,
 * resetCompositeDisposable disposes them all while the container stays reusable, and Impl supplies
 * the container.
 */
package com.calbelor.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface CompositeDisposableComponent {

    val composite: CompositeDisposable

    fun resetCompositeDisposable() {
        composite.clear()
    }

    fun Disposable.keepUntilDestroy() {
        composite.add(this)
    }

    class Impl : CompositeDisposableComponent {

        override var composite = CompositeDisposable()
    }
}
