/*
 * Describes every kind of row a profile list can hold: sign-in state, text preferences, on/off
 * preferences, action buttons, the app version and blank spacers. Nesting sealed classes lets code
 * match either a whole family of rows, such as any PreferenceItemModel, or one concrete row, and
 * `when` checks cover every case.
 */
package com.calbelor.feature.profile.main

import com.calbelor.ui.view.avatar.ProfileAvatarViewModel

sealed class ProfileItemModel {

    sealed class AuthStateItemModel : ProfileItemModel() {
        /**
         * A singleton with no data, since the signed-out row needs nothing to show.
         */
        object UnauthorizedItemModel : AuthStateItemModel()
        data class AuthorizedItemModel(
            val avatarViewModel: ProfileAvatarViewModel
        ) : AuthStateItemModel()
    }

    /**
     * Each subclass overrides `value` with its own constructor property, so data-class equality
     * and `copy` include it, and the same string also reaches this base.
     */
    sealed class PreferenceItemModel(open val value: String) : ProfileItemModel() {

        data class CurrencyItemModel(
            override val value: String
        ) : PreferenceItemModel(value)

        data class UnitSystemItemModel(
            override val value: String
        ) : PreferenceItemModel(value)

        data class TotalPricePerNightItemModel(
            override val value: String
        ) : PreferenceItemModel(value)
    }

    /**
     * Works like PreferenceItemModel, but holds an on/off flag instead of display text.
     */
    sealed class CheckablePreferenceItemModel(open val isEnabled: Boolean) : ProfileItemModel() {

        data class ShowDormitoryRoomsAndSharedBathroomsItemModel(
            override val isEnabled: Boolean
        ) : CheckablePreferenceItemModel(isEnabled)
    }

    sealed class ActionButtonItemModel : ProfileItemModel() {
        object OpenFeedbackItemModel : ActionButtonItemModel()
        object OpenRateUsItemModel : ActionButtonItemModel()
        object OpenDevSettingsItemModel : ActionButtonItemModel()
        object OpenAboutUsItemModel : ActionButtonItemModel()
    }

    data class AppVersionItemModel(
        val value: String
    ) : ProfileItemModel()

    /**
     * Carries no data, so every spacer row is the same instance.
     */
    object SpaceItemModel : ProfileItemModel()
}
