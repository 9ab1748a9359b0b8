/*
 * Holds one process-wide, mutable string-to-string map that stays empty until a caller assigns it.
 */
package ru.cyvatix.networkmock

object MockHostParams {
    var hostsMap: Map<String, String> = emptyMap()
}
