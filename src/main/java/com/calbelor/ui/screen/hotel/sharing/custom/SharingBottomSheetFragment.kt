/*
 * Hosts the hotel sharing bottom sheet: a presenter obtained from the retained component drives
 * the screen through bindTo and the toast call, while the fragment reports user taps back as
 * ViewAction events on a relay. initialComponent must be assigned before createPresenter first
 * reads componentDelegate, and the view model store keeps the component across configuration
 * changes. Each bindTo call rebuilds the row of apps from scratch, inflating one
 * SharingAppItemView per AppInfo.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.jakewharton.rxrelay2.PublishRelay

class SharingBottomSheetFragment : BaseMvpFragment(), SharingBottomSheetMvpView {

    /**
     * Read lazily by componentDelegate's factory lambda; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialComponent: SharingBottomSheetComponent

    // Keeps the component across configuration changes in the fragment's view model store
    private val componentDelegate = NonConfigurationInstanceLazy<SharingBottomSheetComponent>(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * A PublishRelay delivers each tap only to subscribers present when accept runs, so a tap made
     * before the presenter subscribes is dropped.
     */
    override val viewActions: PublishRelay<SharingBottomSheetMvpView.ViewAction> = PublishRelay.create()

    override fun getLayoutId(): Int = R.layout.hl_bottom_sheet_sharing_hotel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.copyShareUrl).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(view: View) {
                    viewActions.accept(SharingBottomSheetMvpView.ViewAction.CopyToClipboardClicked)
                }
            }
        )
        requireView().findViewById<TextView>(R.id.moreApps).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(view: View) {
                    viewActions.accept(SharingBottomSheetMvpView.ViewAction.MoreClicked)
                }
            }
        )
    }

    override fun bindTo(apps: List<SharingBottomSheetMvpView.AppInfo>) {
        // Clearing first stops repeated bindTo calls from stacking duplicate rows; an empty list
        // leaves the container empty.
        requireView().findViewById<LinearLayout>(R.id.appsContainer).removeAllViews()
        apps.forEach { appInfo ->
            val appsContainer = requireView().findViewById<LinearLayout>(R.id.appsContainer)
            val inflater = appsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so inflate returns the item view itself rather than the
            // container; that is what lets the cast succeed and the view be bound before it is
            // added. The layout's root must be a SharingAppItemView.
            val appView = inflater.inflate(
                R.layout.hl_view_hotel_sharing_item,
                appsContainer,
                false
            ) as SharingAppItemView
            appView.bindTo(appInfo)
            // The listener captures this iteration's appInfo, so each row reports its own
            // packageName in AppClicked.
            appView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(view: View) {
                    viewActions.accept(
                        SharingBottomSheetMvpView.ViewAction.AppClicked(appInfo.packageName)
                    )
                }
            })
            requireView().findViewById<LinearLayout>(R.id.appsContainer).addView(appView)
        }
    }

    override fun showHotelLinkCopiedToClipboardToast() {
        // requireContext throws if the fragment is no longer attached when the presenter calls
        // this.
        val context = requireContext()
        val toast = Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_hotel_link_copied_to_clipboard),
            Toast.LENGTH_SHORT
        )
        toast.show()
    }

    override fun createPresenter(): SharingBottomSheetPresenter {
        // The presenter comes from the component held by componentDelegate, so initialComponent
        // has to be set before this runs when no component has been kept yet.
        return componentDelegate.value.presenter()
    }
}
