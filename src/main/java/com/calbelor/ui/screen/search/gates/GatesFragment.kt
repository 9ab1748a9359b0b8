/*
 * Shows the gates list, which is one header item (Unit) followed by GateViewModel rows that the
 * presenter supplies through bind(). The Dagger component is built lazily and kept across
 * configuration changes by a NonConfigurationInstanceHolder view model. It is also handed out as
 * the snapshot and put back on restore. The adapter is created in onCreate, attached in
 * onViewCreated, detached in onDestroyView and released in onDestroy.
 */
package com.calbelor.ui.screen.search.gates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.gates.item.GateViewModel
import com.calbelor.utils.di.CoreUtilsComponent

class GatesFragment : BaseMvpFragment(), GatesView {

    private lateinit var gatesAdapter: GatesAdapter

    // The holder view model keeps the component across configuration changes
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<GatesComponent>(
        {
            // NonConfigurationInstanceLazy calls this factory to build the component: first the
            // dependencies component from the app-wide singleton components, then the gates
            // component on top of it.
            val gatesDependenciesComponent = DaggerGatesDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.instance)
                .coreUtilsApi(CoreUtilsComponent.instance)
                .coreDeveloperApi(CoreDeveloperComponent.instance)
                .calbelorSdkApi(CalbelorSdkComponent.instance)
                .build()
            DaggerGatesComponent(gatesDependenciesComponent)
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * createPresenter and takeSnapshot both read the component through this property.
     */
    private val gatesComponent: GatesComponent
        get() = nonConfigurationInstanceDelegate.value

    /**
     * Unit stands for the header row, so the list shows its header before any gates are bound.
     */
    private val initialGatesAdapterItems: List<Any> = listOf(Unit)

    override fun getLayoutId(): Int = R.layout.hl_fragment_search_progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initialItems = initialGatesAdapterItems
        gatesAdapter = GatesAdapter(requireContext(), initialItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            addItemDecoration(GatesItemDecoration(resources))
            adapter = gatesAdapter
        }
    }

    override fun onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so it is detached here and the
        // destroyed RecyclerView is no longer registered with it.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter lives with the fragment, so its animations stop with it.
        gatesAdapter.release()
        super.onDestroy()
    }

    override fun bind(gates: List<GateViewModel>) {
        // For example, old [Unit, gate id 1] and new [Unit, changed gate id 1, gate id 2] give the
        // header unchanged, gate 1 matched by id and compared with ==, and gate 2 inserted.
        val newItems = listOf(Unit) + gates
        val oldItems = gatesAdapter.items
        // The adapter's items are replaced before the diff result is dispatched, so the
        // notifications refer to the new list.
        gatesAdapter.items = newItems
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldItems[oldItemPosition]
                    val newItem = newItems[newItemPosition]
                    // Gates are matched by id, so a gate whose fields changed is reported as
                    // changed rather than removed and inserted. Any item type other than Unit or
                    // GateViewModel throws and ends the diff.
                    return when (oldItem) {
                        is Unit -> {
                            newItem is Unit
                        }
                        is GateViewModel -> {
                            newItem is GateViewModel && oldItem.id == newItem.id
                        }
                        else -> {
                            throw IllegalArgumentException("unsupported gate model $oldItem")
                        }
                    }
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldItems[oldItemPosition]
                    val newItem = newItems[newItemPosition]
                    // Relies on the item's equals; Unit always equals Unit, so the header never
                    // counts as changed.
                    return oldItem == newItem
                }
            }
        ).dispatchUpdatesTo(gatesAdapter)
    }

    override fun createPresenter(): MvpPresenter<*> = gatesComponent.presenter()

    override fun takeSnapshot(): Any = gatesComponent

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // The snapshot is the component itself; the cast restores it as the delegate's value so
        // that later reads return it.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as GatesComponent
    }
}
