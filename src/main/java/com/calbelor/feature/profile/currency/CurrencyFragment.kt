/*
 * Shows a searchable list of currencies and turns presenter states into screen states: bindTo
 * switches visibility between the progress bar, the error view and the list with its search bar,
 * and on content it loads the adapter and clears the search filter. User input goes back to the
 * presenter as one stream that merges item selections from the adapter with retry clicks. The
 * adapter and the component are kept outside the view, so takeSnapshot can carry them across view
 * recreation. restoreStateFromSnapshot must run before the component is first read, because that
 * read fixes it for the fragment's life.
 */
package com.calbelor.feature.profile.currency

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import cyvatix.common.mvp.MvpPresenter
import com.calbelor.R
import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.ViewUtils
import com.calbelor.utils.kotlin.hideKeyboard
import com.calbelor.utils.kotlin.singleClicks
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_currencies.*

internal class CurrencyFragment : BaseMvpFragment(), CurrencyMvpView {

    /**
     * Set by the profile presenter from its feature component before the fragment is opened.
     */
    lateinit var initialComponent: CurrencyComponent

    // The adapter lives with the fragment rather than with the view, so it can be carried in the
    // snapshot and keep its data and filter across view recreation.
    private var adapter = CurrencyAdapter()
    // Reads initialComponent once, on first access; assigning initialComponent after that has no
    // effect here, and reading before it is set throws UninitializedPropertyAccessException.
    private val component: CurrencyComponent by lazy { initialComponent }

    override fun getLayoutId(): Int = R.layout.hl_fragment_currencies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.addLeftAndRightPaddingsForWideScreen(currencies)
        currencies.layoutManager = LinearLayoutManager(context)
        // context is non-null while the view is being created; checkNotNull turns a detached call
        // into an IllegalStateException rather than a later NPE.
        currencies.addItemDecoration(CurrencyItemDecoration(checkNotNull(context)))
        currencies.adapter = adapter
        appBarSearchView.setHint(R.string.hl_search_currency)
        appBarSearchView.callback = { adapter.updateFilter(it) }
        // The listener's first argument is the touched overlay, not the search view, despite its
        // name.
        keyboardOverlay.setOnTouchListener { searchView, _ -> searchView.hideKeyboard() }
    }

    override fun onDestroyView() {
        appBarSearchView.callback = null
        // Removes the decoration added in onViewCreated, which is the only one added here and so
        // sits at index 0.
        currencies.removeItemDecorationAt(0)
        // Detaching lets the RecyclerView unregister from the adapter, which outlives this view
        // through the snapshot.
        currencies.adapter = null
        super.onDestroyView()
    }

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun bindTo(model: CurrencyMvpView.ViewModel) {
        when (model) {
            is CurrencyMvpView.ViewModel.Loading -> showLoading()
            is CurrencyMvpView.ViewModel.Error -> showError()
            is CurrencyMvpView.ViewModel.Content -> showContent(model.data, model.highlightCount)
        }
    }

    // The explicit type argument widens each mapped stream to ViewAction so that merge accepts
    // both.
    override fun observeViewActions(): Observable<CurrencyMvpView.ViewAction> {
        val selections = adapter.selectionStream
            .map<CurrencyMvpView.ViewAction> { selection ->
                CurrencyMvpView.ViewAction.ItemSelected(selection)
            }
        val retries = retry.singleClicks()
            .map<CurrencyMvpView.ViewAction> { CurrencyMvpView.ViewAction.RetryClicked }
        return Observable.merge(selections, retries)
    }

    override fun takeSnapshot(): Any = Snapshot(component, adapter)

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Throws ClassCastException if the snapshot was not produced by takeSnapshot.
        snapshot as Snapshot
        initialComponent = snapshot.component
        adapter = snapshot.adapter
    }

    private fun showLoading() {
        progressbar.visibility = View.VISIBLE
        currencies.visibility = View.GONE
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
        adapter.data = data
        adapter.highlightsCount = highlightsCount
        // Clears any earlier query so the whole new list is shown.
        adapter.updateFilter("")
    }

    data class Snapshot(
        val component: CurrencyComponent,
        val adapter: CurrencyAdapter
    )
}
