/*
 * A card-shaped list item that shows one network's name, colours and icon, and on tap sends an
 * auth request with that network's code into a relay shared with the screen. create inflates the
 * layout and hands it the relay. bindTo then fills the views from the model and installs the click
 * listener, so a click can only reach the relay once both have run.
 */
package com.calbelor.feature.auth.login.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.login.LoginMvpView.ViewAction
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.NetworkModel
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.kotlin.getColor
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener

class LoginButton(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs), ItemView<NetworkModel> {

    /**
     * Assigned only in create; the listener reads it at click time, so it must be set before the
     * first tap.
     */
    private lateinit var viewActions: PublishRelay<ViewAction>
    private lateinit var model: NetworkModel

    override fun bindTo(model: NetworkModel) {
        this.model = model
        // Each bind replaces the previous listener, so a reused view reports the code of the model
        // it now shows.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnAuthRequested(model.code))
            }
        })
        findViewById<AppCompatTextView>(R.id.nameView).text = model.name
        val style = model.style
        // Style colour values go through getColor before they are applied to the card and the name
        // text.
        setCardBackgroundColor(getColor(style.backgroundColor))
        findViewById<AppCompatTextView>(R.id.nameView).setTextColor(getColor(style.textColor))
        findViewById<ImageView>(R.id.iconView).setImageResource(style.icon)
    }

    companion object {
        fun create(parent: ViewGroup, viewActions: PublishRelay<ViewAction>) =
            ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_auth_button, parent, false) as LoginButton)
                .also { it.viewActions = viewActions }
    }
}
