/*
 * Lets only final Results through, and only while a Progress event has armed canNotify since the
 * last notification.
 */
package com.calbelor.notifier

import com.calbelor.sdk.model.Search
import io.reactivex.functions.Predicate

internal class FinalResultsPredicate(
    private val component: SearchResultsNotifier
) : Predicate<Search> {
    override fun test(t: Search): Boolean {
        return t is Search.Results && t.isFinal && component.canNotify.get()
    }
}
