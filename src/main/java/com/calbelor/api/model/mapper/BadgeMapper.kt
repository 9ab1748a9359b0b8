/*
 * Builds a badge from the message plus a code and a search-card flag that the caller supplies.
 */
package com.calbelor.api.model.mapper

import android.graphics.Color
import com.calbelor.api.model.Badge

object BadgeMapper {
    fun map(proto: com.calbelor.api.proto.Badge, code: String, showOnSearchCard: Boolean): Badge {
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, so
        // the mapping fails.
        return Badge(
            code = code.intern(),
            type = proto.type.intern(),
            label = proto.label,
            color = Color.parseColor(proto.color),
            showOnSearchCard = showOnSearchCard
        )
    }
}
