/*
 * Distinguishes default, discount and special-offer kinds of offer.
 */
package com.calbelor.search

enum class OfferType {
    DEFAULT,
    DISCOUNT,
    SPECIAL_OFFER
}
