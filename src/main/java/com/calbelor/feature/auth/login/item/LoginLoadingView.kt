/*
 * A placeholder item whose height is sized to match the rows of buttons it stands in for. create
 * inflates it, and bindTo then resizes it from the model.
 */
package com.calbelor.feature.auth.login.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.LoadingModel
import com.calbelor.ui.view.recycler.ItemView

class LoginLoadingView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<LoadingModel> {

    // Height spans as many button rows as the model asks for
    override fun bindTo(model: LoadingModel) {
        // Keeps the current width and replaces the params, e.g. a 48 px item height with height 3
        // gives 144 px; height 0 collapses the view.
        layoutParams = LayoutParams(layoutParams.width, resources.getDimensionPixelSize(R.dimen.hl_auth_button_item_height) * model.height)
    }

    companion object {
        fun create(parent: ViewGroup) =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_auth_loading, parent, false) as LoginLoadingView
    }
}
