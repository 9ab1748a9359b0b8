/*
 * Dagger subcomponent with no modules of its own that gives out an AccountInfoPresenter.
 */
package com.calbelor.feature.profile.account

import dagger.Subcomponent

@Subcomponent
interface AccountInfoComponent {

    fun presenter(): AccountInfoPresenter

}
