package cyvatix.common.statistics.api

/**
 * The keys of an event's params. Each tracker turns a param into its own name, or drops it;
 * CustomParam carries its name as given.
 */
sealed class StatisticsParam {
  object Adults : StatisticsParam()

  object AndroidBuild : StatisticsParam()

  object App : StatisticsParam()

  object BuildVersion : StatisticsParam()

  object CheckInDate : StatisticsParam()

  object CheckOutDate : StatisticsParam()

  object Children : StatisticsParam()

  object City : StatisticsParam()

  object ConnectionType : StatisticsParam()

  object ContentId : StatisticsParam()

  object ContentType : StatisticsParam()

  object Country : StatisticsParam()

  object DepartingArrival : StatisticsParam()

  object DepartingDeparture : StatisticsParam()

  object Destination : StatisticsParam()

  object Duration : StatisticsParam()

  object Infants : StatisticsParam()

  object LastScreen : StatisticsParam()

  object LaunchMethod : StatisticsParam()

  object Link : StatisticsParam()

  object LocationAllowed : StatisticsParam()

  object Marker : StatisticsParam()

  object Nights : StatisticsParam()

  object Origin : StatisticsParam()

  object Passengers : StatisticsParam()

  object ProfileCreated : StatisticsParam()

  object Region : StatisticsParam()

  object ReturningArrival : StatisticsParam()

  object ReturningDeparture : StatisticsParam()

  object TravelClass : StatisticsParam()

  object TravelEnd : StatisticsParam()

  object TravelStart : StatisticsParam()

  /**
   * Equal by name, so two CustomParams with one name key the same map entry.
   */
  data class CustomParam(val name: String) : StatisticsParam()
}
