package com.calbelor.navigator

/**
 * Entry point to developer settings.
 */
interface DeveloperScreenNavigator {
    fun openDeveloperScreen(): Unit
}
