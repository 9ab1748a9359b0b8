/*
 * Treats a screen's optional navigation parts as one. Their event relays merge into a single
 * stream. Saving and restoring visit each part that is present in a fixed order: tabs, overlay,
 * search form, modal sheet, persistent sheet and overlay persistent sheet. saveSnapshots must run
 * before restoreSnapshots, because the states it collects are held in savedSnapshots until a
 * restore reads them.
 */
package com.ixdelia.navigation

import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class Navigator(
    val tabsNavigation: TabsNavigation? = null,
    val overlayNavigation: OverlayNavigation? = null,
    val searchFormNavigation: SearchFormNavigation? = null,
    val modalBottomSheetNavigation: ModalBottomSheetNavigation? = null,
    val persistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null,
    val overlayPersistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null
) {
    /**
     * Empty until the first save; each save replaces the whole map rather than merging into it.
     */
    private var savedSnapshots: Map<String, Any> = emptyMap()

    /**
     * A part that is absent adds no relay; if no part is present, the merged stream is empty and
     * completes at once.
     */
    fun observeNavigationEvents(): Observable<NavigationEvent> = run {
        val relays = mutableListOf<PublishRelay<out NavigationEvent>>()
        tabsNavigation?.run { relays += navigationEvents }
        overlayNavigation?.run { relays += navigationEvents }
        searchFormNavigation?.run { relays += navigationEvents }
        modalBottomSheetNavigation?.run { relays += navigationEvents }
        persistentBottomSheetNavigation?.run { relays += navigationEvents }
        overlayPersistentBottomSheetNavigation?.run { relays += navigationEvents }
        Observable.merge(relays)
    }

    fun saveSnapshots(activity: FragmentActivity) {
        val snapshots = mutableMapOf<String, Any>()
        // Every part writes into one shared map, so if two parts use the same key, the later one
        // in this order wins, for example the modal sheet over tabs.
        tabsNavigation?.run { saveSnapshots(activity, snapshots) }
        overlayNavigation?.run { saveSnapshots(activity, snapshots) }
        searchFormNavigation?.run { saveSnapshots(activity, snapshots) }
        modalBottomSheetNavigation?.run { saveSnapshots(activity, snapshots) }
        persistentBottomSheetNavigation?.run { saveSnapshots(activity, snapshots) }
        overlayPersistentBottomSheetNavigation?.run { saveSnapshots(activity, snapshots) }
        savedSnapshots = snapshots
    }

    fun restoreSnapshots(activity: FragmentActivity) {
        // Each part gets the whole map and reads only its own keys.
        tabsNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
        overlayNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
        searchFormNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
        modalBottomSheetNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
        persistentBottomSheetNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
        overlayPersistentBottomSheetNavigation?.run { restoreSnapshots(activity, savedSnapshots) }
    }
}
