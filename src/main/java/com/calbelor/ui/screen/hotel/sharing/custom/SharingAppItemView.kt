/*
 * Shows one sharing target as an icon plus a name, and fits the generic recycler item contract by
 * casting whatever model arrives to AppInfo before binding.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class SharingAppItemView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<Any> {

    override fun bindTo(model: Any) {
        bindTo(model as SharingBottomSheetMvpView.AppInfo)
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        // The payload overload hands this view and the cast model to the imported bindTo helper; a
        // model of any other type throws ClassCastException at the cast.
        bindTo(this, model as SharingBottomSheetMvpView.AppInfo, payloads)
    }

    fun bindTo(model: SharingBottomSheetMvpView.AppInfo) {
        findViewById<ImageView>(R.id.appIconView).setImageDrawable(model.icon)
        findViewById<TextView>(R.id.appNameView).text = model.name
    }
}
