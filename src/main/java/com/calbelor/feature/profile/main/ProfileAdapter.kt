/*
 * Builds the list adapter for the profile screen: each registered delegate handles the item types
 * it claims, and the delegates given the relay share the one the fragment exposes for view
 * actions.
 */
package com.calbelor.feature.profile.main

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.feature.profile.main.ProfileMvpView.ViewAction
import com.jakewharton.rxrelay2.Relay

internal class ProfileAdapter(
    viewActions: Relay<ViewAction>
) : ListDelegationAdapter<List<Any>>() {
    init {
        delegatesManager.addDelegate(ProfileItemDelegates.ActionItemDelegate(viewActions))
        delegatesManager.addDelegate(ProfileItemDelegates.AppVersionItemDelegate())
        delegatesManager.addDelegate(ProfileItemDelegates.AuthorizedItemDelegate(viewActions))
        delegatesManager.addDelegate(ProfileItemDelegates.CheckablePreferenceItemDelegate(viewActions))
        delegatesManager.addDelegate(ProfileItemDelegates.PreferenceItemDelegate(viewActions))
        delegatesManager.addDelegate(ProfileItemDelegates.SpaceItemDelegate())
        delegatesManager.addDelegate(ProfileItemDelegates.UnauthorizedItemDelegate(viewActions))

        // Starts with an empty list rather than none, so the fragment's first diff has an old list
        // whose size it can read.
        items = emptyList()
    }
}
