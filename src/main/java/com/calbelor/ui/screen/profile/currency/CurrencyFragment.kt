package com.calbelor.ui.screen.profile.currency

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.screen.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.view.appbar.AppBarSearchView
import com.calbelor.utils.ViewUtils
import com.calbelor.utils.kotlin.hideKeyboard
import com.calbelor.utils.kotlin.singleClicks
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_currencies.*

class CurrencyFragment : BaseMvpFragment<
    CurrencyView,
    CurrencyPresenter,
    CurrencyFragment.Snapshot>(), CurrencyView {

    private lateinit var adapter: CurrencyAdapter
    private lateinit var component: CurrencyComponent

    override fun injectDependencies() {
        component = DaggerCurrencyComponent
            .builder()
            .calbelorComponent(appComponent())
            .build()
        // The adapter is created here rather than with the view, so it can be carried in the
        // snapshot and keep its data and filter across view recreation.
        adapter = CurrencyAdapter()
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_currencies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.addLeftAndRightPaddingsForWideScreen(currencies)
        currencies.layoutManager = LinearLayoutManager(context)
        currencies.addItemDecoration(CurrencyItemDecoration(checkNotNull(context)))
        currencies.adapter = adapter
        appBarSearchView.setHint(R.string.hl_search_currency)
        appBarSearchView.setCallback { adapter.updateFilter(it) }
        // Touching the overlay dismisses the keyboard.
        keyboardOverlay.setOnTouchListener { searchView, _ -> searchView.hideKeyboard() }
    }

    override fun onDestroyView() {
        // Drops the callback that holds the adapter before the view goes away.
        appBarSearchView.setCallback(null)
        // Index 0 relies on CurrencyItemDecoration being the only decoration added in
        // onViewCreated; otherwise decorations would pile up on each view recreation.
        currencies.removeItemDecorationAt(0)
        // Detaches the retained adapter so it stops observing for a destroyed RecyclerView.
        currencies.adapter = null
        super.onDestroyView()
    }

    override fun createPresenter(): CurrencyPresenter = component.presenter()

    override fun bindTo(model: CurrencyView.ViewModel, payloads: List<Any>) {
        // Uses CurrencyView's implementation of the payload overload instead of the base
        // fragment's.
        super<CurrencyView>.bindTo(model, payloads)
    }

    override fun bindTo(model: CurrencyView.ViewModel) {
        when (model) {
            is CurrencyView.ViewModel.Loading -> showLoading()
            is CurrencyView.ViewModel.Error -> showError()
            is CurrencyView.ViewModel.Content -> showContent(model.data, model.highlightCount)
        }
    }

    override fun observeViewActions(): Observable<CurrencyView.ViewAction> {
        val selections = adapter.observeSelection()
            .map<CurrencyView.ViewAction> { selection ->
                CurrencyView.ViewAction.OnItemSelected(selection)
            }
        val retries = retry.singleClicks()
            .map<CurrencyView.ViewAction> { CurrencyView.ViewAction.OnRetryClicked }
        // Both sources feed one action stream for the presenter.
        return Observable.merge(selections, retries)
    }

    // Keeps the same component and adapter so a restored fragment reuses them instead of
    // rebuilding.
    override fun takeSnapshot(): Snapshot = Snapshot(component, adapter)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
        adapter = snapshot.adapter
    }

    private fun showLoading() {
        progressbar.visibility = View.VISIBLE
        currencies.visibility = View.GONE
        // Search is hidden until content arrives, so no filter can be typed against an empty list.
        appBarSearchView.visibility = View.GONE
        errorCurrenciesLoading.visibility = View.GONE
    }

    private fun showError() {
        progressbar.visibility = View.GONE
        currencies.visibility = View.GONE
        appBarSearchView.visibility = View.GONE
        errorCurrenciesLoading.visibility = View.VISIBLE
    }

    private fun showContent(data: List<CurrencyItemModel>, highlightsCount: Int) {
        progressbar.visibility = View.GONE
        currencies.visibility = View.VISIBLE
        appBarSearchView.visibility = View.VISIBLE
        errorCurrenciesLoading.visibility = View.GONE
        // This also resets any filter typed before new data arrived.
        adapter.updateData(data, highlightsCount)
    }

    data class Snapshot(
        val component: CurrencyComponent,
        val adapter: CurrencyAdapter
    )
}
