/*
 * Bridges a Play services Task to an RxJava Completable emitter, completing the emitter on success
 * and signalling an error otherwise.
 */
package com.calbelor.utils.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.CompletableEmitter

class CompletableEmitterListener(private val emitter: CompletableEmitter) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // A failed or cancelled task can carry no exception, so this fallback keeps the error
            // passed to onError non-null.
            emitter.onError(task.exception ?: IllegalStateException("Task failed with no exception"))
        }
    }
}
