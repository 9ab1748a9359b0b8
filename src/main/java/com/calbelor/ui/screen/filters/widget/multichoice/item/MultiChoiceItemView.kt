/*
 * Checkable list row for one multi-choice option. bindTo shows the option's text and checked
 * state, and while the row is attached each click copies the view's checked state into the bound
 * model and publishes it on viewActions.
 */
package com.calbelor.ui.screen.filters.widget.multichoice.item

import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MultiChoiceItemView(
    context: Context,
    set: AttributeSet
) : CheckableTextView(context, set), ItemView<MultiChoiceFilterModel.Item>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    lateinit var model: MultiChoiceFilterModel.Item
    /**
     * Must be assigned before the first click, since the click handler reads it.
     */
    lateinit var viewActions: PublishRelay<OnItemClick>

    override fun bindTo(model: MultiChoiceFilterModel.Item) {
        this.model = model
        setText(model.text)
        isChecked = model.checked
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This subscribes on every attach and is cleared on detach, so a re-attached row never
        // holds two click subscriptions; errors are only logged.
        this@MultiChoiceItemView.singleClicks()
            .subscribeBy(onError = { Timber.w(it) }) {
                // Writes into the bound model object itself, so rebinding that same object keeps
                // the clicked state.
                model.checked = isChecked
                viewActions.accept(OnItemClick(model))
            }
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    override fun bindTo(model: MultiChoiceFilterModel.Item, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    data class OnItemClick(val model: MultiChoiceFilterModel.Item)
}
