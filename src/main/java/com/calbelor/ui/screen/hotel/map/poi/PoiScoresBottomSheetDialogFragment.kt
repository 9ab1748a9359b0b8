/*
 * Shows a list of nearby points of interest in a bottom-sheet dialog and also drives the
 * activity's persistent bottom sheet. The presenter comes from a component that is kept across
 * configuration changes. bindTo fills the list and collapse collapses the activity's sheet, while
 * clicks from list rows go out through viewActions. Once the root view has been measured, the
 * activity's sheet is made non-hideable, given its peek height and collapsed.
 */
package com.calbelor.ui.screen.hotel.map.poi

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.navigation.view.PersistentBottomSheetLayout
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.fragment.BaseMvpDialogFragment
import com.calbelor.ui.view.hotel.dpToPx
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_poi_scores_bottom_sheet_dialog.titleTextView
import timber.log.Timber

class PoiScoresBottomSheetDialogFragment : BaseMvpDialogFragment(), PoiScoresView {

    /**
     * Must be assigned from outside before the component is first needed, because the component
     * initializer reads it and reading it unassigned throws.
     */
    lateinit var initialComponent: PoiScoresComponent

    // Keeps the component across configuration changes
    private val component: PoiScoresComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Click events from the distance rows and the show-more footer are pushed here for whoever
     * observes this view.
     */
    override val viewActions: PublishRelay<Any> = PublishRelay.create()

    val adapter by lazy { PoiScoresAdapter() }

    override val layoutId = R.layout.hl_fragment_poi_scores_bottom_sheet_dialog

    /**
     * Relies on initialComponent already being set unless a retained component exists.
     */
    override fun createPresenter() = component.presenter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BottomSheetDialog makes the fragment's layout appear as a modal sheet that slides up
        // from the bottom.
        return BottomSheetDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sheet setup waits until the view has been measured, and any error is only logged.
        val disposable = view.afterMeasured().subscribeBy(
            onError = Timber::w,
            onComplete = {
                val bottomSheet = requireActivity().findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame) as PersistentBottomSheetLayout
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.isHideable = false
                val bottomHeight = view.context.dpToPx(63)
                val context = view.context
                val typedValue = TypedValue()
                val toolbarHeight = if (context.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                    TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                }
                val bottomNavHeight = context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
                val statusbarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusbarHeight = if (statusbarHeightId != 0) context.resources.getDimensionPixelSize(statusbarHeightId) else 0
                // Peek height is 63dp plus the status bar height
                sheetBehavior.peekHeight = bottomHeight + statusbarHeight
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        )
        // The subscription is kept in the base class's disposables rather than disposed here.
        disposables.add(disposable)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
    }

    override fun bindTo(items: List<Any>, totalOptions: Int) {
        val title = titleTextView
        // totalOptions both picks the plural form and fills in the count, so 1 and 5 get different
        // wording.
        title.text = resources.getQuantityString(R.plurals.hl_nearby_locations_count, totalOptions, totalOptions)
        adapter.items = items
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun collapse() {
        // Only the state changes here, so the peek height and hideability stay as onViewCreated
        // set them.
        val bottomSheet = requireActivity().findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame) as FrameLayout
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * It is an inner class so its delegates can push into the fragment's viewActions.
     */
    inner class PoiScoresAdapter : ListDelegationAdapter<List<Any>>() {

        init {
            delegatesManager
                .addDelegate(PoiScoresDelegates.HeaderDelegate())
                .addDelegate(PoiScoresDelegates.PoiScoreDelegate())
                .addDelegate(PoiScoresDelegates.DistancePoiDelegate(viewActions))
                .addDelegate(PoiScoresDelegates.ShowMoreFooterDelegate { it: String ->
                    viewActions.accept(PoiScoresView.Action.OnToggleExpandClick(it))
                })
        }
    }
}
