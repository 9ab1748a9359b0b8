/*
 * Abstract dialog fragment that shows a title and a checkable list of multi-choice filter entries,
 * with Cancel and Apply buttons. Subclasses supply the title through getTitle and fill the list by
 * assigning items, which hands the new list to the adapter and redraws it. Apply emits the
 * adapter's current list on itemsObservable and dismisses the dialog. Cancel only cancels the
 * dialog, so nothing is emitted.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.ui.dialog.DialogRecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import com.ixdelia.mvp.view.MvpDialogFragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlin.properties.Delegates

abstract class MultiChoiceFilterDialog<V : MvpView, P : MvpPresenter<in V>>
    : MvpDialogFragment<V, P>() {

    // Pushes new items into the adapter whenever the list changes
    protected var items: List<MultiChoiceFilterModel.BaseItem> by Delegates.observable(listOf()) { _, oldValue, newValue  ->
        if (oldValue !== newValue) {
            adapter.setItems(newValue)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A PublishRelay keeps no value, so only subscribers present when Apply is pressed receive the
     * list.
     */
    val itemsObservable: PublishRelay<List<MultiChoiceFilterModel.BaseItem>> = PublishRelay.create()
    private val adapter: MultiChoiceFilterDialogAdapter = MultiChoiceFilterDialogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MultiChoiceFilterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.hl_dialog_filter_multi_choice, container, false)
        // The dialog already exists here because DialogFragment builds it in onCreateDialog before
        // it calls onCreateView.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        root.findViewById<TextView>(R.id.titleTextView).text = getTitle()

        root.findViewById<DialogRecyclerView>(R.id.recyclerView).adapter = adapter
        root.findViewById<DialogRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(root.context)
        root.findViewById<DialogRecyclerView>(R.id.recyclerView).setHasFixedSize(true)

        root.findViewById<Button>(R.id.cancelBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                dialog.cancel()
            }
        })
        root.findViewById<Button>(R.id.applyBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                // The list carries the taps made in the dialog, since item views set checked on
                // these same models in place.
                itemsObservable.accept(adapter.items as List<MultiChoiceFilterModel.BaseItem>)
                dismiss()
            }
        })
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    abstract fun getTitle(): String
}
