/*
 * Bundles optional navigation parts and merges their event streams into one Observable; any part
 * left null contributes no events.
 */
package cyvatix.common.navigation

import io.reactivex.Observable

class Navigator(
    val tabsNavigation: AbstractTabsNavigation? = null,
    val overlayNavigation: OverlayNavigation? = null,
    val searchFormNavigation: SearchFormNavigation? = null,
    val modalBottomSheetNavigation: ModalBottomSheetNavigation? = null,
    val persistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null,
    val overlayPersistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null
) {

    /**
     * Has the same map type that restoreSnapshots reads, where the keys are fragment class names.
     */
    var savedSnapshots: Map<String, Any?> = emptyMap()

    /**
     * Events from all sources interleave as each one emits; if every part is null, merging the
     * empty list completes at once without emitting.
     */
    fun observeNavigationEvents(): Observable<NavigationEvent> {
        val observables = mutableListOf<Observable<NavigationEvent>>()
        tabsNavigation?.let { observables.add(it.getNavigationEvents()) }
        overlayNavigation?.let { observables.add(it.navigationEvents) }
        searchFormNavigation?.let { observables.add(it.navigationEvents) }
        modalBottomSheetNavigation?.let { observables.add(it.navigationEvents) }
        persistentBottomSheetNavigation?.let { observables.add(it.navigationEvents) }
        overlayPersistentBottomSheetNavigation?.let { observables.add(it.navigationEvents) }
        return Observable.merge(observables)
    }
}
