/*
 * Receives each full list of gate rows the presenter builds.
 */
package com.calbelor.ui.screen.search.gates

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.search.gates.item.GateViewModel

interface GatesView : MvpView {

    fun bind(gates: List<GateViewModel>)
}
