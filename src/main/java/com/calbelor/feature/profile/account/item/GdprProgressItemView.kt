/*
 * Shows the in-progress state of the GDPR report with a retry button. onFinishInflate wires that
 * button to publish RestartGdprReportClicked, and each bind sets its visibility from the model's
 * retryAvailable flag, so the button can be clicked only while the model offers a retry.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class GdprProgressItemView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), ItemView<Any> {

    /**
     * Read by the retry listener at click time, so it must be set before the retry button can be
     * clicked.
     */
    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>

    override fun bindTo(model: Any) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Progress

        findViewById<AppCompatButton>(R.id.gdprProgressRetry).run {
            // Assigned on every bind in both directions, so a view reused for a model with a
            // different flag does not keep its old visibility; false makes the button GONE.
            isVisible = model.retryAvailable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatButton>(R.id.gdprProgressRetry).run {
            setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewActions.accept(AccountInfoMvpView.ViewAction.RestartGdprReportClicked)
                    }
                }
            )
        }
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Progress
        bindTo(this, model, payloads)
    }
}
