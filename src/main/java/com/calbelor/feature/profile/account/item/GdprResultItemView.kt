/*
 * Shows the finished GDPR report with two buttons: one downloads the report for the bound file id,
 * and the other requests a new report. bindTo stores the model's fileId, and the download listener
 * set in onFinishInflate reads that field at click time, so the most recent bind decides which
 * file is requested.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class GdprResultItemView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), ItemView<Any> {

    lateinit var viewActions: PublishRelay<AccountInfoMvpView.ViewAction>
    /**
     * Holds the id from the last bind; a download click before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileId: String

    override fun bindTo(model: Any) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Result

        fileId = model.fileId
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatButton>(R.id.downloadReportButton).run {
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActions.accept(AccountInfoMvpView.ViewAction.DownloadGdprReportClicked(fileId))
                }
            })
        }
        findViewById<AppCompatButton>(R.id.createNewReportButton).run {
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Sends the same action as the button in GdprInitialItemView, so starting a
                    // new report follows the same request path.
                    viewActions.accept(AccountInfoMvpView.ViewAction.RequestGdprReportClicked)
                }
            })
        }
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.GdprModel.Result
        bindTo(this, model, payloads)
    }
}
