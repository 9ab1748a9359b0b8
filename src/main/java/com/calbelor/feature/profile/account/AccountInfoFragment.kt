/*
 * Shows the account info screen as a RecyclerView list, which the presenter fills through bindTo,
 * and passes row actions back to the presenter. The adapter is created in onCreate, so it outlives
 * view recreation. It is attached in onViewCreated and detached in onDestroyView.
 * observeViewActions returns the adapter's relay, so it needs onCreate to have run first. The
 * presenter comes from a component kept in the view model store. The fragment also shows GDPR
 * errors as a toast and starts intents on the presenter's behalf.
 */
package com.calbelor.feature.profile.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import io.reactivex.Observable

class AccountInfoFragment : BaseMvpFragment(), AccountInfoMvpView {

    lateinit var initialComponent: AccountInfoComponent

    private lateinit var accountInfoAdapter: AccountInfoAdapter

    // The component is kept in a view model store so it survives configuration changes
    private val component: AccountInfoComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(
            NonConfigurationInstanceHolder::class,
            { viewModelStore },
            null
        )
    )

    /**
     * The items are replaced before the diff is dispatched, so the update notifications match the
     * new list. Equality decides both identity and contents, so a changed model shows as a removal
     * plus an insertion rather than as an in-place change.
     */
    override fun bindTo(models: List<AccountInfoMvpView.ViewModel>) {
        val oldItems = accountInfoAdapter.items
        accountInfoAdapter.items = models
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize() =
                    oldItems.size

                override fun getNewListSize() =
                    models.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldItems[oldItemPosition] == models[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldItems[oldItemPosition] == models[newItemPosition]
            }
        ).dispatchUpdatesTo(accountInfoAdapter)
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun showGdprError() {
        val context = requireContext()
        Toast.makeText(context.applicationContext, context.getString(R.string.hl_profile_gdpr_error), Toast.LENGTH_SHORT).show()
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun observeViewActions(): Observable<AccountInfoMvpView.ViewAction> {
        return accountInfoAdapter.viewActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountInfoAdapter = AccountInfoAdapter()
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.hl_fragment_account_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            adapter = accountInfoAdapter
            setHasFixedSize(false)
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter from the view being destroyed, because the adapter lives as long as
        // the fragment.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }
}
