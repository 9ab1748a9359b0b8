/*
 * Describes a sort setting that can be read, changed, observed as a stream of types, and reset.
 * Each singleton Type's readResolve returns the existing object, so deserialized values stay
 * identical to it.
 */
package com.calbelor.core.filters

import io.reactivex.Observable
import java.io.Serializable

interface Sort {

    var type: Type

    fun observeSortType(): Observable<Type>

    fun inInitialState(): Boolean

    fun reset()

    sealed class Type : Serializable {

        object ByPrice : Type() {
            private fun readResolve(): Any = ByPrice
        }

        object ByDiscount : Type() {
            private fun readResolve(): Any = ByDiscount
        }

        object ByRank : Type() {
            private fun readResolve(): Any = ByRank
        }

        object ByRating : Type() {
            private fun readResolve(): Any = ByRating
        }

        object ByReviewsCount : Type() {
            private fun readResolve(): Any = ByReviewsCount
        }

        object ByTrendingSpeed : Type() {
            private fun readResolve(): Any = ByTrendingSpeed
        }

        // A plain class, so two instances with equal targets are not equal.
        class ByDistance(val distanceTarget: DistanceTarget) : Type()
    }
}
