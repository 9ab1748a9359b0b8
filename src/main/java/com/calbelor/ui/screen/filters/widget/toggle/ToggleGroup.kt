/*
 * Lays out toggles in wrapping rows and reports taps. Assigning items gives each model a view from
 * the first delegate that accepts it, then binds every child, and each tap publishes that model's
 * key on togglesStream. Subclasses add model types by overriding createDelegates.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import kotlin.properties.Delegates

open class ToggleGroup : FlexboxLayout {

    val togglesStream = PublishRelay.create<String>()

    private val delegates by lazy { createDelegates() }

    var items by Delegates.observable(emptyList<ToggleItemModel>()) { _, old, new ->
        // Child views are recreated only when the keys no longer match position by position
        val isEqualKeys = (old.size == new.size) && new.mapIndexed { index, item ->
            old[index] to item
        }.all { (oldItem, newItem) -> oldItem.key == newItem.key }

        // For example, old keys [a, b] with new keys [a, b] keep both views and only rebind them,
        // while [b, a] or [a] removes all children and rebuilds. If no delegate accepts a model,
        // first throws NoSuchElementException.
        if (!isEqualKeys) {
            removeAllViews()
            for (model in new) {
                delegates.first { it.isViewForModel(model) }.also {
                    addView(it.createView(this))
                }
            }
        }

        // Runs on every assignment, so each click listener is replaced and captures the current
        // model. A child that is not an ItemView is not bound but still gets a listener.
        new.forEachIndexed { index, model ->
            (getChildAt(index) as? ItemView<Any>)?.bindTo(model)
            getChildAt(index).setOnClickListener { togglesStream.accept(checkNotNull(model.key)) }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        alignItems = AlignItems.FLEX_START
        alignContent = AlignContent.FLEX_START
        flexWrap = FlexWrap.WRAP
        // The default padding is applied only when no padding at all came from XML or the style.
        if ((paddingTop == 0) && (paddingBottom == 0) && (paddingLeft == 0) && (paddingRight == 0) &&
            (paddingStart == 0) && (paddingEnd == 0)
        ) {
            val padding = resources.getDimensionPixelSize(R.dimen.hl_toggles_group_padding)
            setPadding(padding, padding, padding, padding)
        }
    }

    open fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, out View>> = listOf(
        TextToggleItemDelegate(),
        TextIconToggleItemDelegate()
    )
}
