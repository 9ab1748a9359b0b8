/*
 * Dagger subcomponent whose only job is to provide the presenter for the POI zone selector screen.
 */
package com.calbelor.ui.screen.map.poizone.selector

import dagger.Subcomponent

@Subcomponent
interface PoiZoneSelectorComponent {
    fun presenter(): PoiZoneSelectorPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): PoiZoneSelectorComponent
    }
}
