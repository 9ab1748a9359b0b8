/*
 * Shows the login screen as a RecyclerView list of view models. The presenter's list comes in
 * through bindTo, which swaps the items and dispatches a DiffUtil result. Each model is routed to
 * one of four delegates by that delegate's isForViewType type check. Button and rules views all
 * get this adapter's single PublishRelay, and their events leave through observeViewActions.
 */
package com.calbelor.feature.auth.login

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.auth.login.LoginMvpView.ViewAction
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.LoadingModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.NetworkModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.RulesModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.TitleModel
import com.calbelor.feature.auth.login.item.LoginButton
import com.calbelor.feature.auth.login.item.LoginDescriptionView
import com.calbelor.feature.auth.login.item.LoginLoadingView
import com.calbelor.feature.auth.login.item.LoginRulesView
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

internal class LoginAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Shared by the button and rules delegates; a relay never terminates, so no item view can end
     * the stream seen by subscribers.
     */
    private val viewActions = PublishRelay.create<ViewAction>()

    init {
        // Ids come from getItemId, so RecyclerView keeps each view tied to the same model across
        // updates.
        setHasStableIds(true)
        delegatesManager.addDelegate(AuthButtonDelegate(viewActions))
        delegatesManager.addDelegate(AuthDescriptionDelegate())
        delegatesManager.addDelegate(AuthLoadingDelegate())
        delegatesManager.addDelegate(AuthRulesDelegate(viewActions))
        // Starts empty, so the first bindTo diffs against a zero-size list and reports every model
        // as an insertion.
        items = emptyList()
    }

    fun bindTo(items: List<ViewModel>) {
        // The old list is captured before the swap because the callback below compares it with the
        // new list after the property has already been replaced.
        val currentItems = this.items
        this.items = items
        // Identity and content checks both use equals, so an edited model counts as a different
        // item: LoadingModel(100) replaced by LoadingModel(200) is dispatched as a removal plus an
        // insertion, not as a change.
        DiffUtil
            .calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = currentItems.size

                override fun getNewListSize(): Int = items.size

                // Here items is the function parameter, the new list.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    currentItems[oldItemPosition] == items[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    currentItems[oldItemPosition] == items[newItemPosition]
            })
            .dispatchUpdatesTo(this)
    }

    /**
     * Returned as a plain Observable, so callers can subscribe without holding the relay type.
     */
    fun observeViewActions(): Observable<ViewAction> {
        return viewActions
    }

    override fun getItemId(position: Int): Long {
        // The single-instance types get the fixed ids 0, 1 and 2, and network entries derive
        // theirs from code, so an entry keeps its id when only name or style changes; anything
        // outside the four types throws, since items is typed List<Any>.
        return when (val model = items[position]) {
            is ViewModel.TitleModel -> 0L
            is ViewModel.RulesModel -> 1L
            is ViewModel.LoadingModel -> 2L
            is ViewModel.NetworkModel -> model.code.hashCode().toLong()
            else -> throw IllegalArgumentException("unsupported item type")
        }
    }

    /**
     * Builds title rows, and it gets no relay.
     */
    private class AuthDescriptionDelegate : BaseAdapterDelegate<TitleModel, LoginDescriptionView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is TitleModel
        }

        override fun createView(parent: ViewGroup): LoginDescriptionView {
            return LoginDescriptionView.create(parent)
        }
    }

    /**
     * Matches NetworkModel items and hands the shared relay to every LoginButton it creates.
     */
    private class AuthButtonDelegate(
            private val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<NetworkModel, LoginButton>() {

        override fun isForViewType(item: Any): Boolean {
            return item is NetworkModel
        }

        override fun createView(parent: ViewGroup): LoginButton {
            return LoginButton.create(parent, viewActions)
        }
    }

    /**
     * Builds loading rows, and it gets no relay.
     */
    private class AuthLoadingDelegate : BaseAdapterDelegate<LoadingModel, LoginLoadingView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is LoadingModel
        }

        override fun createView(parent: ViewGroup): LoginLoadingView {
            return LoginLoadingView.create(parent)
        }
    }

    /**
     * Matches RulesModel items and passes the same shared relay to each LoginRulesView.
     */
    private class AuthRulesDelegate(
            private val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<RulesModel, LoginRulesView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is RulesModel
        }

        override fun createView(parent: ViewGroup): LoginRulesView {
            return LoginRulesView.create(parent, viewActions)
        }
    }
}
