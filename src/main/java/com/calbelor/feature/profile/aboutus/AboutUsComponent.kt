/*
 * Dagger subcomponent whose single provision method yields an AboutUsPresenter.
 */
package com.calbelor.feature.profile.aboutus

import dagger.Subcomponent

@Subcomponent
interface AboutUsComponent {

    fun presenter(): AboutUsPresenter

}
