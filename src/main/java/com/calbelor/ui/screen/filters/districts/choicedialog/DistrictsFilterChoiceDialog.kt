/*
 * Shows the districts multi-choice filter dialog. It takes its title from string resources and
 * gets its presenter from a newly built Dagger component. It then shows the items of each
 * initialized model that the presenter passes to bindTo.
 */
package com.calbelor.ui.screen.filters.districts.choicedialog

import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterDialog
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel

class DistrictsFilterChoiceDialog :
    MultiChoiceFilterDialog<DistrictsFilterContract.ChoiceDialog,
            DistrictsFilterChoiceDialogPresenter>(), DistrictsFilterContract.ChoiceDialog {

    override val title: String
        get() = getString(R.string.hl_districts_choice_dialog_title)

    /**
     * Builds a new component on every call; CalbelorComponent supplies whatever the choice dialog
     * and filters modules do not provide.
     */
    override fun createPresenter(): DistrictsFilterChoiceDialogPresenter {
        return DaggerDistrictsFilterChoiceDialogComponent.builder()
            .calbelorComponent(CalbelorDependencies.getAppComponent())
            .build()
            .presenter()
    }

    /**
     * The presenter calls this on its UI scheduler. Only Initialized models reach it, and each one
     * hands its full item list to the inherited setItems.
     */
    override fun bindTo(viewModel: MultiChoiceFilterModel.Initialized) {
        setItems(viewModel.items)
    }
}
