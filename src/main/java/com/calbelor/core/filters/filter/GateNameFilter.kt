/*
 * Matches proposals whose gate name equals the given name exactly and case-sensitively. The name
 * is also the tag, and the filter is always AVAILABLE.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

class GateNameFilter(val name: String) : SerializableFilterWithoutParams<Proposal>() {
    
    override val tag = name
    override var state: Filter.State = Filter.State.AVAILABLE
    
    override fun match(item: Proposal): Double =
        if (item.gate.name == name) {
            1.0
        } else {
            0.0
        }
}
