/*
 * Merges the parts of a search into one Search.Results: search info, display data, location info,
 * seasons, the accumulated result responses, suggestions and gate info. Every hotel from every
 * city in the location response becomes a GodHotel. Each one carries its proposals from all
 * responses, its badges, its rank and a room-availability state. The last response's stop flag
 * decides whether discounts and highlights are applied and whether availability is final. Gate
 * completion is checked through the engine, for the SOLD_OUT rule and again for the per-gate map
 * in the result.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchDisplayData
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import io.reactivex.functions.Function7
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING")
class SearchResultsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(
    private val engine: SearchEngine,
    private val searchInitialData: SearchInitialData
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        info: T1,
        displayData: T2,
        response: T3,
        seasons: T4,
        results: T5,
        suggestions: T6,
        gatesInfo: T7
    ): R {
        // Parameters are cast back by position. A wrong type in the first three casts throws
        // ClassCastException here; the list cast checks only that the value is a List.
        val info = info as SearchInfo
        val displayData = displayData as SearchDisplayData
        val response = response as LocationInfoResponse
        val results = results as List<SearchResultResponse>

        val hotelsByCities = response.hotelsInCities
        val poiByCities = response.poisInCities

        // last() throws NoSuchElementException on an empty results list, so at least one response
        // is required. Only the newest response's stop flag counts.
        val stopFlag = results.last().stopFlag
        var anyImportantGateReceived = false
        // SOLD_OUT below can only be chosen if a gate marked important has been received in some
        // response.
        for (gate in info.gates) {
            if (gate.isImportant && engine.isGateCompleted(results, gate.id)) {
                anyImportantGateReceived = true
                break
            }
        }

        val abstractHotels: MutableCollection<Hotel> = ArrayList()
        for (hotels in hotelsByCities.values) {
            abstractHotels.addAll(hotels)
        }

        // Proposals are joined in response order, duplicates kept. For example, 2 proposals for a
        // hotel in the first response and 1 in the second give 3.
        val godHotels = abstractHotels.map { abstractHotel ->
            var proposals = results.fold(emptyList<Proposal>()) { proposals, result ->
                proposals + result.proposalsByHotel[abstractHotel.id].orEmpty()
            }
            // Once stopped, discounts and highlights are looked up in the last response by hotel,
            // gate and room. A missing entry at any level sets the field to null, and so does a
            // discount whose changePercentage is 0.
            if (stopFlag) {
                val cache = results.last()
                proposals = proposals.map { proposal ->
                    proposal.copy(
                        discount = cache.discountsByHotel[abstractHotel.id]
                            ?.get(proposal.gate.id)
                            ?.get(proposal.roomId)
                            ?.takeIf { it.changePercentage != 0 },
                        highlight = cache.highlightsByHotel[abstractHotel.id]
                            ?.get(proposal.gate.id)
                            ?.get(proposal.roomId)
                    )
                }
            }

            // The order of branches matters: while the search is not stopped, every hotel is
            // LOADING, even if it already has proposals.
            val availability = when {
                !stopFlag -> {
                    RoomsAvailability.LOADING
                }
                proposals.isNotEmpty() -> {
                    RoomsAvailability.HAS_ROOMS
                }
                // All three must hold: an important gate was received, check-in is before today
                // plus three months, and a known guest entry matches the adult count and the
                // number of kids. With 2 adults and kids [5], an entry of 2 adults and 1 child
                // matches; null knownGuests gives NO_ROOMS.
                anyImportantGateReceived &&
                    LocalDate.now().plusMonths(3L).isAfter(
                        searchInitialData.searchParams.calendarData.checkIn
                    ) && abstractHotel.knownGuests?.any { guest ->
                    guest.adults == searchInitialData.searchParams.guestsData.adults &&
                        guest.children == searchInitialData.searchParams.guestsData.kids.size
                } ?: false -> {
                    RoomsAvailability.SOLD_OUT
                }
                else -> {
                    RoomsAvailability.NO_ROOMS
                }
            }
            // Display-data badges are used unless they are missing or empty, in which case the
            // hotel's own badges are used. Rank is null for a hotel with no entry.
            GodHotel(
                abstractHotel,
                proposals,
                displayData.badges.badgesByHotel[abstractHotel.id]
                    ?.takeIf { it.isNotEmpty() } ?: abstractHotel.badges,
                displayData.rankByHotel[abstractHotel.id],
                availability,
            )
        }

        // Each gate id in info.gates maps to whether any response has received it.
        return Search.Results(
            searchInitialData,
            info,
            godHotels,
            suggestions.unchecked(),
            displayData.badges.vibeBadges,
            poiByCities,
            seasons.unchecked(),
            gatesInfo.unchecked(),
            info.gates.associate { gate ->
                gate.id to engine.isGateCompleted(results, gate.id)
            },
            stopFlag,
        ) as R
    }

    /**
     * Casts the remaining parameters to the type the Search.Results slot expects. Nothing is
     * checked inside this function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <X> Any.unchecked(): X = this as X
}
