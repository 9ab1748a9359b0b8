/*
 * Each subscription attaches its own listener to the same task, which is never restarted; a task
 * that has already finished still notifies late subscribers.
 */
package com.calbelor.utils.kotlin

import com.google.android.gms.tasks.Task

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class CompletableTaskOnSubscribe(private val task: Task<Void>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        task.addOnCompleteListener(CompletableEmitterListener(emitter))
    }
}
