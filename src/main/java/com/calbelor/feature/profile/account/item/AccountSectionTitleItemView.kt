/*
 * Displays a section heading in the account list by copying the title model's text into this text
 * view; the payload variant forwards to the shared bindTo helper.
 */
package com.calbelor.feature.profile.account.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.feature.profile.account.AccountInfoMvpView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class AccountSectionTitleItemView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) {
        // A mismatched model type fails here with ClassCastException.
        model as AccountInfoMvpView.ViewModel.SectionTitleModel
        text = model.text
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as AccountInfoMvpView.ViewModel.SectionTitleModel
        bindTo(this, model, payloads)
    }
}
