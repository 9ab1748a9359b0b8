/*
 * Converts a search display response into SearchDisplayData, and as an RxJava Function it can be
 * passed straight to an observable's map; map() simply calls apply(). The per-hotel badge lists
 * and the vibe badge list are both built by looking up each code in the response's badge
 * definitions, and both passes share one interner that is created fresh on each call.
 */
package com.calbelor.api

import android.graphics.Color
import com.calbelor.api.model.Badge
import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.proto.SearchDisplayDataResponse
import io.reactivex.functions.Function

object SearchDisplayDataMapper : Function<SearchDisplayDataResponse, SearchDisplayData>{
    fun map(response: SearchDisplayDataResponse): SearchDisplayData = apply(response)

    override fun apply(response: SearchDisplayDataResponse): SearchDisplayData {
        // Reuses one badge instance per code, label and search card visibility
        val interner = mutableMapOf<Int, Badge>()
        val map = response.hotelsRankMap

        val badgesInfo = response.badgesInfo
        val badges = badgesInfo.badgesAssignmentMap
            .mapValues { (_, value) ->
                value.badgesList
                    .mapNotNull { settings ->
                        response.badgesInfo.badgesMap[settings.code]?.run {
                            // Only the first lookup for a key builds a Badge; later lookups,
                            // including those in the vibe pass, reuse that instance.
                            interner.getOrPut((settings.code.hashCode() + label.hashCode() * 37) * 31 + settings.showOnSearchCard.hashCode()) {
                                Badge(
                                    code = settings.code.intern(),
                                    type = type.intern(),
                                    label = label,
                                    color = Color.parseColor(color),
                                    showOnSearchCard = settings.showOnSearchCard
                                )
                            }
                        }

                    }

            }

        val vibeBadges = response.badgesInfo.filterVibe.badgeList.mapNotNull { vibeTag ->
            response.badgesInfo.badgesMap[vibeTag]?.run {
                // Using false here matches the hotel key of a badge that is not shown on search
                // cards, so the two share one instance.
                interner.getOrPut((vibeTag.hashCode() + label.hashCode() * 37) * 31 + false.hashCode()) {
                    Badge(
                        code = vibeTag.intern(),
                        type = type.intern(),
                        label = label,
                        color = Color.parseColor(color),
                        showOnSearchCard = false
                    )
                }
            }
        }

        return SearchDisplayData(
            rankByHotel = map,
            badges = SearchDisplayData.Badges(
                vibeBadges = vibeBadges,
                badgesByHotel = badges
            )
        )
    }
}
