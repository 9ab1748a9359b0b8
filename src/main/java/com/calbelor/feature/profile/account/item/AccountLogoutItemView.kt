/*
 * Shows the logout button and turns each click into a LogoutClicked action on the viewActions
 * relay. The click listener is installed once after inflation, while bindTo only checks the model
 * type, so the relay must be assigned before the first click.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class AccountLogoutItemView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatButton(context, attrs), ItemView<Any> {

    /**
     * Set by the owner of this view; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: Any) {
        model as AccountInfoMvpView.ViewModel.LogoutModel
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(AccountInfoMvpView.ViewAction.LogoutClicked)
            }
        })
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.LogoutModel
        bindTo(this, model, payloads)
    }
}
