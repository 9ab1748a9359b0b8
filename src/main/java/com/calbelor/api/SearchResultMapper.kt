/*
 * Converts a protobuf search-result response into the app's SearchResultResponse model, resolving
 * each proposal's gate and room type through the SearchInfo given to the mapper. Discounts and
 * highlights are first rebuilt as nested maps keyed hotel, then gate, then room. Each proposal
 * then looks itself up in those maps by its hotel, gate and room ids. The same two maps are also
 * passed whole into the result. Any unknown highlight string or gate id aborts the whole mapping
 * with an exception.
 */
package com.calbelor.api

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.api.proto.SearchResultResponse as SearchResultResponseProto

import io.reactivex.functions.Function

/**
 * Takes Any in and out so it can be passed directly to an RxJava operator such as map; the
 * searchInfo given at construction is read for every proposal.
 */
class SearchResultMapper(private val searchInfo: SearchInfo) : Function<Any, Any> {

    companion object {
        /**
         * Builds a fresh mapper for one call, so no mapper instance needs to be kept around.
         */
        fun map(response: Any, searchInfo: SearchInfo): SearchResultResponse = SearchResultMapper(searchInfo).apply(response)
    }

    /**
     * Narrows the declared Any return to SearchResultResponse, which Kotlin allows when
     * overriding.
     */
    override fun apply(response: Any): SearchResultResponse {
        // Throws ClassCastException for any other input type; after this cast, response is
        // smart-cast to the protobuf type for the rest of the method.
        response as SearchResultResponseProto
        val info = searchInfo
        // Built before the proposals because each proposal reads its own discount from this map; a
        // room with no entry yields a null discount rather than an error.
        val discountsByGate = response.hotelsDiscountsMap.mapValues { (_, byHotel) ->
            SearchResultResponse.DiscountsByGate(
                byHotel.gatesRoomsMap.mapValues { (_, byGate) ->
                    byGate.discountsMap.mapValues { (_, discount) ->
                        SearchResultResponse.Discount(discount.changePercentage, discount.oldPrice)
                    }
                }.map { (gateId, discounts) ->
                    gateId to SearchResultResponse.DiscountsByRoom(discounts)
                }.toMap()
            )
        }
        // Translates free-text highlight names into the enum; an unrecognised value throws instead
        // of being skipped, so one bad room fails the entire response.
        val highlightsByGate = response.hotelsHighlightsMap.mapValues { (_, byHotel) ->
            SearchResultResponse.HighlightsByGate(
                byHotel.gatesMap.mapValues { (_, byGate) ->
                    byGate.roomMap.mapValues { (_, highlight) ->
                        when (highlight) {
                            "private" -> SearchResultResponse.Highlight.PRIVATE
                            "mobile" -> SearchResultResponse.Highlight.MOBILE
                            "discount" -> SearchResultResponse.Highlight.DISCOUNT
                            else -> throw IllegalArgumentException("Unknown highlight type: $highlight")
                        }
                    }
                }.map { (gateId, highlights) ->
                    gateId to SearchResultResponse.HighlightsByRoom(highlights)
                }.toMap()
            )
        }
        // Arguments are positional: gates, stop flag, search price deviations, hotels with their
        // proposals, then the discount and highlight maps.
        return SearchResultResponse(
            response.gatesMap.map { (id, gate) ->
                id to SearchResultResponse.Gate(gate.name, gate.received, gate.hotelsCount)
            }.toMap(),
            response.stop,
            response.priceDeviations.search,
            response.hotelsMap.map { (hotelId, hotel) ->
                hotelId to hotel.proposalsList.map { proposal ->
                    val gateDiscounts = discountsByGate[hotelId]
                    // Null when the hotel has no highlights, which the safe calls further down
                    // turn into a null highlight.
                    val gateHighlights = highlightsByGate[hotelId]
                    // Scans the gate list once per proposal; a proposal naming a gate absent from
                    // searchInfo throws IllegalStateException via error.
                    val gate = info.gates.find { proposal.gateId == it.id } ?: error("Unknown gate with id=${proposal.gateId}")
                    // Not checked for absence here, unlike the gate lookup above.
                    val roomType = info.roomTypes[proposal.internalTypeId]
                    // The private-bathroom options are passed as a pair: both are false when the
                    // field is unset, and exactly one is true when it is set.
                    Proposal(
                        gate = gate,
                        roomType = roomType,
                        name = proposal.name.intern(),
                        price = proposal.price,
                        priceInUsd = proposal.priceUsd,
                        priceBeforeTax = proposal.priceBeforeTax,
                        roomId = proposal.roomId,
                        options = Proposal.Options(
                            proposal.options.bedrooms.`val`,
                            if (proposal.options.hasCardRequired()) !proposal.options.cardRequired.`val` else false,
                            proposal.options.freeWifi.`val`,
                            proposal.options.refundable.`val`,
                            proposal.options.smoking.`val`,
                            proposal.options.available.`val`,
                            proposal.options.hotelWebsite.`val`,
                            proposal.options.privatePrice.`val`,
                            proposal.options.penthouse.`val`,
                            proposal.options.priceType.`val`.intern(),
                            proposal.options.airConditioner.`val`,
                            proposal.options.fan.`val`,
                            proposal.options.balcony.`val`,
                            proposal.options.terrace.`val`,
                            proposal.options.dormitory.`val`,
                            if (proposal.options.hasPrivateBathroom()) proposal.options.privateBathroom.`val` else false,
                            if (proposal.options.hasPrivateBathroom()) !proposal.options.privateBathroom.`val` else false,
                            proposal.options.view.`val`.intern(),
                            proposal.options.viewSentence.`val`.intern(),
                            proposal.options.withoutCardRequired.`val`,
                            proposal.options.withoutDeposit.`val`,
                            when {
                                // Branches are checked in order and the first true one wins, so a
                                // proposal flagged both allInclusive and breakfast becomes
                                // ALL_INCLUSIVE.
                                proposal.options.ultraAllInclusive.`val` -> Proposal.MealType.ULTRA_ALL_INCLUSIVE
                                proposal.options.allInclusive.`val` -> Proposal.MealType.ALL_INCLUSIVE
                                proposal.options.fullBoard.`val` -> Proposal.MealType.FULL_BOARD
                                proposal.options.halfBoard.`val` -> Proposal.MealType.HALF_BOARD
                                proposal.options.breakfast.`val` -> Proposal.MealType.BREAKFAST
                                else -> Proposal.MealType.NONE
                            },
                            run {
                                // A missing "double" or "twin" key counts as zero beds of that
                                // kind.
                                val doubleBeds = proposal.options.beds.valMap["double"] ?: 0
                                val twinBeds = proposal.options.beds.valMap["twin"] ?: 0
                                when {
                                    // For example, double=1 and twin=2 gives DOUBLE_AND_TWIN,
                                    // while double=0 and twin=3 falls through to TWIN; zero or
                                    // negative counts are treated as absent.
                                    doubleBeds > 0 && twinBeds > 0 -> Proposal.BedType.DOUBLE_AND_TWIN
                                    doubleBeds > 0 -> Proposal.BedType.DOUBLE
                                    twinBeds > 0 -> Proposal.BedType.TWIN
                                    else -> Proposal.BedType.UNKNOWN
                                }
                            },
                            proposal.options.payLater.`val`,
                            proposal.options.payNow.`val`,
                            proposal.options.privatePool.`val`
                        ),
                        taxes = proposal.taxesList.map { tax ->
                            Proposal.Tax(
                                description = tax.description.intern(),
                                currency = tax.currency.intern(),
                                amount = tax.amount,
                                excluded = tax.excluded
                            )
                        }.orEmpty(),
                        refunds = proposal.refundInfoList.map { refundInfo ->
                            Proposal.Refund(refundInfo.before, refundInfo.fee)
                        }.orEmpty(),
                        numRooms = proposal.numRooms,
                        discount = gateDiscounts?.get(proposal.gateId)?.get(proposal.roomId),
                        highlight = gateHighlights?.get(proposal.gateId)?.get(proposal.roomId)
                    )
                }
            }.toMap(),
            discountsByGate,
            highlightsByGate
        )
    }
}

// Replaces an empty list with the shared empty list instance.
@JvmName("taxesOrEmpty")
private fun List<Proposal.Tax>.orEmpty(): List<Proposal.Tax> {
    return if (isEmpty()) {
        emptyList()
    } else {
        this
    }
}

/**
 * The distinct JvmName is required because both orEmpty extensions erase to the same JVM signature
 * on List and would otherwise clash.
 */
@JvmName("refundsOrEmpty")
private fun List<Proposal.Refund>.orEmpty() =
    if (isEmpty()) {
        emptyList<Proposal.Refund>()
    } else {
        this
    }
