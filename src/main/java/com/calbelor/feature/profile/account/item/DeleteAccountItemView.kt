/*
 * Shows the delete-account button and publishes DeleteAccountClicked to the viewActions relay when
 * it is clicked. Binding carries no data beyond checking that the model is a DeleteAccountModel,
 * and the listener is attached in onFinishInflate, which runs when the view is inflated from XML.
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

class DeleteAccountItemView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatButton(context, attrs), ItemView<Any> {

    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: Any) {
        model as AccountInfoMvpView.ViewModel.DeleteAccountModel
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener reads viewActions only at click time, so the relay may be assigned after
        // inflation as long as it is set before any click.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(AccountInfoMvpView.ViewAction.DeleteAccountClicked)
            }
        })
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.DeleteAccountModel
        bindTo(this, model, payloads)
    }
}
