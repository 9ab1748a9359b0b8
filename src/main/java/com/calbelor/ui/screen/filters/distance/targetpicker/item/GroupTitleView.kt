/*
 * Displays a group heading in the distance target picker list. create inflates the title layout,
 * whose root must be this class or the cast throws ClassCastException. bindTo copies the model's
 * title into the title text view.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.calbelor.R
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.view.recycler.ItemView
import android.view.LayoutInflater
import android.view.ViewGroup

class GroupTitleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.GroupTitle> {
    /**
     * Sets no listener or relay, so rebinding only swaps the text.
     */
    override fun bindTo(model: DistanceTargetPickerItemModel.GroupTitle) {
        findViewById<TextView>(R.id.title).text = model.title
    }

    companion object {
        /**
         * Titles emit no actions.
         */
        fun create(parent: ViewGroup): GroupTitleView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_distance_target_title, parent, false) as GroupTitleView)
    }
}
