/*
 * Dagger subcomponent whose builder takes no inputs and which supplies the selector's presenter.
 */
package com.calbelor.ui.screen.search.map.poizone.selector

import dagger.Subcomponent

@Subcomponent
interface PoiZoneSelectorComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): PoiZoneSelectorComponent
    }

    fun presenter(): PoiZoneSelectorPresenter
}
