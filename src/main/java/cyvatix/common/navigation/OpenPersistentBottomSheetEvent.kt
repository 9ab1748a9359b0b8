/*
 * Subtype of OpenBottomSheetEvent, so subscribers matching that type receive it too.
 */
package cyvatix.common.navigation

data class OpenPersistentBottomSheetEvent(override val fragment: Class<*>) : OpenBottomSheetEvent(fragment)
