/*
 * Shows the agency filter as a row on the filters screen. create inflates the row and gives it its
 * own dependency component, and createPresenter takes the presenter from that component. A click
 * opens the agency picker as an overlay through that presenter's router.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import android.animation.ValueAnimator
import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.agencies.choice.AgenciesPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView

class AgenciesFilterView(
    context: Context,
    attrs: AttributeSet,
) : MultiChoiceFilterMvpView(context, attrs), AgenciesFilterContract.View {

    override val title = getString(R.string.hl_filter_agencies)

    lateinit var component: AgenciesFilterComponent

    /**
     * This overload ignores the row's item model; the presenter pushes its own model into the view
     * instead.
     */
    override fun bindTo(model: FiltersItemModel.AgenciesFilter) = Unit

    /**
     * component is lateinit, so building a view without create and then asking for a presenter
     * throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun onClick() {
        // The cast depends on the component supplying an AgenciesFilterPresenter, which is what
        // exposes the router.
        val presenter = presenter as AgenciesFilterPresenter
        presenter.router.appRouter.openOverlay(AgenciesPickerFragment())
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): AgenciesFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_agencies, parent, false) as AgenciesFilterView)
                .also {
                    // Setting the component here, before the view is attached, is what lets
                    // createPresenter find it.
                    it.component = DaggerAgenciesFilterComponent(filtersComponent)
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
