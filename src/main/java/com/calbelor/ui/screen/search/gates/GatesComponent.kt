/*
 * Dagger graph that builds GatesPresenter, with its inputs supplied by GatesDependencies.
 */
package com.calbelor.ui.screen.search.gates

import dagger.Component

@Component(
    dependencies = [
        GatesDependencies::class
    ]
)
interface GatesComponent {

    fun presenter(): GatesPresenter
}
