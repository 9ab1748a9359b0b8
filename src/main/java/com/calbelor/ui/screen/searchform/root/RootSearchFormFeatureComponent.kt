/*
 * Exposes the root search form presenter and build info to callers.
 */
package com.calbelor.ui.screen.searchform.root

import com.ixdelia.utils.BuildInfo

interface RootSearchFormFeatureComponent {

    fun presenter(): RootSearchFormPresenter

    fun buildInfo(): BuildInfo
}
