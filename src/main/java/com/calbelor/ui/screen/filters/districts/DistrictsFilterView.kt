/*
 * Filters-screen row for districts. It builds its presenter from its own Dagger component. When
 * clicked, it opens the district picker as an overlay through that presenter's router.
 */
package com.calbelor.ui.screen.filters.districts

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.districts.choice.DistrictsPickerFragment
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterMvpView

class DistrictsFilterView(context: Context, attrs: AttributeSet) : MultiChoiceFilterMvpView(context, attrs),
    DistrictsFilterContract.View {

    /**
     * Set by create(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var component: DistrictsFilterComponent

    override fun createPresenter(): MvpPresenter<*> {
        // The cast assumes the Dagger-generated implementation.
        return (component as DaggerDistrictsFilterComponent).districtsFilterPresenterProvider.get()
    }

    /**
     * Resolved once, while the view is being constructed.
     */
    override val title: String = getString(R.string.hl_filter_districts)

    override fun onClick() {
        // Depends on createPresenter having returned a DistrictsFilterPresenter, since router is
        // declared there.
        val router = (presenter as DistrictsFilterPresenter).router
        router.appRouter.openOverlay(DistrictsPickerFragment())
    }

    override fun bindTo(model: FiltersItemModel.DistrictsFilter) = Unit

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): DistrictsFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_districts, parent, false) as DistrictsFilterView)
                .also {
                    it.component = DaggerDistrictsFilterComponent(filtersComponent)
                }
    }
}
