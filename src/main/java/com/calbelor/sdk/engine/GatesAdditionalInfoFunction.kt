/*
 * Indexes extra gate info by gate id; if two entries share an id, the later one wins.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.GateAdditionalInfo
import io.reactivex.functions.Function

object GatesAdditionalInfoFunction : Function<List<GateAdditionalInfo>, Any> {

	override fun apply(gatesInfo: List<GateAdditionalInfo>): Any {
		return gatesInfo.associateBy { it.id }
	}
}
