/*
 * Flattens a hotel search Proposal into one flat embedded record tied to a hotel and rebuilds a
 * Proposal from it. The companion create copies the proposal's gate and options fields into
 * top-level properties and adds the hotel id. createProposal reverses that, regrouping the gate
 * and options fields into nested objects and filling defaults for nullable values. The round trip
 * is not exact: hotelId and deeplink never reach the rebuilt Proposal, and nulls in
 * gateIsImportant, privatePool and numRooms come back as false, false and 1. equals, hashCode and
 * toString are written by hand over every property.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.Gate
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.api.model.SearchResultResponse

/**
 * A plain class rather than a data class, so equality, hashing and text form come only from the
 * overrides below and must be updated by hand whenever a property is added or removed. Nested Gate
 * and Options values are stored as separate top-level properties. deeplink defaults to an empty
 * string, and create relies on that because it never passes one.
 */
class ProposalEntity(
    val internalTypeId: Int,
    val name: String,
    val price: Double,
    val priceInUsd: Double,
    val priceBeforeTax: Double,
    val roomId: Int,
    val deeplink: String = "",
    val taxes: List<Proposal.Tax>,
    val numRooms: Int?,
    val refunds: List<Proposal.Refund>,
    val discount: SearchResultResponse.Discount?,
    val highlight: SearchResultResponse.Highlight?,
    val roomType: RoomType?,
    val gateId: Int,
    val gateName: String,
    val gateOrder: Int,
    val gateShowToUser: Boolean,
    val gateIsImportant: Boolean?,
    val bedrooms: Int,
    val cardNotRequired: Boolean,
    val freeWifi: Boolean,
    val refundable: Boolean,
    val smoking: Boolean,
    val beds: Map<String, Int>,
    val available: Int,
    val hotelWebsite: Boolean,
    val privatePrice: Boolean,
    val penthouse: Boolean,
    val priceType: String,
    val airConditioner: Boolean,
    val fan: Boolean,
    val balcony: Boolean,
    val terrace: Boolean,
    val dormitory: Boolean,
    val privateBathroom: Boolean,
    val sharedBathroom: Boolean,
    val view: String,
    val viewSentence: String,
    val withoutCardRequired: Boolean,
    val withoutDeposit: Boolean,
    val mealType: Proposal.MealType,
    val payLater: Boolean,
    val payNow: Boolean,
    val privatePool: Boolean?,
    val hotelId: Int
) {

    /**
     * The parameter name shadows the name property, so the proposal's own name is read as
     * this.name, while inside the let block name is the parameter. roomType is chosen in order:
     * the stored roomType if present, otherwise a new RoomType from internalTypeId and the
     * parameter, otherwise null. For example, with roomType null, internalTypeId 0 and name
     * "Double", the result is RoomType(0, "Double", null). With both null, the proposal gets no
     * room type. The Gate, Options and numRooms defaults turn stored nulls into false, false and
     * 1.
     */
    fun createProposal(name: String?) = Proposal(
        gate = Gate(
            id = gateId,
            name = gateName,
            order = gateOrder,
            showToUser = gateShowToUser,
            isImportant = gateIsImportant ?: false
        ),
        roomType = this.roomType ?: name?.let { RoomType(internalTypeId, name, null) },
        name = this.name,
        price = price,
        priceInUsd = priceInUsd,
        priceBeforeTax = priceBeforeTax,
        roomId = roomId,
        options = Proposal.Options(
            bedrooms = bedrooms,
            cardNotRequired = cardNotRequired,
            freeWifi = freeWifi,
            refundable = refundable,
            smoking = smoking,
            beds = beds,
            available = available,
            hotelWebsite = hotelWebsite,
            privatePrice = privatePrice,
            privatePool = privatePool ?: false,
            penthouse = penthouse,
            priceType = priceType,
            airConditioner = airConditioner,
            fan = fan,
            balcony = balcony,
            terrace = terrace,
            dormitory = dormitory,
            privateBathroom = privateBathroom,
            sharedBathroom = sharedBathroom,
            view = view,
            viewSentence = viewSentence,
            withoutCardRequired = withoutCardRequired,
            withoutDeposit = withoutDeposit,
            mealType = mealType,
            payLater = payLater,
            payNow = payNow
        ),
        taxes = taxes,
        numRooms = numRooms ?: 1,
        refunds = refunds,
        discount = discount,
        highlight = highlight
    )

    /**
     * Compares every constructor property, including hotelId and deeplink, which createProposal
     * drops. Two records that rebuild into the same Proposal can therefore still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so the field-by-field walk is skipped when both references are the
        // same object.
        if (this === other) return true
        // The is check rejects null and any other type, and it smart-casts other so the checks
        // below can read its properties.
        if (other !is ProposalEntity) return false

        if (internalTypeId != other.internalTypeId) return false
        if (name != other.name) return false
        // The Double properties use compareTo instead of !=. On Double this gives a total order,
        // so NaN equals NaN and 0.0 differs from -0.0. That matches how Double.hashCode treats
        // those values, so equal records still hash alike.
        if (price.compareTo(other.price) != 0) return false
        if (priceInUsd.compareTo(other.priceInUsd) != 0) return false
        if (priceBeforeTax.compareTo(other.priceBeforeTax) != 0) return false
        if (roomId != other.roomId) return false
        if (deeplink != other.deeplink) return false
        // The taxes, refunds and beds collections compare by content through their own equals, not
        // by reference.
        if (taxes != other.taxes) return false
        if (numRooms != other.numRooms) return false
        if (refunds != other.refunds) return false
        if (discount != other.discount) return false
        if (highlight != other.highlight) return false
        if (roomType != other.roomType) return false
        if (gateId != other.gateId) return false
        if (gateName != other.gateName) return false
        if (gateOrder != other.gateOrder) return false
        if (gateShowToUser != other.gateShowToUser) return false
        // A null here is not equal to false, although createProposal maps both to a gate that is
        // not important.
        if (gateIsImportant != other.gateIsImportant) return false
        if (bedrooms != other.bedrooms) return false
        if (cardNotRequired != other.cardNotRequired) return false
        if (freeWifi != other.freeWifi) return false
        if (refundable != other.refundable) return false
        if (smoking != other.smoking) return false
        if (beds != other.beds) return false
        if (available != other.available) return false
        if (hotelWebsite != other.hotelWebsite) return false
        if (privatePrice != other.privatePrice) return false
        if (penthouse != other.penthouse) return false
        if (priceType != other.priceType) return false
        if (airConditioner != other.airConditioner) return false
        if (fan != other.fan) return false
        if (balcony != other.balcony) return false
        if (terrace != other.terrace) return false
        if (dormitory != other.dormitory) return false
        if (privateBathroom != other.privateBathroom) return false
        if (sharedBathroom != other.sharedBathroom) return false
        if (view != other.view) return false
        if (viewSentence != other.viewSentence) return false
        if (withoutCardRequired != other.withoutCardRequired) return false
        if (withoutDeposit != other.withoutDeposit) return false
        if (mealType != other.mealType) return false
        if (payLater != other.payLater) return false
        if (payNow != other.payNow) return false
        // Like gateIsImportant, a stored null differs from false here even though both rebuild
        // into the same Options value.
        if (privatePool != other.privatePool) return false
        if (hotelId != other.hotelId) return false

        // Reached only when every property has matched.
        return true
    }

    /**
     * Mixes every property that equals compares, so equal objects always get equal hash codes.
     * Each step multiplies the running value by 31 and adds the next property's hash, and Int
     * overflow simply wraps around.
     */
    override fun hashCode(): Int {
        // Starts from the Int value itself, since an Int is its own hash.
        var result = internalTypeId
        result = 31 * result + name.hashCode()
        // Double.hashCode is derived from the bit pattern, which keeps it consistent with the
        // compareTo checks in equals.
        result = 31 * result + price.hashCode()
        result = 31 * result + priceInUsd.hashCode()
        result = 31 * result + priceBeforeTax.hashCode()
        result = 31 * result + roomId
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + taxes.hashCode()
        // A null nullable property contributes 0, the same as an empty mix step.
        result = 31 * result + (numRooms?.hashCode() ?: 0)
        result = 31 * result + refunds.hashCode()
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (highlight?.hashCode() ?: 0)
        result = 31 * result + (roomType?.hashCode() ?: 0)
        result = 31 * result + gateId
        result = 31 * result + gateName.hashCode()
        result = 31 * result + gateOrder
        // A Boolean contributes 1 for true and 0 for false. Swapping two Boolean properties
        // therefore changes the hash only through their positions in the 31-multiplier chain.
        result = 31 * result + (if (gateShowToUser) 1 else 0)
        result = 31 * result + (gateIsImportant?.hashCode() ?: 0)
        result = 31 * result + bedrooms
        result = 31 * result + (if (cardNotRequired) 1 else 0)
        result = 31 * result + (if (freeWifi) 1 else 0)
        result = 31 * result + (if (refundable) 1 else 0)
        result = 31 * result + (if (smoking) 1 else 0)
        result = 31 * result + beds.hashCode()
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
        result = 31 * result + hotelId
        // Any property added to equals must also be added here, or equal objects may hash
        // differently.
        return result
    }

    /**
     * Lists each constructor property in declaration order, including deeplink and hotelId. Nested
     * values print through their own toString.
     */
    override fun toString(): String =
        "ProposalEntity(internalTypeId=$internalTypeId, name=$name, price=$price, priceInUsd=$priceInUsd, " +
            "priceBeforeTax=$priceBeforeTax, roomId=$roomId, deeplink=$deeplink, taxes=$taxes, " +
            "numRooms=$numRooms, refunds=$refunds, discount=$discount, highlight=$highlight, " +
            "roomType=$roomType, gateId=$gateId, gateName=$gateName, gateOrder=$gateOrder, " +
            "gateShowToUser=$gateShowToUser, gateIsImportant=$gateIsImportant, bedrooms=$bedrooms, " +
            "cardNotRequired=$cardNotRequired, freeWifi=$freeWifi, refundable=$refundable, smoking=$smoking, " +
            "beds=$beds, available=$available, hotelWebsite=$hotelWebsite, privatePrice=$privatePrice, " +
            "penthouse=$penthouse, priceType=$priceType, airConditioner=$airConditioner, fan=$fan, " +
            "balcony=$balcony, terrace=$terrace, dormitory=$dormitory, privateBathroom=$privateBathroom, " +
            "sharedBathroom=$sharedBathroom, view=$view, viewSentence=$viewSentence, " +
            "withoutCardRequired=$withoutCardRequired, withoutDeposit=$withoutDeposit, mealType=$mealType, " +
            "payLater=$payLater, payNow=$payNow, privatePool=$privatePool, hotelId=$hotelId)"

    /**
     * Holds the only shown factory that builds a record from an API Proposal.
     */
    companion object {
        /**
         * When the proposal has no roomType, internalTypeId becomes 0 and roomType is stored as
         * null. createProposal then builds a RoomType with id 0 if it is given a name. deeplink is
         * not passed, so it takes the empty-string default. gateIsImportant, privatePool and
         * numRooms are copied as they are, without the defaults createProposal applies. The
         * hotelId argument is the only value not taken from the proposal.
         */
        fun create(hotelId: Int, proposal: Proposal) = ProposalEntity(
            internalTypeId = proposal.roomType?.id ?: 0,
            name = proposal.name,
            price = proposal.price,
            priceInUsd = proposal.priceInUsd,
            priceBeforeTax = proposal.priceBeforeTax,
            roomId = proposal.roomId,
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
            beds = proposal.options.beds,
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
