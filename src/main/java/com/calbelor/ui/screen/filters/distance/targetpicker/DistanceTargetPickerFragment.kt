/*
 * Shows the distance target picker as a list: a Dagger component built from four app-wide
 * components supplies the presenter, and the presenter's view models arrive through bindTo. Row
 * delegates send user actions into the viewActions relay, which DistanceTargetPickerView exposes.
 * openSource must be set before the component is first created.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.nonConfigurationInstance

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class DistanceTargetPickerFragment : BaseMvpFragment(), DistanceTargetPickerView {

    /**
     * The component lambda reads this value, so it must be assigned before that lambda runs, or
     * the lateinit access throws.
     */
    lateinit var openSource: DistanceTargetPickerOpenSource

    private val component: DistanceTargetPickerComponent by nonConfigurationInstance {
        // Builds the graph by hand from the module, a dependencies component made from the
        // application, utils, filters and SDK singletons, and the open source.
        DaggerDistanceTargetPickerComponent(
            DistanceTargetPickerModule(),
            DaggerDistanceTargetPickerDependenciesComponent(
                ApplicationComponent.instance,
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            ),
            openSource
        )
    }

    override val viewActions: PublishRelay<DistanceTargetPickerView.ViewAction> = PublishRelay.create()

    /**
     * The adapter gets the same relay instance as viewActions, so actions from the row delegates
     * appear as this view's actions.
     */
    private val itemsAdapter = ItemsAdapter(viewActions)

    override fun bindTo(model: DistanceTargetPickerView.ViewModel) {
        // Each model replaces the whole list, and every row is rebound rather than diffed.
        itemsAdapter.items = model.items
        itemsAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.hl_fragment_distance_target_picker

    override fun createPresenter() = component.presenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView returns the view passed to this callback, so the list is present by this
        // point.
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@DistanceTargetPickerFragment.context)
            adapter = itemsAdapter
        }
    }

    class ItemsAdapter(
        viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>
    ) : ListDelegationAdapter<List<Any>>() {

        init {
            // The delegates manager uses the first delegate that accepts an item. The title
            // delegate takes no relay, so title rows cannot send view actions.
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.GroupTitleDelegate())
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.UserLocationDelegate(viewActions))
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.MapPointDelegate(viewActions))
            delegatesManager.addDelegate(DistanceTargetPickerItemDelegates.PoiDelegate(viewActions))
        }

        /**
         * The id is the item's hashCode, so equal items share an id. A null list gives 0.
         */
        override fun getItemId(position: Int): Long =
            items?.get(position)?.hashCode()?.toLong() ?: 0L
    }
}
