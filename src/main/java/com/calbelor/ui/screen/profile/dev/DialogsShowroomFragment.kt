/*
 * A developer screen that fills a container with one tappable row per app dialog, so each dialog
 * can be opened and checked by hand on the hosting activity. onViewCreated builds every row
 * through newItem, except one built by newRateUsItem, whose check boxes shape the config handed to
 * the rate-us navigator. Both builders look up the container inside the fragment's view, so they
 * only work once that view exists. The presenter is a plain BasePresenter and adds no behaviour.
 */
package com.calbelor.ui.screen.profile.dev

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.showDialog
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.ui.util.MonkeySafeClickListener

class DialogsShowroomFragment : BaseMvpFragment() {

    /**
     * Dismisses the dialog on the back key and returns true, so the event goes no further; other
     * keys return false and are left to default handling. It checks only the key code, not the
     * action, so either a down or an up event of back dismisses.
     */
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return true
            }
            return false
        }
    }

    /**
     * A listener that does nothing, for calls that require a dismiss listener when no reaction is
     * wanted.
     */
    class EmptyOnDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each addView appends to the end of the container's children, so the order of these calls
        // is the order of the rows.
        requireView().run {
            // Uses the same dialog call as the "Currency changed" row below, but without a dismiss
            // listener argument.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Enable En Gates", onClick = {
                    Dialogs.showSearchPrefsChangedDialog(it)
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newRateUsItem()
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Currency changed", onClick = {
                    Dialogs.showSearchPrefsChangedDialog(it, OnDismissDialogListener())
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Location error", onClick = {
                    Dialogs.showLocationErrorDialog(it, OnDismissDialogListener())
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Location permission", onClick = {
                    Dialogs.showLocationPermissionDialog(it, ApplicationComponent.get().buildInfo(), OnDismissDialogListener(), OnDismissDialogListener())
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("BestOfferInitial Destination City", onClick = {
                    Dialogs.showLoadingNearestCityDialog(it, EmptyOnDismissListener(), false)
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Detecting location", onClick = {
                    Dialogs.showDestinationLoadingDialog(it, false)
                })
            )
            // One listener instance is passed both as the content's button listener and as the
            // dialog's dismiss listener, so a button tap and a dismissal reach the same object;
            // BackKeyListener makes the back key close the dialog.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Network error", onClick = {
                    val listener = OnDismissDialogListener()
                    Dialogs.showNetworkErrorDialog(
                        it,
                        OneButtonDialogContent(
                            R.string.hl_error_title_network,
                            R.string.hl_error_message_network,
                            R.string.hl_dialog_ok,
                            listener
                        ),
                        listener,
                        BackKeyListener()
                    )
                })
            )
            // Same shape as the network error row, with server error strings and button text.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Server error", onClick = {
                    val listener = OnDismissDialogListener()
                    Dialogs.showNetworkErrorDialog(
                        it,
                        OneButtonDialogContent(
                            R.string.hl_error_title_server,
                            R.string.hl_error_message_server,
                            R.string.hl_error_btn_server,
                            listener
                        ),
                        listener,
                        BackKeyListener()
                    )
                })
            )
            // Same shape as the two rows above, except that setCancelable(true) is applied to the
            // value the call returns.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Empty search results", onClick = {
                    val listener = OnDismissDialogListener()
                    Dialogs.showNetworkErrorDialog(
                        it,
                        OneButtonDialogContent(
                            R.string.hl_search_empty_results_title,
                            R.string.hl_search_empty_results_with_dead_end,
                            R.string.hl_ok_understood,
                            listener
                        ),
                        listener,
                        BackKeyListener()
                    ).setCancelable(true)
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Hotel screen error", onClick = {
                    Dialogs.showHotelScreenLoadingErrorDialog(
                        it,
                        OnDismissDialogListener(),
                        OnDismissDialogListener()
                    )
                })
            )
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Out of date", onClick = {
                    Dialogs.showOfferOutdatedAlert(it, OnDismissDialogListener())
                })
            )
            // The trailing empty lambda is the dialog's callback, so nothing runs after it.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("DatesPicker previous day notice", onClick = {
                    Dialogs.showDatesPickerPreviousDayNoticeDialog(it) {}
                })
            )
            // The two buttons get only their text here; no click handlers are set on them.
            findViewById<ViewGroup>(R.id.container).addView(
                newItem("Remove from favorites", onClick = {
                    showDialog {
                        setTitle(R.string.hl_favorites_remove_hotel_dialog_title)
                        setMessage(R.string.hl_favorites_remove_hotel_dialog_message)
                        firstButton {
                            setText(R.string.hl_dialog_cancel)
                        }
                        secondButton {
                            setText(R.string.hl_dialog_remove)
                        }
                    }
                })
            )
        }
    }

    /**
     * This layout must contain a ViewGroup with id container, which onViewCreated, newItem and
     * newRateUsItem all look up.
     */
    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_dialogs_showroom
    }

    override fun createPresenter(): BasePresenter<MvpView> {
        return BasePresenter()
    }

    /**
     * Inflates the row with the container as parent but attachToRoot false, so the row gets the
     * container's layout params but is not attached; the caller adds it. The layout's root must be
     * a ShowroomItemView or the cast throws. requireActivity() is called at click time, not when
     * the row is built.
     */
    private fun newItem(title: String, onClick: (FragmentActivity) -> Unit): View {
        return requireView().findViewById<ViewGroup>(R.id.container).run {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.hl_showroom_item, this, false) as ShowroomItemView
        }.apply {
            text = title
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    onClick(requireActivity())
                }
            })
        }
    }

    /**
     * Inflated like newItem's rows and likewise left for the caller to attach. The check boxes are
     * read when the button is clicked, so the dialog reflects their current states. For example,
     * with only rateMode checked the config is RateUsConfig(SMART, SLIDER, STARS, false).
     */
    private fun newRateUsItem(): View {
        return requireView().findViewById<ViewGroup>(R.id.container).run {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.hl_showroom_rate_us_item, this, false)
        }.apply {
            // Kept in a local because inside the anonymous listener below, this would refer to the
            // listener rather than the inflated item.
            val root = this
            findViewById<ShowroomItemView>(R.id.button).setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The dialog options are read from the check boxes of the item itself
                    val config: RateUsConfig = RateUsConfig(
                        if (root.findViewById<CheckBox>(R.id.rateMode).isChecked) RateMode.SMART else RateMode.DIRECT,
                        if (root.findViewById<CheckBox>(R.id.controlType).isChecked) ControlType.BUTTONS else ControlType.SLIDER,
                        if (root.findViewById<CheckBox>(R.id.emojiType).isChecked) EmojiType.FACES else EmojiType.STARS,
                        root.findViewById<CheckBox>(R.id.confirmAfterRate).isChecked
                    )
                    // The dialog is opened through the navigator with the built config rather than
                    // through Dialogs like the other rows.
                    ScreenNavigatorComponent.get().rateUsScreenNavigator().openRateUsDialog(config)
                }
            })
        }
    }
}
