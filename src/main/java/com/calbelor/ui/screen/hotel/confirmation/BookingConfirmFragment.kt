/*
 * Shows the booking confirmation screen. It builds its component once and keeps it across
 * configuration changes, sends row taps, confirm taps and dialog choices into one relay, and turns
 * each view model into an ordered list of rows. The presenter comes from the component and reads
 * actions through viewActions. The router is attached to the activity when the view is created and
 * detached when it is destroyed.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_booking_confirm.*

internal class BookingConfirmFragment : BaseMvpFragment(), BookingConfirmView {

    // Must be set before component is first read, because component's lazy initializer takes its
    // value from here.
    lateinit var initialComponent: BookingConfirmComponent

    // Kept in a view-model holder so the component survives configuration changes
    val component: BookingConfirmComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )

    // One relay shared by the adapter delegates, the confirm button and the restart dialog, so the
    // presenter gets every user action from a single stream.
    private val viewActionsRelay: PublishRelay<BookingConfirmView.Action> = PublishRelay.create()

    override val viewActions: Observable<BookingConfirmView.Action>
        get() = viewActionsRelay

    override fun getLayoutId() = R.layout.hl_fragment_booking_confirm

    private val adapter: BookingConfirmAdapter = BookingConfirmAdapter(viewActionsRelay)

    override fun createPresenter() = component.presenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        component.router().onActivityCreated(requireActivity())

        recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BookingConfirmFragment.adapter
        }

        confirmButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActionsRelay.accept(BookingConfirmView.Action.OnConfirm)
            }
        })
    }

    override fun bindTo(model: BookingConfirmViewModel) {
        with(model) {
            // Row order is fixed: hotel info, offer, price details, taxes unless Empty, dates,
            // then free cancel only when it is Content. For example, empty taxes and no cancel
            // content give four rows.
            adapter.items = sequence<Any> {
                yield(hotelInfo)
                yield(offer)
                yield(priceDetails)
                if (excludedTaxes !is BookingConfirmViewModel.ExcludedTaxesViewModel.Empty) {
                    yield(excludedTaxes)
                }
                yield(this@with.dates)
                if (freeCancel is BookingConfirmViewModel.FreeCancelViewModel.Content) {
                    yield(freeCancel)
                }
            }.toList()
        }
        // The whole list is redrawn, since rows can appear or vanish between models.
        adapter.notifyDataSetChanged()
    }

    override fun showNetworkError() {
        // Nothing is shown once the fragment is detached; the toast uses the application context.
        context?.let {
            Toast.makeText(
                it.applicationContext,
                it.getString(R.string.hl_error_message_network),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showChangeCurrencyDialog() {
        // The dialog is skipped if the fragment has no activity.
        val activity = activity ?: return
        val cancelListener = OnDismissDialogListener()
        val restartListener = OnDismissDialogListener {
            viewActionsRelay.accept(BookingConfirmView.Action.OnRetrySearchClick)
        }
        val dialog: AlertDialog = TwoButtonDialogFactory(activity).createDialog(
            TwoButtonDialogContent(
                R.string.hl_restart_search,
                R.string.hl_booking_confirm_restart_search_description,
                R.string.hl_dialog_cancel,
                R.string.hl_restart,
                cancelListener,
                restartListener
            )
        )
        // Each listener gets the dialog only after it is created, because the factory needs the
        // listeners first. Only the restart listener sends an action, OnRetrySearchClick.
        cancelListener.setDialog(dialog)
        restartListener.setDialog(dialog)
        val fragment = AlertDialogFragment.create(dialog, null)
        Dialogs.show(fragment, activity.supportFragmentManager, "RESTART_SEARCH_DIALOG_TAG")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with onActivityCreated in onViewCreated, so the router lets go of the activity
        // each time the view goes away.
        component.router().onActivityDestroyed()
    }
}
