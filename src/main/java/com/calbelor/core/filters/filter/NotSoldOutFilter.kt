/*
 * Keeps hotels that still have offers. A hotel scores 0.0 once its offers list is empty and 1.0
 * otherwise.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

class NotSoldOutFilter : SerializableFilterWithoutParams<GodHotel>() {
    
    override val tag = "NOT_SOLD_OUT_FILTER"
    
    override fun match(item: GodHotel): Double =
        if (item.offers.isNotEmpty()) {
            1.0
        } else {
            0.0
        }
}
