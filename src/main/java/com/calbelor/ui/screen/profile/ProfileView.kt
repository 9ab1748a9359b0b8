/*
 * Defines the contract between the profile presenter and its screen. Update and apply methods show
 * values and set visibility, and command methods trigger one-off effects. The screen reports user
 * input through a single observable of actions.
 */
package com.calbelor.ui.screen.profile

import cyvatix.common.mvp.MvpView
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Observable

interface ProfileView : MvpView {

    fun updateCurrency(currency: String)

    fun updateUnitSystem(unitSystem: UnitSystem)

    fun updateTotalPricePerNight(totalPricePerNight: Boolean)

    fun updateAllowEnGates(showEnGates: Boolean)

    fun updateAppVersion(appVersion: String)

    fun applyRateAppVisibility(visible: Boolean)

    fun applyEnGatesVisibility(visible: Boolean)

    fun applyDevSettingsVisibility(visible: Boolean)

    fun sendFeedbackEmail()

    fun toGooglePlay()

    fun showRatingDialog()

    fun showSearchPrefsChangedNotification()

    /**
     * The presenter subscribes to this on attach and routes each item by its subtype.
     */
    fun viewActionsObservable(): Observable<ViewAction>

    fun updateShowSharedBathrooms(showSharedBathrooms: Boolean)

    /**
     * Object subtypes are plain clicks whose effect the presenter decides, such as toggling. The
     * two data classes carry the switch's new checked state, which is written straight to
     * preferences.
     */
    sealed class ViewAction {
        object CurrencyClicked : ViewAction()
        object UnitSystemClicked : ViewAction()
        object TotalPriceStyleClicked : ViewAction()
        object FeedbackClicked : ViewAction()
        object AboutUsClicked : ViewAction()
        object RateClicked : ViewAction()
        object DeveloperSettingsClicked : ViewAction()
        data class ShowEnGatesClicked(val checked: Boolean) : ViewAction()
        data class SharedBathroomClicked(val checked: Boolean) : ViewAction()
    }
}
