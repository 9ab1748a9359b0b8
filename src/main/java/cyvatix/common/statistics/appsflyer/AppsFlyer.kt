/*
 * Declares the AppsFlyer attribution calls: fetching conversion data and forwarding uninstall
 * tokens.
 */
package cyvatix.common.statistics.appsflyer

interface AppsFlyer {

    fun getConversionData(onSuccess: (Map<String, String>) -> Unit)

    fun updateServerUninstallToken(token: String)
}
