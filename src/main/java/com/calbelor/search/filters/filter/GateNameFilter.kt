/*
 * Matches proposals whose gate name equals this exact, case-sensitive name. The name is also the
 * tag, so filters with the same name share a tag.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class GateNameFilter(val name: String) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = name
    override var state: State = State.AVAILABLE

    override fun match(item: Proposal): Boolean {
        return item.gate.name == name
    }
}
