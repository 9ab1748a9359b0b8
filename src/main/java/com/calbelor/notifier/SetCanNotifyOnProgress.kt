/*
 * Arms canNotify on each Progress event; every other event leaves it unchanged.
 */
package com.calbelor.notifier

import com.calbelor.sdk.model.Search

internal class SetCanNotifyOnProgress(
    private val component: SearchResultsNotifier
) : (Search) -> Unit {
    override fun invoke(t: Search) {
        if (t is Search.Progress) {
            component.canNotify.set(true)
        }
    }
}
