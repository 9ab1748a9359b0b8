/*
 * Names four offer kinds: default, discount, special and aggregated.
 */
package com.calbelor.sdk.model

enum class OfferType {
    DEFAULT,
    DISCOUNT,
    SPECIAL_OFFER,
    AGGREGATED_OFFER,
}
