package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits the task's result on success, otherwise errors with the task's exception.
 */
class SingleTaskOnSubscribe<T>(private val task: Task<T>) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        // Each subscription adds another listener to the same task; it never restarts the task.
        task.addOnCompleteListener { completedTask ->
            val result = if (completedTask.isSuccessful) completedTask.result else null
            if (completedTask.isSuccessful && result != null) {
                emitter.onSuccess(result)
            } else if (completedTask.isSuccessful) {
                // A Single carries no null, so a task that succeeded without a result is an error.
                emitter.onError(NoSuchElementException("Task succeeded with no result"))
            } else {
                emitter.onError(completedTask.exception ?: IllegalStateException("Task failed with no exception"))
            }
        }
    }
}
