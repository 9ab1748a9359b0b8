/*
 * Builds the app's alert and loading dialogs and shows each one inside an AlertDialogFragment. The
 * button dialogs follow one path. Content built with OnDismissDialogListener click handlers goes
 * to a one- or two-button factory, which creates the AlertDialog. That dialog is then handed back
 * to every listener through setDialog so a click can close it, and the wrapped fragment is
 * committed through show. setDialog has to come after createDialog, because the dialog does not
 * exist yet when the content and its listeners are built. Every OnDismissDialogListener checks the
 * same DIALOG_CLICK_PREVENTER, so one click guard spans all button dialogs made here.
 */
package com.calbelor.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cyvatix.common.ui.util.DoubleClickPreventer
import com.calbelor.R
import com.calbelor.ui.dialog.LoadingDialogContent
import com.calbelor.ui.dialog.LoadingDialogFactory
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.ui.dialog.OneButtonDialogFactory
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.ixdelia.utils.BuildInfo
import java.util.concurrent.TimeUnit
import timber.log.Timber

object Dialogs {

    /**
     * Built with 300 milliseconds and checked by every OnDismissDialogListener.onClick; when its
     * preventDoubleClick() returns true, that click is dropped before any dismiss or callback.
     */
    val DIALOG_CLICK_PREVENTER = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

    /**
     * The default listeners have empty callbacks, so a caller that passes none gets buttons that
     * only close the dialog.
     */
    fun showLocationPermissionDialog(
        activity: FragmentActivity,
        info: BuildInfo,
        dismissListener: OnDismissDialogListener = OnDismissDialogListener(),
        openSettingsListener: OnDismissDialogListener = OnDismissDialogListener()
    ) {
        // A full install gets Cancel plus To settings, with the app name formatted into the
        // message; the instant branch below binds only dismissListener.
        val dialog = if (!info.isInstant) {
            TwoButtonDialogFactory(activity).createDialog(
                TwoButtonDialogContent(
                    title = R.string.hl_your_location,
                    firstBtnTxtId = R.string.hl_dialog_cancel,
                    secondBtnTxtId = R.string.hl_dialog_to_settings,
                    firstBtnClickListener = dismissListener,
                    secondBtnClickListener = openSettingsListener,
                    messageText = activity.getString(R.string.hl_location_permission_message, info.appName)

                )
            )
        } else {
            // Instant apps get a single-button notice instead of the settings prompt
            OneButtonDialogFactory(activity).createDialog(
                OneButtonDialogContent(
                    title = R.string.hl_your_location,
                    message = R.string.hl_location_permission_instant_app_message,
                    btn = R.string.hl_dialog_ok,
                    clickListener = dismissListener
                )
            )
        }
        // Both listeners get the dialog on either branch, though on the instant branch
        // openSettingsListener is bound to no button and so never fires.
        dismissListener.setDialog(dialog)
        openSettingsListener.setDialog(dialog)
        val fragment = AlertDialogFragment.create(dialog)
        show(
            fragment = fragment,
            fragmentManager = activity.supportFragmentManager,
            tag = "REQUEST_LOCATION_TAG"
        )
    }

    /**
     * Adds the fragment under tag and commits at once, allowing state loss, so a call made after
     * the activity saved its state does not throw for that reason. No existing fragment under the
     * same tag is looked up, so two calls add two dialogs.
     */
    fun show(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(fragment, tag)
        try {
            // Runs synchronously; if it throws, for example while the manager is already executing
            // transactions, the dialog is simply not shown and only a debug log records it.
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Timber.d("Cant open dialog %s", fragment::class.java.simpleName)
        }
    }

