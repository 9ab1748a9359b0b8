/*
 * Is true once a result has arrived and the newest one carries the stop flag.
 */
package com.calbelor.sdk.engine

import io.reactivex.functions.BooleanSupplier

class StopFlagSupplier(
	private val parent: OffersObservableFunction,
) : BooleanSupplier {
	
	override fun getAsBoolean(): Boolean {
		return parent.receivedResults.isNotEmpty() && parent.receivedResults.last().stopFlag
	}
}
