/*
 * Hosts the gate list as the MVP view for the selector. Its presenter comes from a component held
 * across configuration changes. The presenter calls bindTo to rebuild the rows and mark the
 * selected gate, and it subscribes to observeSelections, which exposes the adapter's relay.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_review_gate_selector.*

internal class ReviewGateSelectorFragment : BaseMvpFragment(), ReviewGateSelectorMvpView {

    // Must be assigned before createPresenter first reads component, otherwise the lazy read
    // throws UninitializedPropertyAccessException.
    lateinit var initialComponent: ReviewGateSelectorComponent

    // Keeps the component across configuration changes in a view model held by this fragment's store
    private val component by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    override fun getLayoutId(): Int = R.layout.hl_fragment_review_gate_selector

    // Created with the fragment, so it outlives view destruction, and onViewCreated reattaches it
    // to each new list.
    private val adapter = ReviewGateSelectorAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatesList.layoutManager = LinearLayoutManager(context)
        gatesList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun bindTo(model: DetailedReviewsModel.ViewModel.Item.GateSelector) {
        // Matching is by id. For gates A, B and C with selectedGate B, the rows are (A, false),
        // (B, true) and (C, false).
        adapter.data = model.gates.map { gate ->
            ReviewGateItemModel(gate, gate.id == model.selectedGate.id)
        }
        // A full refresh is needed because the data setter does not notify.
        adapter.notifyDataSetChanged()
    }

    // Returned as an Observable, so the presenter can subscribe but cannot push into the relay.
    override fun observeSelections(): Observable<ReviewGateItemModel> {
        return adapter.selectionStream
    }
}
