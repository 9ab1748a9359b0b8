/*
 * A text item whose content comes only from its layout, since it does not override bindTo. create
 * inflates it against parent without attaching it.
 */
package com.calbelor.feature.auth.login.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.TitleModel
import com.calbelor.ui.view.recycler.ItemView

class LoginDescriptionView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs), ItemView<TitleModel> {

    companion object {
        /**
         * attachToRoot is false so parent supplies layout params while the caller adds the view;
         * the cast throws if the layout root is not this class.
         */
        fun create(parent: ViewGroup) =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_auth_description, parent, false) as LoginDescriptionView
    }
}
