/*
 * Header row for a signed-in user. It shows the avatar model's name and passes the whole avatar
 * model on to the avatar view. The settings button listener is attached once after inflation and
 * emits OnProfileSettingsClicked through viewActions, which must be assigned before that button is
 * clicked.
 */
package com.calbelor.feature.profile.main.item.auth

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.avatar.ProfileAvatarView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay

class ProfileAuthorizedItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<ProfileItemModel.AuthStateItemModel.AuthorizedItemModel> {

    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    /**
     * The listener is set once here rather than in bindTo because the action it sends carries no
     * model data, so it does not change between binds.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<ImageButton>(R.id.settingsButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ProfileMvpView.ViewAction.OnProfileSettingsClicked)
            }
        })
    }

    override fun bindTo(model: ProfileItemModel.AuthStateItemModel.AuthorizedItemModel) {
        findViewById<TextView>(R.id.nameTextView).text = model.avatarViewModel.name
        findViewById<ProfileAvatarView>(R.id.avatarView).bindTo(model.avatarViewModel)
    }
}
