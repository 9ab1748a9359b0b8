/*
 * Shows a hotel's offers in a list and relays user actions to a presenter obtained from a retained
 * component. Clicks from the adapter and the filters menu are pushed into one relay, exposed
 * through getScreenActions. The presenter drives the view through showLoading, bindTo and
 * resetScrollState. Scroll position is saved with the instance state and applied once, on the next
 * bindTo. The router is attached to the activity when the view is created and detached when it is
 * destroyed.
 */
package com.calbelor.ui.screen.hotel.offers

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.offers.adapter.OffersAdapter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_offers.*

class OffersFragment : BaseMvpFragment(), OffersView {

    // Must be assigned before component is first read, since the lazy's factory returns this
    // value.
    lateinit var initialComponent: OffersComponent

    // Kept across configuration changes in a ViewModel-backed holder
    private val component: OffersComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    // Shared by the adapter and the filters menu; a PublishRelay does not replay, so actions sent
    // before anyone subscribes are lost.
    private val screenActions = PublishRelay.create<OffersUiAction>()

    private var scrollState: Parcelable? = null

    // Taken from the layout's own padding in onViewCreated, before any bind changes it.
    private var defaultRecyclerViewPaddingTop = 0

    private var priceGroupRecyclerViewPaddingTop = 0

    private val offersAdapter: OffersAdapter = OffersAdapter(screenActions)

    override fun bindTo(
        items: List<ListItem>,
        isPriceGroup: Boolean,
        isDefaultFilters: Boolean
    ) {
        // Shows the content and hides the progress bar, the reverse of showLoading.
        fapActions.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        if (isPriceGroup) {
            offersRecyclerView.updatePadding(top = priceGroupRecyclerViewPaddingTop)
        } else {
            offersRecyclerView.updatePadding(top = defaultRecyclerViewPaddingTop)
        }
        offersAdapter.setData(items)
        // Any non-default filter set gets the selected icon.
        val filtersIconRes = when {
            isDefaultFilters -> R.drawable.hl_ic_filters
            else -> R.drawable.hl_ic_filters_selected
        }
        fapActions.menu
            .findItem(R.id.action_filters)?.setIcon(filtersIconRes)
        // The saved position is applied only after items are set, and after a 10 ms delay,
        // presumably so the list has laid them out. It is cleared once applied, so later binds
        // keep the current position.
        scrollState?.let { state ->
            scrollState = null
            offersRecyclerView.postDelayed({
                // The null checks cover the view or layout manager being gone by the time the
                // delayed action runs.
                offersRecyclerView?.layoutManager?.onRestoreInstanceState(state)
            }, 10L)
        }
    }

    // Drops any pending saved position so a later bind cannot jump back to it.
    override fun resetScrollState() {
        scrollState = null
        offersRecyclerView.scrollToPosition(0)
    }

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_offers

    override fun getScreenActions(): Observable<OffersUiAction> = screenActions

    override fun showLoading() {
        fapActions.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on first creation, so nothing is restored then.
        scrollState = savedInstanceState?.getParcelable(KEY_SCROLL_STATE)
        priceGroupRecyclerViewPaddingTop = resources.getDimensionPixelSize(R.dimen.hl_offers_list_top_offset)
        defaultRecyclerViewPaddingTop = offersRecyclerView.paddingTop
        component.router().onActivityCreated(requireActivity())
        offersRecyclerView.layoutManager = LinearLayoutManager(offersRecyclerView.context)
        offersRecyclerView.adapter = offersAdapter
        // Returns true, marking the item handled, only for the filters item.
        fapActions.onItemSelected = { item ->
            if (item.itemId == R.id.action_filters) {
                screenActions.accept(OffersUiAction.OnFiltersClick)
                true
            } else {
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves nothing when there is no view or layout manager.
        offersRecyclerView?.layoutManager?.onSaveInstanceState()?.let {
            outState.putParcelable(KEY_SCROLL_STATE, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onActivityCreated in onViewCreated.
        component.router().onActivityDestroyed()
    }

    companion object {
        private const val KEY_SCROLL_STATE = "saved_scroll_state"
    }
}
