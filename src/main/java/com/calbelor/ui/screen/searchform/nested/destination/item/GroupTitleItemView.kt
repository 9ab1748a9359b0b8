/*
 * A text view used as a group title row in the destination picker list. Binding ignores the model,
 * and the payload overload hands off to ItemView's default behaviour.
 */
package com.calbelor.ui.screen.searchform.nested.destination.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleItemView(
	context: Context,
	attrs: AttributeSet?
) : AppCompatTextView(context, attrs), ItemView<DestinationPickerAdapter.Item.GroupTitleItem> {

	/**
	 * The model has nothing to show, so the view keeps whatever text it already has.
	 */
	override fun bindTo(model: DestinationPickerAdapter.Item.GroupTitleItem) {
		// Nothing to bind
	}

	override fun bindTo(model: DestinationPickerAdapter.Item.GroupTitleItem, payloads: List<Any>) {
		super.bindTo(model, payloads)
	}
}
