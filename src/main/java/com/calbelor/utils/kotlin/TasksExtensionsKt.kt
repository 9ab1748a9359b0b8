/*
 * Wraps a Void Play services Task as an RxJava Completable.
 */
package com.calbelor.utils.kotlin

import com.google.android.gms.tasks.Task

import io.reactivex.Completable

fun Task<Void>.toCompletable(): Completable = Completable.create(CompletableTaskOnSubscribe(this))
