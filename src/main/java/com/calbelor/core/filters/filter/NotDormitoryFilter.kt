/*
 * Excludes dormitory proposals: a proposal scores 1.0 unless its options flag it as a dormitory.
 * The filter declares no state of its own.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

class NotDormitoryFilter : SerializableFilterWithoutParams<Proposal>() {
    
    override val tag = "NOT_DORMITORY_FILTER"
    
    override fun match(item: Proposal): Double =
        if (!item.options.dormitory) {
            1.0
        } else {
            0.0
        }
}
