/*
 * A filter-screen row for hotel chains, built on the shared multi-choice row view. create inflates
 * it and sets its Dagger component, which createPresenter needs before the presenter can exist.
 * Content comes from the presenter, not from the adapter model, and a tap opens the chain picker
 * as an overlay.
 */
package com.calbelor.ui.screen.filters.chain

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet

import cyvatix.common.navigation.getString

import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.chain.choice.ChainsPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView

class ChainsFilterView(context: Context, attrs: AttributeSet) :
        MultiChoiceFilterMvpView(context, attrs), ChainsFilterContract.View {
    /**
     * The title is resolved once, when the view is constructed.
     */
    override val title: String = getString(R.string.hl_filter_chains)

    override fun onClick() {
        // The cast reaches the concrete presenter's router; it fails for any other presenter type.
        val router = (presenter as ChainsFilterPresenter).router
        router.appRouter.openOverlay(ChainsPickerFragment())
    }

    lateinit var component: ChainsFilterComponent

    override fun createPresenter(): ChainsFilterPresenter {
        // The cast fails with ClassCastException unless create set the Dagger-generated component.
        return (component as DaggerChainsFilterComponent).chainsFilterPresenterProvider.get()
    }

    /**
     * The adapter model is ignored; the row shows only what the presenter binds.
     */
    override fun bindTo(model: FiltersItemModel.ChainsFilter) {
        //no-op
    }

    override fun bindTo(model: FiltersItemModel.ChainsFilter, payloads: List<Any>) {
        // The qualified call uses ChainsFilterContract.View's implementation of this overload.
        super<ChainsFilterContract.View>.bindTo(model, payloads)
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): ChainsFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_chains, parent, false) as ChainsFilterView)
                .also {
                    it.component = DaggerChainsFilterComponent(filtersComponent)
                }
    }
}
