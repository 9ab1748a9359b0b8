/*
 * Implements the dismissible card shown for the EnGatesSwitch results item, which forwards clicks
 * to a shared relay. The layout is inflated through create, which sets the relay afterwards. Its
 * close icon emits a RemoveCard action, and its apply button emits ApplyClicked. Both actions go
 * onto the same PublishRelay<Any>, so subscribers tell them apart by type.
 */
package com.calbelor.ui.screen.search.list.card.engates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.screen.search.list.card.ResultsItemViewAction
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * The (Context, AttributeSet) constructor lets the XML layout inflate this class as its root.
 */
class EnGatesCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs),
	ItemView<ResultsItemModel.EnGatesSwitch> {

	companion object {

		fun create(
			parent: ViewGroup,
			viewActions: PublishRelay<Any>
		): EnGatesCardView {
			// The root element of this layout must be EnGatesCardView, or the cast below throws
			// ClassCastException.
			val layout = R.layout.hl_card_en_gates
			val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val view = inflater.inflate(layout, parent, false) as EnGatesCardView
			view.viewActions = viewActions
			return view
		}
	}

	/**
	 * This is assigned only after inflation, so onFinishInflate cannot read it, and only the click
	 * callbacks use it.
	 */
	lateinit var viewActions: PublishRelay<Any>

	override fun onFinishInflate() {
		super.onFinishInflate()
		// onFinishInflate runs inside inflate, before create sets viewActions, which is why the
		// listeners look the relay up at click time.
		findViewById<AppCompatImageView>(R.id.close)
			.setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					viewActions.accept(ResultsItemViewAction.RemoveCard(ResultsItemModel.EnGatesSwitch))
				}
			})
		findViewById<Button>(R.id.applyButton).setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				viewActions.accept(ViewAction.ApplyClicked)
			}
		})
	}

	/**
	 * The card shows no per-item data, so binding does nothing.
	 */
	override fun bindTo(model: ResultsItemModel.EnGatesSwitch) {}

	/**
	 * These actions are specific to this card and share the relay with ResultsItemViewAction
	 * values.
	 */
	sealed class ViewAction {

		object ApplyClicked : ViewAction()
	}
}
