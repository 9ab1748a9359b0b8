/*
 * Holds the current hotel sort type, publishes its changes as a stream, and builds the comparator
 * that matches it. Assigning type pushes the new value into the relay only when it differs from
 * the old one. Because the relay is a BehaviorRelay, a subscriber gets the current type at once
 * and then each distinct change. The comparators without arguments are created lazily and reused,
 * while the distance comparator is built on each call from the type's target.
 */
package com.calbelor.core.filters.impl

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.sort.DiscountComparator
import com.calbelor.core.filters.sort.DistanceComparator
import com.calbelor.core.filters.sort.FavoritesComparator
import com.calbelor.core.filters.sort.PopularityComparator
import com.calbelor.core.filters.sort.PriceComparator
import com.calbelor.core.filters.sort.RankComparator
import com.calbelor.core.filters.sort.RatingComparator
import com.calbelor.core.filters.sort.ReviewsCountComparator
import com.calbelor.core.filters.sort.RoomsAvailabilityComparator
import com.calbelor.core.filters.sort.TrendingSpeedComparator
import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.Comparator
import kotlin.properties.Delegates

class SortImpl(
  favoritesRepository: FavoritesRepository,
  val filters: FiltersImpl
) : Sort {

  /**
   * Each argument-free comparator is built on first use and then shared by every later
   * comparator() call.
   */
  private val discountComparator by lazy { DiscountComparator() }
  private val favoritesComparator by lazy { FavoritesComparator(favoritesRepository) }
  private val popularityComparator by lazy { PopularityComparator() }
  private val reviewsCountComparator by lazy { ReviewsCountComparator() }
  private val priceComparator by lazy { PriceComparator() }
  private val rankComparator by lazy { RankComparator() }
  private val ratingComparator by lazy { RatingComparator() }
  private val trendingSpeedComparator by lazy { TrendingSpeedComparator() }
  private val roomsAvailabilityComparator by lazy { RoomsAvailabilityComparator() }

  private val initialType = Sort.Type.ByRank
  override var type: Sort.Type by Delegates.observable(initialType) { _, old, new ->
    if (new != old) {
      sortTypeStream.accept(new)
    }
  }
  /**
   * This is declared after type, so it is seeded with ByRank. The observable callback runs only on
   * later assignments, when the relay already exists.
   */
  val sortTypeStream = BehaviorRelay.createDefault(type)

  /**
   * Reading type into a local lets the when smart-cast it, which ByDistance needs for
   * distanceTarget. Chains built with then fall through to the next comparator only on ties. For
   * ByRank, favorites come first, then rank, then popularity.
   */
  fun comparator(): Comparator<GodHotel> =
    when (val type = type) {
      is Sort.Type.ByRank -> favoritesComparator
        .then(rankComparator)
        .then(popularityComparator)

      is Sort.Type.ByDistance -> DistanceComparator(type.distanceTarget)

      is Sort.Type.ByDiscount -> roomsAvailabilityComparator
        .then(discountComparator)
        .then(rankComparator)
        .then(popularityComparator)

      is Sort.Type.ByTrendingSpeed -> trendingSpeedComparator
        .then(ratingComparator)
        .then(rankComparator)
        .then(popularityComparator)

      is Sort.Type.ByPrice -> priceComparator

      is Sort.Type.ByReviewsCount -> reviewsCountComparator

      is Sort.Type.ByRating -> ratingComparator
    }

  /**
   * True only while type equals ByRank, for example right after construction or reset.
   */
  override fun inInitialState(): Boolean = type == initialType

  override fun observeSortType(): Observable<Sort.Type> = sortTypeStream

  /**
   * Assigning through the property fires the observable callback, so the relay emits ByRank only
   * if a different type was set before.
   */
  override fun reset() {
    type = initialType
  }
}
