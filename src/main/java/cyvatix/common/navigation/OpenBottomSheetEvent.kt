package cyvatix.common.navigation

/**
 * ModalBottomSheetNavigation and SearchFormNavigation send the opened fragment's class here;
 * OpenPersistentBottomSheetEvent extends it for persistent sheets.
 */
open class OpenBottomSheetEvent(open val fragment: Class<*>) : NavigationEvent()
