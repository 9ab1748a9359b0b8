/*
 * Holds one search response as immutable values in Int-keyed maps. Discounts and highlights nest
 * per hotel, then gate, then room, and each inner level is a wrapper class that is itself a Map.
 */
package com.calbelor.api.model

data class SearchResultResponse(val gates: Map<Int, Gate>,
                                val stopFlag: Boolean,
                                val priceDeviationFactor: Float,
                                val proposalsByHotel: Map<Int, List<Proposal>>,
                                val discountsByHotel: Map<Int, DiscountsByGate>,
                                val highlightsByHotel: Map<Int, HighlightsByGate>) {

    data class Gate(val name: String,
                    val received: Boolean,
                    val hotelsCount: Int)

    /**
     * Implements Map by delegating to the wrapped map, so discountsByHotel[h]?.get(g)?.get(r)
     * needs no unwrapping, and a missing key at any level gives null.
     */
    data class DiscountsByGate(val discountsByGate: Map<Int, DiscountsByRoom>) : Map<Int, DiscountsByRoom> by discountsByGate
    data class DiscountsByRoom(val discountsByRoom: Map<Int, Discount>) : Map<Int, Discount> by discountsByRoom
    data class Discount(val changePercentage: Int,
                        val oldPrice: Double)

    /**
     * Mirrors the discount nesting but ends in a Highlight flag instead of a Discount.
     */
    data class HighlightsByGate(val highlightsByGate: Map<Int, HighlightsByRoom>) : Map<Int, HighlightsByRoom> by highlightsByGate
    data class HighlightsByRoom(val highlightsByRoom: Map<Int, Highlight>) : Map<Int, Highlight> by highlightsByRoom
    enum class Highlight { DISCOUNT, MOBILE, PRIVATE }
}
