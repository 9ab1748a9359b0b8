/*
 * Represents the starting state of the GDPR report flow as a button whose click publishes
 * RequestGdprReportClicked on the viewActions relay. bindTo only verifies that the model is
 * GdprModel.Initial, and the payload bind defers to the shared bindTo helper.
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

class GdprInitialItemView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatButton(context, attrs), ItemView<Any> {

    /**
     * Must be assigned before the first click, since the listener set in onFinishInflate reads it
     * then; otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: Any) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Initial
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(AccountInfoMvpView.ViewAction.RequestGdprReportClicked)
            }
        })
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Initial
        bindTo(this, model, payloads)
    }
}
