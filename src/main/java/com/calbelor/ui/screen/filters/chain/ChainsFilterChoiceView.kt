/*
 * Supplies the chains filter row as a multi-choice filter view, giving it a title and the dialog
 * used to pick chains.
 */
package com.calbelor.ui.screen.filters.chain

import android.content.Context
import android.util.AttributeSet

import com.calbelor.core.R
import com.calbelor.ui.screen.filters.chain.choicedialog.ChainsFilterChoiceDialog
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterView
import com.calbelor.utils.kotlin.getString

class ChainsFilterChoiceView(
	context: Context,
	attrs: AttributeSet
) : MultiChoiceFilterView(context, attrs), ChainsFilterContract.View {

	/**
	 * Resolved once, when the view is constructed.
	 */
	override val title: String = getString(R.string.hl_filter_chains)

	/**
	 * Returns a new dialog on every call instead of reusing one.
	 */
	override fun createChoiceDialog(): ChainsFilterChoiceDialog {
		return ChainsFilterChoiceDialog()
	}
}
