/*
 * Defines the fixed set of actions that update tracked properties: an application start carrying
 * four parameter objects, a conversion-params signal, and a nested group of single-setting profile
 * changes. Each class writes its own equals, hashCode and toString. As a result, two actions built
 * from equal field values compare equal and hash alike, and can be deduplicated or used as map
 * keys. Because the hierarchy is sealed and every subclass is nested here, a `when` over
 * PropertyUpdateAction or ProfileChanged can list every case without an `else` branch.
 */
package cyvatix.common.statistics.propertytracker

import cyvatix.common.statistics.propertytracker.params.ApplicationParams
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams

/**
 * Subclasses are final nested classes, so the `is` checks in each equals match only that exact
 * type, never a further subtype.
 */
sealed class PropertyUpdateAction {

    /**
     * Equality and hashing both cover all four parameter objects, so they depend on each params
     * class keeping its own equals and hashCode consistent.
     */
    class ApplicationStarted(
        val applicationParams: ApplicationParams,
        val deviceParams: DeviceParams,
        val profileParams: ProfileParams,
        val systemParams: SystemParams
    ) : PropertyUpdateAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationStarted) return false

            if (applicationParams != other.applicationParams) return false
            if (deviceParams != other.deviceParams) return false
            if (profileParams != other.profileParams) return false
            if (systemParams != other.systemParams) return false

            return true
        }

        /**
         * Folds the four hashes with multiplier 31 in field order, so reordering these lines
         * changes the values produced, though equal instances still hash alike.
         */
        override fun hashCode(): Int {
            var result = applicationParams.hashCode()
            result = 31 * result + deviceParams.hashCode()
            result = 31 * result + profileParams.hashCode()
            result = 31 * result + systemParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "ApplicationStarted(applicationParams=$applicationParams, deviceParams=$deviceParams, " +
                "profileParams=$profileParams, systemParams=$systemParams)"
        }
    }

    /**
     * Holds no fields, so any two instances are equal and every instance hashes to 0.
     */
    class ConversionParamsReceived protected constructor() : PropertyUpdateAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversionParamsReceived) return false

            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            // The text is fixed, because there is no field to print.
            return "ConversionParamsReceived(conversionParams=null)"
        }
    }

    /**
     * Nested sealed group, so callers can catch every profile change with one `is ProfileChanged`
     * branch and then narrow to the specific setting.
     */
    sealed class ProfileChanged : PropertyUpdateAction() {

        class UnitSystemChanged(
            val unitSystem: ProfileParams.UnitSystem
        ) : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UnitSystemChanged) return false

                if (unitSystem != other.unitSystem) return false

                return true
            }

            /**
             * Delegates to the single field, so two changes with equal unit systems always share a
             * hash.
             */
            override fun hashCode(): Int {
                return unitSystem.hashCode()
            }

            override fun toString(): String {
                return "UnitSystemChanged(unitSystem=$unitSystem)"
            }
        }

        class CurrencyChanged(
            val currency: String
        ) : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CurrencyChanged) return false

                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                return currency.hashCode()
            }

            override fun toString(): String {
                return "CurrencyChanged(currency=$currency)"
            }
        }

        class HotelsPriceDisplayChanged(
            val hotelsPriceDisplay: ProfileParams.HotelsPriceDisplay
        ) : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HotelsPriceDisplayChanged) return false

                if (hotelsPriceDisplay != other.hotelsPriceDisplay) return false

                return true
            }

            override fun hashCode(): Int {
                return hotelsPriceDisplay.hashCode()
            }

            override fun toString(): String {
                return "HotelsPriceDisplayChanged(hotelsPriceDisplay=$hotelsPriceDisplay)"
            }
        }

        /**
         * Equal when flightsPriceDisplay compares equal; all instances hash to 0.
         */
        class FlightsPriceDisplayChanged(
            val flightsPriceDisplay: ProfileParams.FlightsPriceDisplay
        ) : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FlightsPriceDisplayChanged) return false

                if (flightsPriceDisplay != other.flightsPriceDisplay) return false

                return true
            }

            /**
             * A constant still meets the hashCode contract, because instances that are equal
             * always return the same value.
             */
            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                return "FlightsPriceDisplayChanged(flightsPriceDisplay=$flightsPriceDisplay)"
            }
        }

        /**
         * Carries no data, so every RegionChanged equals every other RegionChanged.
         */
        class RegionChanged : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RegionChanged) return false

                return true
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                // The fixed text names fields that this class does not hold; both always print as
                // null.
                return "RegionChanged(flightsHost=null, region=null)"
            }
        }

        /**
         * Equal when authState compares equal; all instances hash to 0.
         */
        class AuthStateChanged(
            val authState: ProfileParams.AuthState
        ) : ProfileChanged() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthStateChanged) return false

                if (authState != other.authState) return false

                return true
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                return "AuthStateChanged(authState=$authState)"
            }
        }
    }
}
