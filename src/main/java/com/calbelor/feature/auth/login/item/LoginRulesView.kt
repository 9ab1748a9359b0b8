/*
 * A text item showing the sign-up rules, with one phrase linked to the EULA address from the
 * model. create inflates it and stores the relay. Linking is set up once after inflation, and the
 * span is rebuilt on each bind.
 */
package com.calbelor.feature.auth.login.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.login.LoginMvpView.ViewAction
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.RulesModel
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.kotlin.getString
import com.calbelor.ui.utils.span.CustomTabsUrlSpan
import com.jakewharton.rxrelay2.PublishRelay

class LoginRulesView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<RulesModel> {

    private lateinit var viewActions: PublishRelay<ViewAction>

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Without this movement method, taps on the URL span in the text would not be dispatched
        // to it.
        movementMethod = LinkMovementMethod.getInstance()
    }

    // Makes the clickable part of the rules text open the EULA
    override fun bindTo(model: RulesModel) {
        val text = getString(R.string.hl_auth_rules)
        // The phrase is formatted with the EULA address, so the formatted result must still appear
        // word for word inside the full rules text.
        val clickable = getString(R.string.hl_auth_rules_clickable, model.eulaUrl)
        val spannable = SpannableString(text)
        // For example, with the text "Accept the terms" and the phrase "the terms", start is 7 and
        // end is 16. If the phrase is absent, start is -1 and setSpan rejects the range.
        val start = text.indexOf(clickable)
        val end = start + clickable.length
        spannable.setSpan(CustomTabsUrlSpan(model.eulaUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
    }

    companion object {
        fun create(parent: ViewGroup, viewActions: PublishRelay<ViewAction>) =
            ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_auth_rules, parent, false) as LoginRulesView)
                .also { it.viewActions = viewActions }
    }
}
