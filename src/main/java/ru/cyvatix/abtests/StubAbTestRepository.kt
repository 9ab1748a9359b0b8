/*
 * Answers every test query with that test's default state; fetchTestState wraps it in an immediate
 * Single.
 */
package ru.cyvatix.abtests

import io.reactivex.Single

class StubAbTestRepository : AbTestRepository {

    override fun <T : AbTest.AbState> fetchTestState(abTest: AbTest<T>): Single<T> = Single.just(abTest.defaultState)

    override fun <T : AbTest.AbState> getTestState(abTest: AbTest<T>): T = abTest.defaultState
}
