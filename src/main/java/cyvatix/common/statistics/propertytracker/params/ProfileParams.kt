/*
 * Gathers a user's profile settings: currency, region, units, price-display modes and sign-in
 * state. Each enum carries its option as a lowercase string in value.
 */
package cyvatix.common.statistics.propertytracker.params

data class ProfileParams(
    val currency: String,
    val region: String,
    val unitSystem: UnitSystem,
    val flightsPriceDisplay: FlightsPriceDisplay? = null,
    val hotelsPriceDisplay: HotelsPriceDisplay,
    val authState: AuthState
) {

    enum class HotelsPriceDisplay(val value: String) {
        NIGHT("night"),
        TOTAL("total")
    }

    enum class FlightsPriceDisplay(val value: String) {
        PASSENGER("passenger"),
        TOTAL("total")
    }

    enum class SocialNetwork(val value: String) {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        LINE("line"),
        MAIL_RU("mymailru"),
        OK("odnoklassniki"),
        TWITTER("twitter"),
        VK("vkontakte"),
        WECHAT("wechat");

        /**
         * An empty named companion, so extension functions can be declared on
         * SocialNetwork.Factory.
         */
        companion object Factory
    }

    sealed class AuthState {
        object Unauthorized : AuthState()
        /**
         * Signing in requires a network, but the user id may be null.
         */
        data class Authorized(val socialNetwork: SocialNetwork, val userId: String?) : AuthState()
    }

    enum class UnitSystem(val value: String) {
        METRIC("metric"),
        IMPERIAL("imperial")
    }
}
