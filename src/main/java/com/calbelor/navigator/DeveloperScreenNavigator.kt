package com.calbelor.navigator

/**
 * Entry point to developer settings. The implementation bound in the module always throws.
 */
interface DeveloperScreenNavigator {
    fun openDeveloperScreen(): Unit
}
