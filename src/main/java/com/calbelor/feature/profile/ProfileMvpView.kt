/*
 * Defines the contract between a profile settings screen and the code driving it, in a
 * model-view-presenter style. State flows into the view through the update and apply methods. User
 * input flows back as ViewAction values on a single Observable. The remaining methods are one-off
 * commands the view is asked to carry out.
 */
package com.calbelor.feature.profile

import android.content.Intent
import cyvatix.common.mvp.MvpView
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Observable

interface ProfileMvpView : MvpView {

    fun updateCurrency(currency: String)
    fun updateAllowEnGates(allowEnGates: Boolean)
    fun updateUnitSystem(unitSystem: UnitSystem)
    fun updateTotalPricePerNight(perNight: Boolean)
    fun updateShowSharedBathrooms(showSharedBathrooms: Boolean)
    fun updateAppVersion(version: String)
    fun applyDevSettingsVisibility(visible: Boolean)
    fun applyEnGatesVisibility(visible: Boolean)
    fun applyRateAppVisibility(visible: Boolean)

    /**
     * Every user input defined below reaches the driving code through this one stream, rather than
     * through separate callbacks.
     */
    fun viewActionsObservable(): Observable<ViewAction>

    fun sendFeedbackEmail(intent: Intent)
    fun showSearchPrefsChangedNotification()
    fun toGooglePlay()

    /**
     * Most cases are stateless singletons. Only the two toggle cases are data classes, because
     * they must report the new checked state.
     */
    sealed class ViewAction {
        object LoginClicked : ViewAction()
        object LogoutClicked : ViewAction()
        object CurrencyClicked : ViewAction()
        object UnitSystemClicked : ViewAction()
        object TotalPriceStyleClicked : ViewAction()
        object FeedbackClicked : ViewAction()
        object AboutUsClicked : ViewAction()
        object RateClicked : ViewAction()
        object RestartSearchRequested : ViewAction()
        object DeveloperSettingsClicked : ViewAction()
        data class ShowEnGatesClicked(val checked: Boolean) : ViewAction()
        data class SharedBathroomClicked(val checked: Boolean) : ViewAction()
    }
}
