/*
 * Header row for a signed-out user, a login prompt whose only behavior is the login button. The
 * listener is attached once after inflation and sends OnLoginClicked into viewActions, and bindTo
 * has nothing to apply.
 */
package com.calbelor.feature.profile.main.item.auth

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay

class ProfileUnauthorizedItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel> {

    /**
     * Must be assigned by the owner before the login button is clicked; otherwise the lateinit
     * read inside the listener throws.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatButton>(R.id.loginButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ProfileMvpView.ViewAction.OnLoginClicked)
            }
        })
    }

    override fun bindTo(model: ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel) {
        // Nothing to bind: the view is static.
    }
}
