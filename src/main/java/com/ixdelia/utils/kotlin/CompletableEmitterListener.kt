/*
 * Bridges a Task<Void> completion into an RxJava CompletableEmitter: success completes it, and any
 * other outcome signals an error.
 */
package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter

public class CompletableEmitterListener(
    public val emitter: CompletableEmitter
) : OnCompleteListener<Void>{
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // A cancelled task has no exception, so this fallback keeps onError from receiving
            // null.
            emitter.onError(
                task.exception ?: IllegalStateException(
                    "Task failed with no exception"
                )
            )

        }
    }

}
