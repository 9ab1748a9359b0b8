/*
 * Renders the account screen's mixed list of models, with one delegate for each model type. It
 * exposes the actions of the interactive rows as a single relay. The GDPR, delete-account and
 * logout delegates push into viewActions, and the fragment hands that relay to its presenter.
 * Stable ids let RecyclerView keep each row's identity across updates.
 */
package com.calbelor.feature.profile.account

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.AvatarDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.DeleteAccountDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprInitialDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprProgressDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.GdprResultDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.LogoutDelegate
import com.calbelor.feature.profile.account.AccountInfoItemDelegates.SectionTitleDelegate
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewAction
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.AvatarModel
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.DeleteAccountModel
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.GdprModel.Initial
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.GdprModel.Progress
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.GdprModel.Result
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.LogoutModel
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel.SectionTitleModel
import com.jakewharton.rxrelay2.PublishRelay

class AccountInfoAdapter : ListDelegationAdapter<List<Any>>() {

    val viewActions = PublishRelay.create<ViewAction>()

    init {
        setHasStableIds(true)
        delegatesManager.addDelegate(AvatarDelegate())
        delegatesManager.addDelegate(SectionTitleDelegate())
        delegatesManager.addDelegate(GdprInitialDelegate(viewActions))
        delegatesManager.addDelegate(GdprProgressDelegate(viewActions))
        delegatesManager.addDelegate(GdprResultDelegate(viewActions))
        delegatesManager.addDelegate(DeleteAccountDelegate(viewActions))
        delegatesManager.addDelegate(LogoutDelegate(viewActions))
        // Starts as an empty list, so the fragment's first bindTo has an old list to diff against.
        items = emptyList()
    }

    /**
     * Each singleton row kind gets a fixed id, so each kind should appear at most once. Section
     * titles use the hash of their text, so two titles with equal text, or with colliding hashes,
     * share an id. The three GDPR states get different ids, so switching state replaces the row.
     * Any other item type throws.
     */
    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is AvatarModel -> 0
        is SectionTitleModel -> item.text.hashCode().toLong()
        is Initial -> 1
        is Progress -> 2
        is Result -> 3
        is DeleteAccountModel -> 4
        is LogoutModel -> 5
        else -> throw IllegalArgumentException("unsupported item type")
    }
}
