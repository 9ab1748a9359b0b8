/*
 * Passes every event except final Results, so progress and partial results cancel the
 * notification.
 */
package com.calbelor.notifier

import com.calbelor.sdk.model.Search
import io.reactivex.functions.Predicate

internal object NonFinalResultsPredicate : Predicate<Search> {
    override fun test(t: Search): Boolean {
        return t !is Search.Results || !t.isFinal
    }
}
