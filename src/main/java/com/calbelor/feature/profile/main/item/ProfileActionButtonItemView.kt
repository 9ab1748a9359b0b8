/*
 * Renders one action row of the profile list. bindTo picks a title string, an icon and a tint for
 * each action-button model variant and applies them through setUpLayout. It then installs a click
 * listener that pushes an OnActionButtonItemClicked action, carrying the bound model, into
 * viewActions. The owner must assign viewActions before any click reaches that listener.
 */
package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getString
import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay

class ProfileActionButtonItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<ProfileItemModel.ActionButtonItemModel> {

    /**
     * Assigned from outside the view; reading it before assignment throws
     * UninitializedPropertyAccessException, which here happens on the first click rather than at
     * bind time.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun bindTo(model: ProfileItemModel.ActionButtonItemModel) {
        when (model) {
            // The rate-us row uses an orange tint, while the other three rows share the accent
            // color.
            ProfileItemModel.ActionButtonItemModel.OpenRateUsItemModel -> setUpLayout(
                R.string.hl_info_item_rate,
                R.drawable.hl_ic_info_rate,
                R.color.orange_FFB433
            )
            ProfileItemModel.ActionButtonItemModel.OpenFeedbackItemModel -> setUpLayout(
                R.string.hl_info_item_feedback,
                R.drawable.hl_ic_info_feedback,
                R.color.hl_accent
            )
            ProfileItemModel.ActionButtonItemModel.OpenAboutUsItemModel -> setUpLayout(
                R.string.hl_title_about_us,
                R.drawable.hl_ic_info_about_us,
                R.color.hl_accent
            )
            ProfileItemModel.ActionButtonItemModel.OpenDevSettingsItemModel -> setUpLayout(
                R.string.hl_drawer_item_dev,
                R.drawable.hl_ic_dev_settings,
                R.color.hl_accent
            )
        }

        // The listener is replaced on every bind, so a recycled view reports the model it
        // currently shows rather than one it showed earlier.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ProfileMvpView.ViewAction.OnActionButtonItemClicked(model))
            }
        })
    }

    /**
     * Looks up the title and icon views on each call, and the color filter tints the whole icon
     * drawable with the resolved color, overriding the drawable's own colors.
     */
    fun setUpLayout(@StringRes titleRes: Int, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        findViewById<TextView>(R.id.actionTitleView).text = getString(titleRes)
        findViewById<ImageView>(R.id.actionIconView).setImageResource(iconRes)
        findViewById<ImageView>(R.id.actionIconView).setColorFilter(getColor(colorRes))
    }
}
