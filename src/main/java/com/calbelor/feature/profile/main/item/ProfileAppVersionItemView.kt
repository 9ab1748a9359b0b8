/*
 * Shows the app version row: bindTo copies the model's value straight into the version text view
 * with no formatting, so the string the model holds is displayed as it is.
 */
package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.ui.view.recycler.ItemView

class ProfileAppVersionItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ItemView<ProfileItemModel.AppVersionItemModel> {

    override fun bindTo(model: ProfileItemModel.AppVersionItemModel) {
        findViewById<TextView>(R.id.versionTextView).text = model.value
    }
}
