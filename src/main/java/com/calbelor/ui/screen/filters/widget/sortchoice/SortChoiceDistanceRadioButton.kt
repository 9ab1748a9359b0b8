/*
 * Shows the distance sort option with the current distance target as a tappable label that opens
 * the target picker. The constructor reads the distance target from the filters repository once.
 * After inflation, the target's title goes into the distanceToView child, whose click closes the
 * modal bottom sheet and opens the picker overlay marked as opened from sorting. In edit mode,
 * both steps are skipped, so the repository is never touched there.
 */
package com.calbelor.ui.screen.filters.widget.sortchoice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.ui.dialog.title
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.calbelor.ui.view.choice.SingleChoiceRadioButton
import com.ixdelia.utils.resources.ResourcesStringProvider

class SortChoiceDistanceRadioButton(
    context: Context,
    attrs: AttributeSet
) : SingleChoiceRadioButton(context, attrs) {

    lateinit var distanceTarget: DistanceTarget

    init {
        if (!isInEditMode) {
            // Construction throws IllegalStateException if the repository has no filters or the
            // distance filter has no params. The target is captured here and is not refreshed
            // later.
            distanceTarget = checkNotNull(
                checkNotNull(CoreFiltersComponent.instance.filtersRepository().filters)
                    .distanceFilter.params
            ).distanceTarget
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            // This runs in onFinishInflate rather than init because distanceToView only exists
            // once the child views are inflated.
            findViewById<TextView>(R.id.distanceToView).text =
                distanceTarget.title(ResourcesStringProvider(resources))
            findViewById<TextView>(R.id.distanceToView).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    val router = ApplicationComponent.instance.appRouter()
                    // The sheet is closed before the overlay opens, so the picker is not stacked
                    // on top of the sort choices.
                    router.closeModalBottomSheet()
                    router.openOverlay(
                        DistanceTargetPickerFragment().also {
                            it.openSource = DistanceTargetPickerOpenSource.SORT
                        }
                    )
                }
            })
        }
    }
}
