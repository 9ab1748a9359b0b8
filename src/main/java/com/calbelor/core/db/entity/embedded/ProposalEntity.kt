/*
 * ProposalEntity stores one hotel proposal as flat, mutable fields and converts it to and from the
 * API `Proposal`. `create` copies a `Proposal` into an entity, flattening its nested `Gate` and
 * `Options` into individual gate and option fields and tagging it with a hotel id.
 * `createProposal` reverses this and fills defaults for the nullable fields. `deeplink` and `beds`
 * are never filled by `create` and never passed back by `createProposal`, so they keep whatever
 * value the entity was built or later set with. `equals`, `hashCode` and `toString` are written
 * out by hand, comparing field by field.
 */
package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.Gate
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.api.model.SearchResultResponse

/**
 * The class is not `open`, so the `is ProposalEntity` check in `equals` matches this exact type
 * only. The gate fields hold the contents of a `Gate` and the option fields hold the contents of
 * `Proposal.Options`, one property each.
 */
class ProposalEntity(
    var internalTypeId: Int,
    var name: String,
    var price: Double,
    var priceInUsd: Double,
    var priceBeforeTax: Double,
    var roomId: Int,
    var deeplink: String = "",
    var taxes: List<Proposal.Tax>,
    var numRooms: Int?,
    var refunds: List<Proposal.Refund>,
    var discount: SearchResultResponse.Discount?,
    var highlight: SearchResultResponse.Highlight?,
    var roomType: RoomType?,
    var gateId: Int,
    var gateName: String,
    var gateOrder: Int,
    var gateShowToUser: Boolean,
    var gateIsImportant: Boolean?,
    var bedrooms: Int,
    var cardNotRequired: Boolean,
    var freeWifi: Boolean,
    var refundable: Boolean,
    var smoking: Boolean,
    var beds: Map<String, Int> = emptyMap(),
    var bedType: Proposal.BedType,
    var available: Int,
    var hotelWebsite: Boolean,
    var privatePrice: Boolean,
    var penthouse: Boolean,
    var priceType: String,
    var airConditioner: Boolean,
    var fan: Boolean,
    var balcony: Boolean,
    var terrace: Boolean,
    var dormitory: Boolean,
    var privateBathroom: Boolean,
    var sharedBathroom: Boolean,
    var view: String,
    var viewSentence: String,
    var withoutCardRequired: Boolean,
    var withoutDeposit: Boolean,
    var mealType: Proposal.MealType,
    var payLater: Boolean,
    var payNow: Boolean,
    var privatePool: Boolean?,
    var hotelId: Int
) {

    /**
     * Rebuilds a `Proposal`, replacing nulls with defaults: `gateIsImportant` and `privatePool`
     * become false and `numRooms` becomes 1. The room type is the stored `roomType` if present;
     * otherwise it is built from `roomTypeName`. For example, a stored null `roomType` with
     * `internalTypeId` 0 and `roomTypeName` "Suite" gives `RoomType(0, "Suite", null)`. If both
     * are null, the proposal gets a null room type. `hotelId`, `deeplink` and `beds` are not
     * passed on.
     */
    fun createProposal(roomTypeName: String?): Proposal {
        // Both `Proposal` and `Options` take their arguments by position, so the order here must
        // match their constructors. Many `Options` arguments are Booleans, and swapping two of
        // them still compiles.
        return Proposal(
            Gate(gateId, gateName, gateOrder, gateShowToUser, gateIsImportant ?: false),
            roomType ?: roomTypeName?.let { RoomType(internalTypeId, it, null) },
            name,
            price,
            priceInUsd,
            priceBeforeTax,
            roomId,
            Proposal.Options(
                bedrooms,
                cardNotRequired,
                freeWifi,
                refundable,
                smoking,
                available,
                hotelWebsite,
                privatePrice,
                penthouse,
                priceType,
                airConditioner,
                fan,
                balcony,
                terrace,
                dormitory,
                privateBathroom,
                sharedBathroom,
                view,
                viewSentence,
                withoutCardRequired,
                withoutDeposit,
                mealType,
                bedType,
                payLater,
                payNow,
                privatePool ?: false
            ),
            taxes,
            numRooms ?: 1,
            refunds,
            discount,
            highlight
        )
    }

    /**
     * The three Double prices use `compareTo` rather than `==`. This treats NaN as equal to NaN
     * and 0.0 as different from -0.0, which matches how `Double.hashCode` behaves in `hashCode`,
     * so equal objects get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Returns false for null as well as for other types, because `null !is ProposalEntity` is
        // true.
        if (other !is ProposalEntity) {
            return false
        }

        // The lists and the `beds` map are compared by content through their own `equals`.
        // Nullable fields are equal only when both are null or both hold equal values, so a null
        // `numRooms` never equals 1, even though `createProposal` turns null into 1.
        return internalTypeId == other.internalTypeId &&
                name == other.name &&
                price.compareTo(other.price) == 0 &&
                priceInUsd.compareTo(other.priceInUsd) == 0 &&
                priceBeforeTax.compareTo(other.priceBeforeTax) == 0 &&
                roomId == other.roomId &&
                deeplink == other.deeplink &&
                taxes == other.taxes &&
                numRooms == other.numRooms &&
                refunds == other.refunds &&
                discount == other.discount &&
                highlight == other.highlight &&
                roomType == other.roomType &&
                gateId == other.gateId &&
                gateName == other.gateName &&
                gateOrder == other.gateOrder &&
                gateShowToUser == other.gateShowToUser &&
                gateIsImportant == other.gateIsImportant &&
                bedrooms == other.bedrooms &&
                cardNotRequired == other.cardNotRequired &&
                freeWifi == other.freeWifi &&
                refundable == other.refundable &&
                smoking == other.smoking &&
                beds == other.beds &&
                bedType == other.bedType &&
                available == other.available &&
                hotelWebsite == other.hotelWebsite &&
                privatePrice == other.privatePrice &&
                penthouse == other.penthouse &&
                priceType == other.priceType &&
                airConditioner == other.airConditioner &&
                fan == other.fan &&
                balcony == other.balcony &&
                terrace == other.terrace &&
                dormitory == other.dormitory &&
                privateBathroom == other.privateBathroom &&
                sharedBathroom == other.sharedBathroom &&
                view == other.view &&
                viewSentence == other.viewSentence &&
                withoutCardRequired == other.withoutCardRequired &&
                withoutDeposit == other.withoutDeposit &&
                mealType == other.mealType &&
                payLater == other.payLater &&
                payNow == other.payNow &&
                privatePool == other.privatePool &&
                hotelId == other.hotelId
    }

    // Non-null booleans contribute 1 or 0
    override fun hashCode(): Int {
        // The hash starts from `internalTypeId` and, for each field, multiplies the running value
        // by 31 and adds that field's hash. For example, with `internalTypeId` 2 and a `name` hash
        // of h, the result after the next step is 62 + h. Int overflow wraps around and does not
        // throw.
        var result = internalTypeId
        result = 31 * result + name.hashCode()
        // `Double.hashCode` works from the bit pattern, so 0.0 and -0.0 hash differently. This
        // agrees with the `compareTo` check in `equals`.
        result = 31 * result + price.hashCode()
        result = 31 * result + priceInUsd.hashCode()
        result = 31 * result + priceBeforeTax.hashCode()
        result = 31 * result + roomId
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + taxes.hashCode()
        // A null `numRooms` contributes 0, the same as a stored 0. The two still differ under
        // `equals`.
        result = 31 * result + (numRooms?.hashCode() ?: 0)
        result = 31 * result + refunds.hashCode()
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (highlight?.hashCode() ?: 0)
        result = 31 * result + (roomType?.hashCode() ?: 0)
        result = 31 * result + gateId
        result = 31 * result + gateName.hashCode()
        result = 31 * result + gateOrder
        result = 31 * result + (if (gateShowToUser) 1 else 0)
        // Nullable Booleans contribute `Boolean.hashCode` (1231 for true, 1237 for false) or 0 for
        // null. This differs from the 1/0 used for the non-null flags, but it is consistent with
        // `equals`.
        result = 31 * result + (gateIsImportant?.hashCode() ?: 0)
        result = 31 * result + bedrooms
        result = 31 * result + (if (cardNotRequired) 1 else 0)
        result = 31 * result + (if (freeWifi) 1 else 0)
        result = 31 * result + (if (refundable) 1 else 0)
        result = 31 * result + (if (smoking) 1 else 0)
        // A map's hash is the sum of its entry hashes, so the order of the `beds` entries does not
        // change it.
        result = 31 * result + beds.hashCode()
        result = 31 * result + bedType.hashCode()
        result = 31 * result + available
        result = 31 * result + (if (hotelWebsite) 1 else 0)
        result = 31 * result + (if (privatePrice) 1 else 0)
        result = 31 * result + (if (penthouse) 1 else 0)
        result = 31 * result + priceType.hashCode()
        result = 31 * result + (if (airConditioner) 1 else 0)
        result = 31 * result + (if (fan) 1 else 0)
        result = 31 * result + (if (balcony) 1 else 0)
        result = 31 * result + (if (terrace) 1 else 0)
        result = 31 * result + (if (dormitory) 1 else 0)
        result = 31 * result + (if (privateBathroom) 1 else 0)
        result = 31 * result + (if (sharedBathroom) 1 else 0)
        result = 31 * result + view.hashCode()
        result = 31 * result + viewSentence.hashCode()
        result = 31 * result + (if (withoutCardRequired) 1 else 0)
        result = 31 * result + (if (withoutDeposit) 1 else 0)
        result = 31 * result + mealType.hashCode()
        result = 31 * result + (if (payLater) 1 else 0)
        result = 31 * result + (if (payNow) 1 else 0)
        result = 31 * result + (privatePool?.hashCode() ?: 0)
        // `hotelId` is part of both the hash and `equals`, so identical proposals stored under
        // different hotels are not equal.
        result = 31 * result + hotelId
        return result
    }

    /**
     * Prints every field, including the full `taxes` and `refunds` lists and the `deeplink`, so
     * the output can be long.
     */
    override fun toString(): String {
        return "ProposalEntity(internalTypeId=$internalTypeId, name=$name, price=$price, " +
                "priceInUsd=$priceInUsd, priceBeforeTax=$priceBeforeTax, roomId=$roomId, " +
                "deeplink=$deeplink, taxes=$taxes, numRooms=$numRooms, refunds=$refunds, " +
                "discount=$discount, highlight=$highlight, roomType=$roomType, gateId=$gateId, " +
                "gateName=$gateName, gateOrder=$gateOrder, gateShowToUser=$gateShowToUser, " +
                "gateIsImportant=$gateIsImportant, bedrooms=$bedrooms, cardNotRequired=$cardNotRequired, " +
                "freeWifi=$freeWifi, refundable=$refundable, smoking=$smoking, beds=$beds, " +
                "bedType=$bedType, available=$available, hotelWebsite=$hotelWebsite, " +
                "privatePrice=$privatePrice, penthouse=$penthouse, priceType=$priceType, " +
                "airConditioner=$airConditioner, fan=$fan, balcony=$balcony, terrace=$terrace, " +
                "dormitory=$dormitory, privateBathroom=$privateBathroom, sharedBathroom=$sharedBathroom, " +
                "view=$view, viewSentence=$viewSentence, withoutCardRequired=$withoutCardRequired, " +
                "withoutDeposit=$withoutDeposit, mealType=$mealType, payLater=$payLater, " +
                "payNow=$payNow, privatePool=$privatePool, hotelId=$hotelId)"
    }

    companion object {

        /**
         * Builds an entity for `hotelId` from an API `Proposal`. When the proposal has no room
         * type, `internalTypeId` becomes 0. `deeplink` and `beds` are omitted and take their
         * constructor defaults of "" and an empty map. The nullable `numRooms`, `gateIsImportant`
         * and `privatePool` are copied as is, including null.
         */
        fun create(hotelId: Int, proposal: Proposal): ProposalEntity {
            // The first six arguments are positional and must follow the constructor order. The
            // rest are named, which lets `deeplink` be skipped.
            return ProposalEntity(
                proposal.roomType?.id ?: 0,
                proposal.name,
                proposal.price,
                proposal.priceInUsd,
                proposal.priceBeforeTax,
                proposal.roomId,
                taxes = proposal.taxes,
                numRooms = proposal.numRooms,
                refunds = proposal.refunds,
                discount = proposal.discount,
                highlight = proposal.highlight,
                roomType = proposal.roomType,
                gateId = proposal.gate.id,
                gateName = proposal.gate.name,
                gateOrder = proposal.gate.order,
                gateShowToUser = proposal.gate.showToUser,
                gateIsImportant = proposal.gate.isImportant,
                bedrooms = proposal.options.bedrooms,
                cardNotRequired = proposal.options.cardNotRequired,
                freeWifi = proposal.options.freeWifi,
                refundable = proposal.options.refundable,
                smoking = proposal.options.smoking,
                bedType = proposal.options.bedType,
                available = proposal.options.available,
                hotelWebsite = proposal.options.hotelWebsite,
                privatePrice = proposal.options.privatePrice,
                penthouse = proposal.options.penthouse,
                priceType = proposal.options.priceType,
                airConditioner = proposal.options.airConditioner,
                fan = proposal.options.fan,
                balcony = proposal.options.balcony,
                terrace = proposal.options.terrace,
                dormitory = proposal.options.dormitory,
                privateBathroom = proposal.options.privateBathroom,
                sharedBathroom = proposal.options.sharedBathroom,
                view = proposal.options.view,
                viewSentence = proposal.options.viewSentence,
                withoutCardRequired = proposal.options.withoutCardRequired,
                withoutDeposit = proposal.options.withoutDeposit,
                mealType = proposal.options.mealType,
                payLater = proposal.options.payLater,
                payNow = proposal.options.payNow,
                privatePool = proposal.options.privatePool,
                hotelId = hotelId
            )
        }
    }
}