    /**
     * Restart runs the caller's confirmListener, while Later gets a private listener that only
     * dismisses.
     */
    fun showSearchPrefsChangedDialog(
        activity: FragmentActivity,
        confirmListener: OnDismissDialogListener = OnDismissDialogListener()
    ) {
        val dismissListener = OnDismissDialogListener()
        val dialog = TwoButtonDialogFactory(activity).createDialog(
            TwoButtonDialogContent(
                title = R.string.hl_restart_search,
                message = R.string.hl_restart_search_after_prefs_changes,
                firstBtnTxtId = R.string.hl_later,
                secondBtnTxtId = R.string.hl_restart,
                firstBtnClickListener = dismissListener,
                secondBtnClickListener = confirmListener
            )
        )
        dismissListener.setDialog(dialog)
        confirmListener.setDialog(dialog)
        show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "RESTART_SEARCH_DIALOG_TAG")
    }

    fun showLocationErrorDialog(activity: FragmentActivity, repeatListener: OnDismissDialogListener) {
        val cancelListener = OnDismissDialogListener()
        val dialog = TwoButtonDialogFactory(activity).createDialog(
            TwoButtonDialogContent(
                title = R.string.hl_location_error,
                message = R.string.hl_location_error_message,
                firstBtnTxtId = R.string.hl_dialog_cancel,
                secondBtnTxtId = R.string.hl_dialog_repeat,
                firstBtnClickListener = cancelListener,
                secondBtnClickListener = repeatListener
            )
        )
        cancelListener.setDialog(dialog)
        // setDialog replaces any dialog the listener held before, so a caller reusing one
        // repeatListener across several shows ends up pointing it at the newest dialog.
        repeatListener.setDialog(dialog)
        show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "location error dialog")
    }

    /**
     * No OnDismissDialogListener is involved here: the caller's listener is set on the AlertDialog
     * itself, and isInstantApp passes straight to the factory.
     */
    fun showLoadingNearestCityDialog(
        activity: FragmentActivity,
        dismissListener: DialogInterface.OnDismissListener,
        isInstantApp: Boolean
    ) {
        val dialog = LoadingDialogFactory(activity)
            .createDialog(LoadingDialogContent(R.string.hl_location_updating_dialog_message), isInstantApp)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(dismissListener)
        show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "nearest location loading dialog")
    }

    /**
     * Like the nearest-city loader but with no listener and no return value, so a caller can reach
     * this dialog only through the fragment manager by its tag.
     */
    fun showDestinationLoadingDialog(activity: FragmentActivity, isInstantApp: Boolean) {
        val dialog = LoadingDialogFactory(activity)
            .createDialog(LoadingDialogContent(R.string.hl_destination_loading_dialog_message), isInstantApp)
        dialog.setCanceledOnTouchOutside(false)
        show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "destination loading dialog")
    }

    fun showHotelScreenLoadingErrorDialog(
        activity: FragmentActivity,
        repeatListener: OnDismissDialogListener,
        cancelListener: OnDismissDialogListener
    ) {
        val dialog = TwoButtonDialogFactory(activity).createDialog(
            TwoButtonDialogContent(
                title = R.string.hl_loading_from_intent_error_dialog_title,
                message = R.string.hl_loading_from_intent_error_dialog_message,
                firstBtnTxtId = R.string.hl_loading_from_intent_error_dialog_new_search_btn,
                secondBtnTxtId = R.string.hl_loading_from_intent_error_dialog_repeat,
                firstBtnClickListener = cancelListener,
                secondBtnClickListener = repeatListener
            )
        )
        repeatListener.setDialog(dialog)
        cancelListener.setDialog(dialog)
        // Only the two buttons close it: not the back key, not an outside tap.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A cancel reported by the fragment calls cancelListener.callback() directly, skipping
        // onClick, so neither the click guard nor its dismiss call applies on that path.
        val fragment = AlertDialogFragment.create(dialog) { cancelListener.callback() }
        show(fragment, activity.supportFragmentManager, "LOADING_FROM_INTENT_DIALOG_TAG")
    }

    fun showOfferOutdatedAlert(
        activity: FragmentActivity,
        updateListener: OnDismissDialogListener,
        cancelListener: OnDismissDialogListener = OnDismissDialogListener()
    ) {
        val dialog = TwoButtonDialogFactory(activity).createDialog(
            TwoButtonDialogContent(
                title = R.string.hl_dialog_offer_outdated_title,
                message = R.string.hl_dialog_offer_outdated_message,
                firstBtnTxtId = R.string.hl_dialog_cancel,
                secondBtnTxtId = R.string.hl_dialog_update,
                firstBtnClickListener = cancelListener,
                secondBtnClickListener = updateListener
            )
        )
        updateListener.setDialog(dialog)
        cancelListener.setDialog(dialog)
        show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "OFFER_OUTDATED_ALERT_DIALOG_TAG")
    }

    /**
     * cancelAction is the only hook the caller has, and it also runs when the fragment reports a
     * cancel through the onCancelListener below.
     */
    fun showDatesPickerPreviousDayNoticeDialog(activity: FragmentActivity, cancelAction: () -> Unit) {
        val cancelBtnListener = OnDismissDialogListener()
        // This listener is bound to the first button, whose text is the notice's cancel string,
        // and runs cancelAction; cancelBtnListener is bound to the second button and only
        // dismisses.
        val confirmBtnListener = OnDismissDialogListener(
            callback = {
                cancelAction()
            }
        )
        val dialog = TwoButtonDialogFactory(activity)
            .createDialog(
                TwoButtonDialogContent(
                    title = R.string.hl_dialog_dates_picker_previous_day_notice_title,
                    message = R.string.hl_dialog_dates_picker_previous_day_notice_message,
                    firstBtnTxtId = R.string.hl_dialog_dates_picker_previous_day_notice_btn_cancel,
                    secondBtnTxtId = R.string.hl_dialog_dates_picker_previous_day_notice_btn_confirm,
                    firstBtnClickListener = confirmBtnListener,
                    secondBtnClickListener = cancelBtnListener
                )
            )
        cancelBtnListener.setDialog(dialog)
        confirmBtnListener.setDialog(dialog)
        val fragment = AlertDialogFragment.create(
            dialog = dialog,
            onCancelListener = {
                cancelAction()
            }
        )
        show(
            fragment = fragment,
            fragmentManager = activity.supportFragmentManager,
            tag = "DATE_PICKER_TAG"
        )
    }

    /**
     * hotelName is formatted into the message; Remove dismisses first and then runs onConfirm, and
     * Cancel only dismisses.
     */
    fun showDeleteFromFavoritesDialog(
        activity: FragmentActivity,
        hotelName: String,
        onConfirm: () -> Unit
    ) {
        val cancelBtnListener = OnDismissDialogListener()
        val onConfirmListener = OnDismissDialogListener(onConfirm)
        val dialog = TwoButtonDialogFactory(activity)
            .createDialog(
                TwoButtonDialogContent(
                    title = R.string.hl_favorites_remove_hotel_dialog_title,
                    firstBtnTxtId = R.string.hl_dialog_cancel,
                    secondBtnTxtId = R.string.hl_dialog_remove,
                    firstBtnClickListener = cancelBtnListener,
                    secondBtnClickListener = onConfirmListener,
                    messageText = activity.getString(R.string.hl_favorites_remove_hotel_dialog_message, hotelName)
                )
            )
        cancelBtnListener.setDialog(dialog)
        onConfirmListener.setDialog(dialog)
        val fragment = AlertDialogFragment.create(dialog)
        show(
            fragment = fragment,
            fragmentManager = activity.supportFragmentManager,
            tag = "DELETE_FROM_FAVORITES_DIALOG_TAG"
        )
    }

    /**
     * confirmBtnListener is only given the dialog here; it closes the dialog on click only if
     * content binds it to the button. Outside taps are blocked, onKeyListener receives key presses
     * such as Back, and the fragment is returned so the caller can dismiss it later.
     */
    fun showNetworkErrorDialog(
        activity: FragmentActivity,
        content: OneButtonDialogContent,
        confirmBtnListener: OnDismissDialogListener,
        onKeyListener: DialogInterface.OnKeyListener
    ): AlertDialogFragment {
        val dialog = OneButtonDialogFactory(activity).createDialog(content)
        confirmBtnListener.setDialog(dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(onKeyListener)
        val fragment = AlertDialogFragment.create(dialog)
        show(
            fragment = fragment,
            fragmentManager = activity.supportFragmentManager,
            tag = "ERROR_DIALOG"
        )
        return fragment
    }

    /**
     * Builds its dialog without a factory, from the loading layout with the waiting text as its
     * message. It has no buttons, no listeners and default cancel settings, so the caller closes
     * it through the returned fragment.
     */
    fun showShareWaitingDialog(activity: FragmentActivity): AlertDialogFragment {
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because the parent is null, the root view's layout_ attributes are not applied.
        val dialogView = inflater.inflate(R.layout.hl_dialog_loading, null)
        dialogView.findViewById<TextView>(R.id.message).setText(R.string.hl_waiting_message)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        val fragment = AlertDialogFragment.create(dialog)
        show(
            fragment = fragment,
            fragmentManager = activity.supportFragmentManager,
            tag = "SHARE_WAITING_DIALOG_TAG"
        )
        return fragment
    }
}
