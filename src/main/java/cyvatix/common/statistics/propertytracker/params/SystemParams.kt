/*
 * Device and platform facts; carrier is the only nullable field.
 */
package cyvatix.common.statistics.propertytracker.params

data class SystemParams(
    val carrier: String?,
    val language: String,
    val platform: String,
    val os: Int
)
