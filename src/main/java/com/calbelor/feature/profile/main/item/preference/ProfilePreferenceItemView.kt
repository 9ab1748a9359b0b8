/*
 * Binds a currency, total price style or unit system row on the profile screen and reports taps as
 * view actions. bindTo chooses the title string from the model subtype and shows the model's value
 * text. It then installs a click listener that captures the current model, so a recycled row
 * reports the model it was last bound to.
 */
package com.calbelor.feature.profile.main.item.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getString
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay

class ProfilePreferenceItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), ItemView<ProfileItemModel.PreferenceItemModel> {

    /**
     * Must be set before the first tap, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun bindTo(model: ProfileItemModel.PreferenceItemModel) {
        // A subtype outside these three branches leaves the texts from the previous bind on
        // screen, but it still gets a new click listener below.
        when (model) {
            is ProfileItemModel.PreferenceItemModel.CurrencyItemModel ->
                setUpLayout(R.string.hl_info_item_currency_select, model.value)
            is ProfileItemModel.PreferenceItemModel.TotalPricePerNightItemModel ->
                setUpLayout(R.string.hl_offer_total_price_style, model.value)
            is ProfileItemModel.PreferenceItemModel.UnitSystemItemModel ->
                setUpLayout(R.string.hl_measurement_system_setting, model.value)
        }
        // setOnClickListener replaces the listener from the earlier bind, so only the newest model
        // is sent.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ProfileMvpView.ViewAction.OnPreferenceItemClicked(model))
            }
        })
    }

    /**
     * The title comes from resources, while the value text is shown exactly as the model holds it.
     */
    private fun setUpLayout(@StringRes titleId: Int, value: String) {
        findViewById<TextView>(R.id.preferenceTitleView).text = getString(titleId)
        findViewById<TextView>(R.id.preferenceValueView).text = value
    }

    override fun bindTo(model: ProfileItemModel.PreferenceItemModel, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
