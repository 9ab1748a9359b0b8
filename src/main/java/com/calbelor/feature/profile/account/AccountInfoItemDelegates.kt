/*
 * Supplies one RecyclerView adapter delegate for each row model of the account screen. Each
 * delegate claims an item in isForViewType by matching one ViewModel subtype, then inflates its
 * own layout in createView and casts the root to the expected item view. The delegates for rows
 * the user can act on (delete, logout and the three GDPR states) receive a shared
 * PublishRelay<ViewAction>. They hand it to every view they create, so clicks from all of those
 * rows land in one stream. The avatar and section title rows get no relay. Items are typed as Any,
 * so each delegate must reject anything that is not its model.
 */
package com.calbelor.feature.profile.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewAction
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel
import com.calbelor.feature.profile.account.item.AccountAvatarItemView
import com.calbelor.feature.profile.account.item.AccountLogoutItemView
import com.calbelor.feature.profile.account.item.AccountSectionTitleItemView
import com.calbelor.feature.profile.account.item.DeleteAccountItemView
import com.calbelor.feature.profile.account.item.GdprInitialItemView
import com.calbelor.feature.profile.account.item.GdprProgressItemView
import com.calbelor.feature.profile.account.item.GdprResultItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay

internal object AccountInfoItemDelegates {

    /**
     * Takes no relay, so avatar rows created here have no click output wired to the screen's
     * action stream.
     */
    class AvatarDelegate() : BaseAdapterDelegate<Any, AccountAvatarItemView>() {

        override fun isForViewType(item: Any): Boolean =
            item is ViewModel.AvatarModel

        /**
         * Passing parent with attachToRoot false gives the view the parent's layout params while
         * leaving it unattached. If the layout root is not an AccountAvatarItemView, the cast
         * throws ClassCastException.
         */
        override fun createView(parent: ViewGroup): AccountAvatarItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_avatar, parent, false)
                .let { it as AccountAvatarItemView }
    }

    /**
     * The relay is exposed as a public Java field and is copied into every view this delegate
     * creates.
     */
    class DeleteAccountDelegate(
        @JvmField val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<Any, DeleteAccountItemView>() {

        override fun isForViewType(item: Any): Boolean = item is ViewModel.DeleteAccountModel

        /**
         * The relay is assigned in also, before the view is returned, so the row can emit from its
         * first bind onward.
         */
        override fun createView(parent: ViewGroup): DeleteAccountItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_delete, parent, false)
                .let { it as DeleteAccountItemView }
                .also { it.viewActions = viewActions }
    }

    /**
     * Matches only the Initial singleton of the sealed GDPR state.
     */
    class GdprInitialDelegate(
        @JvmField val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<Any, GdprInitialItemView>() {

        /**
         * Initial, Progress and Result each have their own delegate, so a change of GDPR state
         * swaps the whole row layout. For example, Progress(retryAvailable = true) is claimed only
         * by GdprProgressDelegate.
         */
        override fun isForViewType(item: Any): Boolean = item is ViewModel.GdprModel.Initial

        override fun createView(parent: ViewGroup): GdprInitialItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_gdpr_initial, parent, false)
                .let { it as GdprInitialItemView }
                .also { animationView ->
                    animationView.viewActions = viewActions
                }
    }

    /**
     * Claims any Progress instance, whatever its retryAvailable value.
     */
    class GdprProgressDelegate(
        @JvmField val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<Any, GdprProgressItemView>() {

        override fun isForViewType(item: Any): Boolean = item is ViewModel.GdprModel.Progress

        override fun createView(parent: ViewGroup): GdprProgressItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_gdpr_progress, parent, false)
                .let { it as GdprProgressItemView }
                .also { animationView ->
                    animationView.viewActions = viewActions
                }
    }

    /**
     * Claims any Result instance, whatever its fileId.
     */
    class GdprResultDelegate(
        @JvmField val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<Any, GdprResultItemView>() {

        override fun isForViewType(item: Any): Boolean = item is ViewModel.GdprModel.Result

        override fun createView(parent: ViewGroup): GdprResultItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_gdpr_result, parent, false)
                .let { it as GdprResultItemView }
                .also { animationView ->
                    animationView.viewActions = viewActions
                }
    }

    /**
     * Wires the shared relay into the logout row the same way as the delete row.
     */
    class LogoutDelegate(
        @JvmField val viewActions: PublishRelay<ViewAction>
    ) : BaseAdapterDelegate<Any, AccountLogoutItemView>() {

        override fun isForViewType(item: Any): Boolean = item is ViewModel.LogoutModel

        override fun createView(parent: ViewGroup): AccountLogoutItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_logout, parent, false)
                .let { it as AccountLogoutItemView }
                .also { it.viewActions = viewActions }
    }

    /**
     * Like the avatar delegate, it receives no relay, so title rows cannot emit actions.
     */
    class SectionTitleDelegate() : BaseAdapterDelegate<Any, AccountSectionTitleItemView>() {

        override fun isForViewType(item: Any): Boolean =
            item is ViewModel.SectionTitleModel

        override fun createView(parent: ViewGroup): AccountSectionTitleItemView =
            parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.hl_view_account_item_title, parent, false)
                .let { it as AccountSectionTitleItemView }
    }
}
