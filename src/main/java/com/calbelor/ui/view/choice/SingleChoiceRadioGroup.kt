/*
 * Links its direct SingleChoiceRadioButton children so that a click on one row unchecks the
 * others. After inflation, each row's callback is set to a shared handler. When a click carries a
 * new id, the handler notifies the group's listener, clears the other rows and records that id.
 */
package com.calbelor.ui.view.choice

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SingleChoiceRadioGroup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var checkedViewId: Int = 0

    private lateinit var radioButtons: List<SingleChoiceRadioButton>

    var onItemCheckedListener: (Int) -> Unit = {}

    private val onItemSelected: (Int) -> Unit = { checkedId ->
        if (checkedId != checkedViewId) {
            onItemCheckedListener.invoke(checkedId)
            radioButtons.filter { it.id != checkedId }.forEach(::setUnchecked)
            checkedViewId = checkedId
        }
    }

    private fun setUnchecked(button: SingleChoiceRadioButton) {
        // The callback is removed while the row is unchecked and then set back to onItemSelected.
        button.onItemCheckedListener = {}
        button.setChecked(false)
        button.onItemCheckedListener = onItemSelected
    }

    private fun setUpRadioButton(button: SingleChoiceRadioButton) {
        button.onItemCheckedListener = onItemSelected
        if (button.isChecked) {
            checkedViewId = button.id
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are scanned, and if several of them start checked, the id of the
        // last one is recorded.
        radioButtons = (0 until childCount).map(::getChildAt).filterIsInstance<SingleChoiceRadioButton>().onEach(::setUpRadioButton)
    }

    fun setChecked(checkedViewId: Int) {
        // Unlike a click, this changes the rows without calling onItemCheckedListener.
        radioButtons.forEach { it.setChecked(it.id == checkedViewId) }
        this.checkedViewId = checkedViewId
    }
}
