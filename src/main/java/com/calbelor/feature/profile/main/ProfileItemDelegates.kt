/*
 * Maps each kind of profile list item model to a delegate that recognises the model by its type
 * and inflates the matching item layout into a typed view. A caller asks a delegate whether it
 * handles an item through isForViewType, then gets a view for it from createView with the parent
 * group. The five delegates built with a viewActions relay hand that same relay to every view they
 * create, so all of those item views push their actions into one shared stream. The space and app
 * version delegates take no relay and return the bare inflated view.
 */
package com.calbelor.feature.profile.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.feature.profile.main.item.ProfileActionButtonItemView
import com.calbelor.feature.profile.main.item.ProfileAppVersionItemView
import com.calbelor.feature.profile.main.item.ProfileSpaceItemView
import com.calbelor.feature.profile.main.item.auth.ProfileAuthorizedItemView
import com.calbelor.feature.profile.main.item.auth.ProfileUnauthorizedItemView
import com.calbelor.feature.profile.main.item.preference.ProfileCheckablePreferenceItemView
import com.calbelor.feature.profile.main.item.preference.ProfilePreferenceItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.Relay

/**
 * Serves only as a namespace for the delegates; the object holds no state of its own.
 */
internal object ProfileItemDelegates {

    /**
     * Handles action button rows, and the relay given here is shared by every button view this
     * delegate inflates.
     */
    class ActionItemDelegate(
        val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate<ProfileItemModel.ActionButtonItemModel, ProfileActionButtonItemView>() {

        override fun isForViewType(item: Any): Boolean {
            // An is check, so any subtype of ActionButtonItemModel also matches this delegate.
            return item is ProfileItemModel.ActionButtonItemModel
        }

        override fun createView(parent: ViewGroup): ProfileActionButtonItemView {
            val context = parent.context
            // The inflater comes from the parent's context, so the inflated view is built with
            // that context.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With attachToRoot false, inflate returns the layout root without adding it to
            // parent, while still using parent to build its layout params; the cast throws
            // ClassCastException if that root is not a ProfileActionButtonItemView.
            val view = inflater.inflate(R.layout.hl_view_profile_item_action_button, parent, false)
                as ProfileActionButtonItemView
            // Set before returning, so the view already holds the relay when it leaves createView.
            view.viewActions = viewActions
            return view
        }
    }

    class AppVersionItemDelegate : BaseAdapterDelegate<ProfileItemModel.AppVersionItemModel, ProfileAppVersionItemView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.AppVersionItemModel
        }

        override fun createView(parent: ViewGroup): ProfileAppVersionItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // No relay is set here, so this view has nothing to emit actions into.
            return inflater.inflate(R.layout.hl_view_profile_item_app_version, parent, false)
                as ProfileAppVersionItemView
        }
    }

    class AuthorizedItemDelegate(
        val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate<ProfileItemModel.AuthStateItemModel.AuthorizedItemModel, ProfileAuthorizedItemView>() {

        override fun isForViewType(item: Any): Boolean {
            // Matches only the authorized branch of AuthStateItemModel; the unauthorized branch is
            // claimed by UnauthorizedItemDelegate.
            return item is ProfileItemModel.AuthStateItemModel.AuthorizedItemModel
        }

        override fun createView(parent: ViewGroup): ProfileAuthorizedItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_view_profile_item_authorized, parent, false)
                as ProfileAuthorizedItemView
            view.viewActions = viewActions
            return view
        }
    }

    class CheckablePreferenceItemDelegate(
        val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate<ProfileItemModel.CheckablePreferenceItemModel, ProfileCheckablePreferenceItemView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.CheckablePreferenceItemModel
        }

        override fun createView(parent: ViewGroup): ProfileCheckablePreferenceItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast depends on this layout's root being a ProfileCheckablePreferenceItemView
            // and fails with ClassCastException here if it is not.
            val view = inflater.inflate(R.layout.hl_view_profile_item_checkable_preference, parent, false)
                as ProfileCheckablePreferenceItemView
            view.viewActions = viewActions
            return view
        }
    }

    class PreferenceItemDelegate(
        val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate<ProfileItemModel.PreferenceItemModel, ProfilePreferenceItemView>() {

        override fun isForViewType(item: Any): Boolean {
            // If CheckablePreferenceItemModel were a subtype of PreferenceItemModel, this check
            // would also match checkable items, so which delegate claims them would depend on the
            // order the delegates are asked.
            return item is ProfileItemModel.PreferenceItemModel
        }

        override fun createView(parent: ViewGroup): ProfilePreferenceItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_view_profile_item_preference, parent, false)
                as ProfilePreferenceItemView
            view.viewActions = viewActions
            return view
        }
    }

    class SpaceItemDelegate : BaseAdapterDelegate<ProfileItemModel.SpaceItemModel, ProfileSpaceItemView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.SpaceItemModel
        }

        override fun createView(parent: ViewGroup): ProfileSpaceItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Like the app version row, the space row gets no relay.
            return inflater.inflate(R.layout.hl_view_profile_item_space, parent, false)
                as ProfileSpaceItemView
        }
    }

    class UnauthorizedItemDelegate(
        val viewActions: Relay<ProfileMvpView.ViewAction>
    ) : BaseAdapterDelegate<ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel, ProfileUnauthorizedItemView>() {

        override fun isForViewType(item: Any): Boolean {
            return item is ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel
        }

        override fun createView(parent: ViewGroup): ProfileUnauthorizedItemView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_view_profile_item_unauthorized, parent, false)
                as ProfileUnauthorizedItemView
            // Each auth state view receives the relay passed to its own delegate; giving both
            // delegates the same relay routes both views' actions into one stream.
            view.viewActions = viewActions
            return view
        }
    }
}
