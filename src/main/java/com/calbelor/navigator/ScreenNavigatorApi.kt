/*
 * Public surface through which other code obtains each screen navigator, so internal
 * implementations such as DeveloperScreenNavigatorImpl stay hidden behind these interfaces.
 */
package com.calbelor.navigator

public interface ScreenNavigatorApi {
    fun authScreenNavigator(): AuthScreenNavigator
    fun developerScreenNavigator(): DeveloperScreenNavigator
    fun hotelScreenNavigator(): HotelScreenNavigator
    fun locationPickerScreenNavigator(): LocationPickerScreenNavigator
    fun rateUsScreenNavigator(): RateUsScreenNavigator
    fun searchFormScreenNavigator(): SearchFormScreenNavigator
    fun searchStarterNavigator(): SearchStarterNavigator
}
