/*
 * Holds the current hotel sort order, emits each change on a stream, builds the matching
 * comparator for `GodHotel` lists and saves or restores the choice through a string-keyed snapshot
 * map. Assigning `type` runs the observable delegate, which pushes to the relay only when the
 * value differs. `comparator()` reads `type` at call time, so callers must ask again after a
 * change. Restoring a distance sort first hands its target to the distance filter, then sets the
 * type.
 */
package com.calbelor.search.filters

import com.calbelor.db.repo.FavoritesRepository
import com.calbelor.search.GodHotel
import com.calbelor.search.filters.distance.DistanceTarget
import com.calbelor.search.filters.sort.DiscountComparator
import com.calbelor.search.filters.sort.DistanceComparator
import com.calbelor.search.filters.sort.FavoritesComparator
import com.calbelor.search.filters.sort.PopularityComparator
import com.calbelor.search.filters.sort.PriceComparator
import com.calbelor.search.filters.sort.RankComparator
import com.calbelor.search.filters.sort.RatingComparator
import com.calbelor.search.filters.sort.ReviewsCountComparator
import com.calbelor.search.filters.sort.RoomsAvailabilityComparator
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.io.Serializable
import kotlin.comparisons.then
import kotlin.properties.Delegates

class Sort internal constructor(
    favoritesRepository: FavoritesRepository,
    private val filters: Filters
) {

    /**
     * Each comparator is built only when its sort type is first used.
     */
    private val discountComparator by lazy { DiscountComparator() }
    private val favoritesComparator by lazy { FavoritesComparator(favoritesRepository) }
    private val popularityComparator by lazy { PopularityComparator() }
    private val reviewsCountComparator by lazy { ReviewsCountComparator() }
    private val priceComparator by lazy { PriceComparator() }
    private val rankComparator by lazy { RankComparator() }
    private val ratingComparator by lazy { RatingComparator() }
    private val roomsAvailabilityComparator by lazy { RoomsAvailabilityComparator() }

    private val initialType = Type.ByRank

    /**
     * Equality decides emission: objects repeat as equal, but two `ByDistance` values are distinct
     * instances and both emit.
     */
    var type: Type by Delegates.observable<Type>(initialType) { _, old, new ->
        if (new != old) {
            sortTypeStream.accept(new)
        }
    }

    /**
     * Seeded with the current type so new subscribers get it at once.
     */
    private val sortTypeStream: BehaviorRelay<Type> = BehaviorRelay.createDefault(type)

    fun observeSortType(): Observable<Type> = sortTypeStream

    fun reset() {
        type = initialType
    }

    fun inInitialState(): Boolean {
        return type == initialType
    }

    fun comparator(): Comparator<GodHotel> {
        // Local copy lets the `ByDistance` branch smart-cast; a delegated property cannot.
        val sort = type
        return when (sort) {
            is Type.ByRank -> favoritesComparator
                .then(rankComparator)
                .then(popularityComparator)
            is Type.ByPrice -> priceComparator
            is Type.ByReviewsCount -> reviewsCountComparator
            is Type.ByDistance -> DistanceComparator(sort.distanceTarget)
            is Type.ByRating -> ratingComparator
            is Type.ByDiscount -> roomsAvailabilityComparator
                .then(discountComparator)
                .then(rankComparator)
                .then(popularityComparator)
        }
    }

    /**
     * The default sort yields an empty map, so `canBeRestoredFromSnapshot` later returns false for
     * it.
     */
    fun takeSnapshot(): Map<String, Type> {
        return if (!inInitialState()) mapOf("SORT_TYPE" to type) else emptyMap()
    }

    fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        // A missing key or a non-`Type` value leaves the current sort untouched.
        val type = snapshot["SORT_TYPE"] as? Type ?: return
        if (type is Type.ByDistance) {
            // Done before assigning `type`, so stream subscribers see the filter already updated.
            filters.distanceFilter.setParams(distanceTarget = type.distanceTarget)
        }
        this.type = type
    }

    fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean {
        // Checks only the key; `restoreStateFromSnapshot` may still do nothing if the value is not
        // a `Type`.
        return snapshot.containsKey("SORT_TYPE")
    }

    // Singletons return their single instance after deserialization.
    sealed class Type : Serializable {
        object ByRank : Type() {
            private fun readResolve(): Any = ByRank
        }

        object ByPrice : Type() {
            private fun readResolve(): Any = ByPrice
        }

        object ByReviewsCount : Type() {
            private fun readResolve(): Any = ByReviewsCount
        }

        /**
         * A class rather than an object because it carries a target; equality is by reference.
         */
        class ByDistance(val distanceTarget: DistanceTarget) : Type()

        object ByRating : Type() {
            private fun readResolve(): Any = ByRating
        }

        object ByDiscount : Type() {
            private fun readResolve(): Any = ByDiscount
        }
    }

    companion object
}
