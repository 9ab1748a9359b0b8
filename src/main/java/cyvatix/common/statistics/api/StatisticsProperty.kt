/*
 * Defines the fixed set of analytics user properties as singleton objects, each carrying a display
 * name and a withAppPrefix flag, plus Operation wrappers that request a counter change on one
 * property. Callers pass these objects to StatisticsTracker, either as keys in a property map or
 * inside an Operation. Each one is an object, and the class does not override equals or hashCode,
 * so map keys match by identity with exactly one instance per property. The class reads neither
 * field itself; consumers decide what name and withAppPrefix mean.
 */
package cyvatix.common.statistics.api

/**
 * The name is stored exactly as written, spaces and capitals included. withAppPrefix defaults to
 * false, so only objects that pass true set it.
 */
abstract class StatisticsProperty(
  val name: String,
  val withAppPrefix: Boolean = false
) {
  /**
   * Device and environment properties from here through TalkBack keep withAppPrefix false.
   */
  object Carrier : StatisticsProperty(name = "Carrier")

  object Language : StatisticsProperty(name = "Language")

  object Platform : StatisticsProperty(name = "Platform")

  object OS : StatisticsProperty(name = "OS")

  object DeviceType : StatisticsProperty(name = "Device Type")

  object DeviceRegionSettings : StatisticsProperty(name = "Device Region Settings")

  object DeviceSimCountry : StatisticsProperty(name = "Device SIM Country")

  object DeviceGeoIpCountry : StatisticsProperty(name = "Device GeoIP Country")

  object DeviceADID : StatisticsProperty(name = "Device ADID")

  object DeviceResolution : StatisticsProperty(name = "Device Resolution")

  object DeviceScreen : StatisticsProperty(name = "Device Screen")

  object DeviceDensity : StatisticsProperty(name = "Device Density")

  object GooglePlayServices : StatisticsProperty(name = "Google Play Services")

  object DynamicType : StatisticsProperty(name = "Dynamic Type")

  object DarkMode : StatisticsProperty(name = "Dark Mode")

  object AppsAirlines : StatisticsProperty(name = "Apps Airlines")

  object AppsRivals : StatisticsProperty(name = "Apps Rivals")

  object AppsMessangers : StatisticsProperty(name = "Apps Messangers")

  object AppsAuth : StatisticsProperty(name = "Apps Auth")

  object TalkBack : StatisticsProperty(name = "TalkBack")

  /**
   * From Currency through AuthUserID, every property passes withAppPrefix = true.
   */
  object Currency : StatisticsProperty(name = "Currency", withAppPrefix = true)

  object RegionSettings : StatisticsProperty(name = "Region Settings", withAppPrefix = true)

  object AndroidMeasures : StatisticsProperty(name = "Android Measures", withAppPrefix = true)

  object FlightsPriceDisplay : StatisticsProperty(
    name = "Flights Price Display",
    withAppPrefix = true
  )

  object HotelsPriceDisplay : StatisticsProperty(
    name = "Hotels Price Display",
    withAppPrefix = true
  )

  object FlightsToken : StatisticsProperty(name = "Flights Token", withAppPrefix = true)

  object HotelsToken : StatisticsProperty(name = "Hotels Token", withAppPrefix = true)

  object FlightsHost : StatisticsProperty(name = "Flights Host", withAppPrefix = true)

  object HotelsHost : StatisticsProperty(name = "Hotels Host", withAppPrefix = true)

  object LocationRequested : StatisticsProperty(name = "Location Requested", withAppPrefix = true)

  object LocationAllowed : StatisticsProperty(name = "Location Allowed", withAppPrefix = true)

  object NotificationsAllowed : StatisticsProperty(
    name = "Notifications Allowed",
    withAppPrefix = true
  )

  object Version : StatisticsProperty(name = "Version", withAppPrefix = true)

  object VersionCode : StatisticsProperty(name = "Version Code", withAppPrefix = true)

  object Authed : StatisticsProperty(name = "Authed", withAppPrefix = true)

  object AuthMethod : StatisticsProperty(name = "Auth Method", withAppPrefix = true)

  object AuthUserID : StatisticsProperty(name = "Auth User ID", withAppPrefix = true)

  /**
   * The Hotels counters go back to the default withAppPrefix of false, unlike the app-level
   * settings just above.
   */
  object HotelsSessions : StatisticsProperty(name = "Hotels Sessions")

  object HotelsInstantSessions : StatisticsProperty(name = "Hotels Instant Sessions")

  object HotelsRequests : StatisticsProperty(name = "Hotels Requests")

  object HotelsResults : StatisticsProperty(name = "Hotels Results")

  object HotelsFilters : StatisticsProperty(name = "Hotels Filters")

  object HotelsOpens : StatisticsProperty(name = "Hotels Opens")

  object HotelsSelects : StatisticsProperty(name = "Hotels Selects")

  object HotelsClicks : StatisticsProperty(name = "Hotels Clicks")

  object HotelsPredictions : StatisticsProperty(name = "Hotels Predictions")

  object HotelsShares : StatisticsProperty(name = "Hotels Shares")

  object HotelsFavorites : StatisticsProperty(name = "Hotels Favorites")

  object HotelsServerErrors : StatisticsProperty(name = "Hotels Server Errors")

  /**
   * RemoteFlags is the last property that sets withAppPrefix to true.
   */
  object RemoteFlags : StatisticsProperty(name = "Remote Flags", withAppPrefix = true)

  /**
   * For the AB test properties, prefixes such as "AB Test:" or "Ixdelia AB:" are part of the name
   * text itself. withAppPrefix stays false for all of them.
   */
  object SearchResultsType : StatisticsProperty(name = "AB Test: Search results type")

  object DirectTicketsSchedule : StatisticsProperty(name = "AB Test: Direct tickets schedule")

  object RedesignBadges : StatisticsProperty(name = "AB Test: Badges Redesign 2")

  object ExploreFirstTab : StatisticsProperty(name = "AB Test: Start Tab")

  object ExploreAA : StatisticsProperty(name = "AB Test: Explore A/A Test")

  object IxdeLiaAds : StatisticsProperty(name = "Ixdelia AB: IxdeLia Ads")

  object HotelRoomSelect : StatisticsProperty(name = "AB Test: Hotels Navigation Test")

  object SerpTravelRestriction : StatisticsProperty(name = "AB Test: Serp Travel Restrictions Test")

  object DarkModeAB : StatisticsProperty(name = "AB Test: Dark mode")

  /**
   * An Operation pairs a property with an intended direction of change and carries no amount. How
   * that becomes a numeric step is left to the receiver.
   */
  abstract class Operation {
    abstract val property: StatisticsProperty

    /**
     * This is a plain class without equals, so two Increment(Carrier) instances are not equal to
     * each other.
     */
    class Increment(override val property: StatisticsProperty) : Operation()

    /**
     * This mirrors Increment, and the subclass type alone marks the direction.
     */
    class Decrement(override val property: StatisticsProperty) : Operation()
  }
}
