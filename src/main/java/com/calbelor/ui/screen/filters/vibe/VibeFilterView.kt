/*
 * Android row that shows the vibe filters as a toggle group and reports taps as item keys. create
 * inflates the layout and attaches a component built from the filters screen's component.
 * createPresenter later pulls the presenter from that component, and the presenter then drives the
 * row through bindTo and toggleItem.
 */
package com.calbelor.ui.screen.filters.vibe

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet

import cyvatix.common.mvp.view.layout.MvpLinearLayout

import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

class VibeFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout(context, attrs), VibeFilterContract.View {

    /**
     * This must be set before createPresenter runs, or reading the lateinit property throws;
     * create sets it.
     */
    lateinit var component: VibeFilterComponent

    override fun createPresenter(): VibeFilterPresenter {
        // The cast throws ClassCastException for any other VibeFilterComponent implementation.
        val vibeFilterComponent = component as DaggerVibeFilterComponent
        return vibeFilterComponent.vibeFilterPresenterProvider.get()
    }

    override fun toggleItem(): Observable<String> {
        // The interactor matches each emitted string against badge codes, so the strings must be
        // the keys that bindTo passes in.
        return findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream
    }

    override fun bindTo(viewModel: VibeFilterViewModel) {
        // Every model emission replaces the whole toggle list, with each toggle keyed by its badge
        // code.
        findViewById<ToggleGroup>(R.id.togglesGroup).items = 
            viewModel.items.map { item ->
                ToggleItemModel.TextItem(item.key, item.checked, true, item.title)
            }
        
    }

    override fun bindTo(
        model: FiltersItemModel.VibeFilter
    ) {
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): VibeFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_vibe, parent, false) as VibeFilterView)
                .also {
                    it.component = DaggerVibeFilterComponent(filtersComponent)
                }
    }
}
