/*
 * Blank spacer row in the profile list; as a plain View its size comes from its layout params or
 * attributes, and binding changes nothing.
 */
package com.calbelor.feature.profile.main.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.ui.view.recycler.ItemView

class ProfileSpaceItemView(context: Context, attrs: AttributeSet) :
    View(context, attrs),
    ItemView<ProfileItemModel.SpaceItemModel> {

    override fun bindTo(model: ProfileItemModel.SpaceItemModel) {
        // Nothing to bind: the view only adds spacing.
    }
}
