/*
 * Contract the presenter uses to render the district list and read item taps.
 */
package com.calbelor.ui.screen.filters.districts.choice

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import io.reactivex.Observable

interface DistrictsPickerView : MvpView {

    fun bindTo(model: MultiChoiceFilterModel.Initialized)

    /**
     * Must return a stream that can be subscribed again on each attach.
     */
    fun getItemsClicks(): Observable<MultiChoiceItemView.OnItemClick>
}
