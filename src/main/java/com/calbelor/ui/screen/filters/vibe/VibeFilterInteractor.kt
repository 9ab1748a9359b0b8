/*
 * Adapts the shared vibe filter group for the presenter. It maps each child filter to a key, title
 * and checked item, and toggles a child by its badge code.
 */
package com.calbelor.ui.screen.filters.vibe

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.VibeFilters

import io.reactivex.Observable

class VibeFilterInteractor(
    filters: Filters
) : VibeFilterContract.Interactor {

    val vibeFilters: VibeFilters = filters.vibeFilters

    override fun toggleItem(item: String) {
        // Only the first child with a matching code is toggled; an unknown code does nothing.
        vibeFilters.childFilters.find { it.badge.code == item }?.toggle()
    }

    override fun viewModel(): Observable<VibeFilterViewModel> {
        return vibeFilters.observe().map { filterGroup ->
            VibeFilterViewModel(
                items = filterGroup.childFilters.map { filter ->
                    VibeFilterViewModel.Item(
                        key = filter.badge.code,
                        title = filter.badge.label,
                        checked = filter.isEnabled
                    )
                }
            )
        }
    }
}
