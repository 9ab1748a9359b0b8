/*
 * Shows the agency options in the shared multi-choice filter dialog. The presenter comes from a
 * Dagger graph and passes initialized models into bindTo, and the dialog takes its title from a
 * string resource.
 */
package com.calbelor.ui.screen.filters.agencies.choicedialog

import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterDialog
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel

class AgenciesFilterChoiceDialog : MultiChoiceFilterDialog<AgenciesFilterContract.ChoiceDialog, AgenciesFilterChoiceDialogPresenter>(), AgenciesFilterContract.ChoiceDialog {
    override fun createPresenter(): AgenciesFilterChoiceDialogPresenter {
        // The presenter comes from Dagger, with CalbelorComponent supplying what this component's
        // modules don't bind.
        return DaggerAgenciesFilterChoiceDialogComponent.builder()
            .calbelorComponent(CalbelorDependencies.getAppComponent())
            .build()
            .presenter()
    }

    /**
     * Only the Initialized model arrives here, because the presenter filters the model stream by
     * type. Its items go straight to setItems.
     */
    override fun bindTo(viewModel: MultiChoiceFilterModel.Initialized) {
        setItems(viewModel.items)
    }

    override fun getTitle(): String {
        return getString(R.string.hl_agencies_choice_dialog_title)
    }
}
