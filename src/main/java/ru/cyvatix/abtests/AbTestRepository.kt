/*
 * Resolves an A/B test's state, asynchronously after a fetch or synchronously.
 */
package ru.cyvatix.abtests

import io.reactivex.Single
import ru.cyvatix.abtests.AbTest.AbState

interface AbTestRepository {
    fun <T : AbState> fetchTestState(abTest: AbTest<T>): Single<T>
    fun <T : AbState> getTestState(abTest: AbTest<T>): T
}
