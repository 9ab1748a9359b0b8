/*
 * Renders the account avatar row: a full bind casts the model to the avatar item and passes its
 * avatar view model to the child ProfileAvatarView, while the payload bind hands the view, model
 * and payloads to the shared bindTo helper.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.R
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.avatar.ProfileAvatarView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class AccountAvatarItemView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) {
        // Throws ClassCastException if the adapter passes any other model type.
        model as AccountInfoMvpView.ViewModel.AvatarModel
        findViewById<ProfileAvatarView>(R.id.avatar).bindTo(model.avatarViewModel)
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.AvatarModel
        bindTo(this, model, payloads)
    }
}
