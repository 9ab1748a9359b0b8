/*
 * Builds and shows the app's alert dialogs: location errors and permission prompts, loading
 * spinners, network and empty-result errors, outdated offers, search-restart prompts and a rate-us
 * prompt. Each public function fills a one-button, two-button or loading content object and passes
 * it to the matching factory to get an AlertDialog. It then wraps that dialog in an
 * AlertDialogFragment and hands it to the private show helper. OnDismissDialogListener instances
 * are placed in the content before the dialog exists, so each one has its dialog field set right
 * after creation. Some functions return the dialog or fragment so callers can close it later.
 */
package com.calbelor.ui.screen

import android.content.DialogInterface
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import com.google.android.instantapps.InstantApps
import com.calbelor.api.error.ApiRequestError
import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.ui.dialog.LoadingDialogContent
import com.calbelor.ui.dialog.LoadingDialogFactory
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.ui.dialog.OneButtonDialogFactory
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.dialog.error.NetworkErrorDialogContentFactory
import com.calbelor.ui.dialog.rateus.RateUsConfig
import com.calbelor.ui.dialog.rateus.RateUsDialog
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
import timber.log.Timber

/**
 * Stateless: every call builds a fresh factory, content and fragment, so nothing is shared between
 * dialogs except fragment tags.
 */
object Dialogs {

  /**
   * Cancel sits in the positive button slot and repeat in the negative slot, so swapping the
   * listeners would swap which label triggers which action.
   */
  fun showLocationErrorDialog(context: FragmentActivity, repeatListener: OnDismissDialogListener) {
    val cancelListener = OnDismissDialogListener()
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_location_error,
      messageResource = R.string.hl_location_error_message,
      positiveButtonResource = R.string.hl_dialog_cancel,
      negativeButtonResource = R.string.hl_dialog_repeat,
      positiveButtonListener = cancelListener,
      negativeButtonListener = repeatListener
    )
    val dialog = TwoButtonDialogFactory(context).createDialog(content)
    // Both listeners can get the dialog only now, because the content holding them had to exist
    // before the factory could create it.
    cancelListener.dialog = dialog
    repeatListener.dialog = dialog
    show(AlertDialogFragment.create(dialog), context.supportFragmentManager, "location error dialog")
  }

  fun showLocationPermissionDialog(
    activity: FragmentActivity,
    dismissListener: OnDismissDialogListener = OnDismissDialogListener(),
    openSettingsListener: OnDismissDialogListener = OnDismissDialogListener()
  ) {
    // Instant apps get a single OK button and no settings button, so openSettingsListener is
    // attached to no button in that branch, although it still receives the dialog below.
    val dialog = if (InstantApps.isInstantApp(activity)) {
      val content = OneButtonDialogContent(
        titleResource = R.string.hl_your_location,
        messageResource = R.string.hl_location_permission_instant_app_message,
        positiveButtonResource = R.string.hl_dialog_ok,
        positiveButtonListener = dismissListener
      )
      OneButtonDialogFactory(activity).createDialog(content)
    } else {
      // The message is passed as a formatted string rather than a resource id because it needs the
      // app name from the dependency graph as a format argument.
      val content = TwoButtonDialogContent(
        titleResource = R.string.hl_your_location,
        positiveButtonResource = R.string.hl_dialog_cancel,
        negativeButtonResource = R.string.hl_dialog_to_settings,
        positiveButtonListener = dismissListener,
        negativeButtonListener = openSettingsListener,
        message = activity.getString(
          R.string.hl_location_permission_message,
          CalbelorDependencies.getAppComponent().buildInfo().appName
        )
      )
      TwoButtonDialogFactory(activity).createDialog(content)
    }
    dismissListener.dialog = dialog
    openSettingsListener.dialog = dialog
    show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "REQUEST_LOCATION_TAG")
  }

  /**
   * Same layout as the other two-button prompts: cancel is positive and the restart-search action
   * is negative.
   */
  fun showLocationChangedDialog(
    activity: FragmentActivity,
    dismissListener: OnDismissDialogListener = OnDismissDialogListener(),
    restartSearchListener: OnDismissDialogListener = OnDismissDialogListener()
  ) {
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_dialog_location_changed_title,
      messageResource = R.string.hl_dialog_location_changed_message,
      positiveButtonResource = R.string.hl_dialog_cancel,
      negativeButtonResource = R.string.hl_dialog_location_changed_btn_restart,
      positiveButtonListener = dismissListener,
      negativeButtonListener = restartSearchListener
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    dismissListener.dialog = dialog
    restartSearchListener.dialog = dialog
    show(AlertDialogFragment.create(dialog), activity.supportFragmentManager, "LOCATION_CHANGED_DIALOG_TAG")
  }

  /**
   * Returns the raw AlertDialog so the caller can dismiss it once the city is found. The
   * dismissListener runs on any dismissal, whether that is a button, a cancel or a programmatic
   * dismiss.
   */
  fun showLoadingNearestCityDialog(
    activity: FragmentActivity,
    dismissListener: DialogInterface.OnDismissListener,
    isInstantApp: Boolean
  ): AlertDialog {
    val content = LoadingDialogContent(R.string.hl_location_updating_dialog_message)
    val dialog = LoadingDialogFactory(activity)
      .createDialog(content, isInstantApp)
    // Only taps outside the dialog are blocked here; setCancelable is not called.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnDismissListener(dismissListener)
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "nearest location loading dialog")
    return dialog
  }

  /**
   * Unlike the nearest-city loader, this returns the fragment and sets no dismiss listener.
   */
  fun showDestinationLoadingDialog(activity: FragmentActivity, isInstantApp: Boolean): AlertDialogFragment {
    val content = LoadingDialogContent(R.string.hl_destination_loading_dialog_message)
    val dialog = LoadingDialogFactory(activity).createDialog(content, isInstantApp)
    dialog.setCanceledOnTouchOutside(false)
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "destination loading dialog")
    return dialogFragment
  }

  /**
   * The factory chooses the error's content from the ApiRequestError and wires dialogListener into
   * it, then the shared private path shows it.
   */
  fun showNetworkErrorDialog(
    activity: FragmentActivity, e: ApiRequestError,
    dialogListener: OnDismissDialogListener, onKeyListener: DialogInterface.OnKeyListener
  ): AlertDialogFragment {
    val content = NetworkErrorDialogContentFactory.getDialogContent(e, dialogListener)
    return showNetworkErrorDialog(activity, content, dialogListener, onKeyListener)
  }

  /**
   * Reuses the network-error path, so this dialog shares its ERROR_DIALOG tag, the outside-tap
   * blocking and the caller's key handling.
   */
  fun showNoHotelsDialogWithDeadEnd(
    activity: FragmentActivity,
    dialogListener: OnDismissDialogListener,
    onKeyListener: DialogInterface.OnKeyListener
  ): AlertDialogFragment {
    val content = OneButtonDialogContent(
      titleResource = R.string.hl_search_empty_results_title,
      messageResource = R.string.hl_search_empty_results_with_dead_end,
      positiveButtonResource = R.string.hl_ok_understood,
      positiveButtonListener = dialogListener
    )
    return showNetworkErrorDialog(activity, content, dialogListener, onKeyListener)
  }

  /**
   * Shared by both error dialogs. The onKeyListener lets the caller intercept hardware keys such
   * as back, since the dialog itself stays cancelable.
   */
  private fun showNetworkErrorDialog(
    activity: FragmentActivity,
    content: OneButtonDialogContent,
    listener: OnDismissDialogListener,
    onKeyListener: DialogInterface.OnKeyListener
  ): AlertDialogFragment {
    val dialog = OneButtonDialogFactory(activity).createDialog(content)
    listener.dialog = dialog
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnKeyListener(onKeyListener)
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "ERROR_DIALOG")
    return dialogFragment
  }

  /**
   * Returns the dialog, yet blocks both back-cancel and outside taps, so the user must pick new
   * search or repeat.
   */
  fun showHotelScreenLoadingErrorDialog(
    activity: FragmentActivity,
    repeatListener: OnDismissDialogListener,
    cancelListener: OnDismissDialogListener
  ): AlertDialog {
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_loading_from_intent_error_dialog_title,
      messageResource = R.string.hl_loading_from_intent_error_dialog_message,
      positiveButtonResource = R.string.hl_loading_from_intent_error_dialog_new_search_btn,
      negativeButtonResource = R.string.hl_loading_from_intent_error_dialog_repeat,
      positiveButtonListener = cancelListener,
      negativeButtonListener = repeatListener
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    repeatListener.dialog = dialog
    cancelListener.dialog = dialog
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // The block given to the fragment runs the same callback as the new-search button,
    // cancelListener.callback().
    val dialogFragment = AlertDialogFragment.create(dialog) { cancelListener.callback() }
    show(dialogFragment, activity.supportFragmentManager, "LOADING_FROM_INTENT_DIALOG_TAG")
    return dialog
  }

  /**
   * Only updateListener is required; cancel defaults to a listener with no action of its own.
   */
  fun showOfferOutdatedAlert(
    activity: FragmentActivity,
    updateListener: OnDismissDialogListener,
    cancelListener: OnDismissDialogListener = OnDismissDialogListener()
  ) {
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_dialog_offer_outdated_title,
      messageResource = R.string.hl_dialog_offer_outdated_message,
      positiveButtonResource = R.string.hl_dialog_cancel,
      negativeButtonResource = R.string.hl_dialog_update,
      positiveButtonListener = cancelListener,
      negativeButtonListener = updateListener
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    updateListener.dialog = dialog
    cancelListener.dialog = dialog
    show(
      AlertDialogFragment.create(dialog),
      activity.supportFragmentManager,
      "OFFER_OUTDATED_ALERT_DIALOG_TAG"
    )
  }

  /**
   * RateUsDialog is already a DialogFragment, so it is shown directly under its own TAG without a
   * factory.
   */
  fun showRateDialog(activity: FragmentActivity, rateUsConfig: RateUsConfig): DialogFragment {
    val dialog = RateUsDialog.create(rateUsConfig)
    show(dialog, activity.supportFragmentManager, RateUsDialog.TAG)
    return dialog
  }

  /**
   * All dialogs go through here. Tags are not checked for duplicates, so two calls with the same
   * tag add two fragments.
   */
  private fun show(fragment: DialogFragment, manager: FragmentManager, tag: String) {
    val transaction = manager.beginTransaction()
    transaction.add(fragment, tag)
    try {
      // Runs the transaction right away, so the fragment is attached before callers return it.
      // Allowing state loss lets it run after onSaveInstanceState, though such a dialog may not
      // survive recreation.
      transaction.commitNowAllowingStateLoss()
    } catch (e: Exception) {
      Timber.d("Cant open dialog %s", fragment::class.java.simpleName)
    }
  }

  /**
   * Shares RESTART_SEARCH_DIALOG_TAG with the currency prompt below. The "later" button only
   * closes the dialog.
   */
  fun showSearchPrefsChangedDialog(
    activity: FragmentActivity,
    confirmListener: OnDismissDialogListener = OnDismissDialogListener()
  ) {
    val dismissListener = OnDismissDialogListener()
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_restart_search,
      messageResource = R.string.hl_restart_search_after_prefs_changes,
      positiveButtonResource = R.string.hl_later,
      negativeButtonResource = R.string.hl_restart,
      positiveButtonListener = dismissListener,
      negativeButtonListener = confirmListener
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    dismissListener.dialog = dialog
    confirmListener.dialog = dialog
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "RESTART_SEARCH_DIALOG_TAG")
  }

  /**
   * The plain lambda is wrapped in an OnDismissDialogListener through its constructor so it can
   * serve as the restart button's listener.
   */
  fun showCurrencyChangedRestartSearchDialog(activity: FragmentActivity, confirmListener: () -> Unit) {
    val dismissListener = OnDismissDialogListener()
    val confirmLister = OnDismissDialogListener(confirmListener)
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_restart_search,
      messageResource = R.string.hl_booking_confirm_restart_search_description,
      positiveButtonResource = R.string.hl_dialog_cancel,
      negativeButtonResource = R.string.hl_restart,
      positiveButtonListener = dismissListener,
      negativeButtonListener = confirmLister
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    dismissListener.dialog = dialog
    confirmLister.dialog = dialog
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "RESTART_SEARCH_DIALOG_TAG")
  }

  /**
   * The labels are inverted relative to the listeners: the positive, cancel-labelled button runs
   * cancelAction, while the confirm button only closes the dialog.
   */
  fun showDatesPickerPreviousDayNoticeDialog(activity: FragmentActivity, cancelAction: () -> Unit) {
    val dismissListener = OnDismissDialogListener()
    val cancelListener = OnDismissDialogListener { cancelAction.invoke() }
    val content = TwoButtonDialogContent(
      titleResource = R.string.hl_dialog_dates_picker_previous_day_notice_title,
      messageResource = R.string.hl_dialog_dates_picker_previous_day_notice_message,
      positiveButtonResource = R.string.hl_dialog_dates_picker_previous_day_notice_btn_cancel,
      negativeButtonResource = R.string.hl_dialog_dates_picker_previous_day_notice_btn_confirm,
      positiveButtonListener = cancelListener,
      negativeButtonListener = dismissListener
    )
    val dialog = TwoButtonDialogFactory(activity).createDialog(content)
    dismissListener.dialog = dialog
    cancelListener.dialog = dialog
    // cancelAction is also handed to the fragment, so a path outside the buttons can run it too.
    val dialogFragment = AlertDialogFragment.create(dialog) { cancelAction.invoke() }
    // The tag reuses the dates picker's class name, which ties this notice to that screen's
    // fragment lookups.
    show(dialogFragment, activity.supportFragmentManager, DatesPickerFragment::class.java.simpleName)
  }

  /**
   * Passes true as the loading factory's second argument, the flag the other loaders take as
   * isInstantApp. It does not call setCanceledOnTouchOutside, unlike the other loading dialogs.
   */
  fun showShareWaitingDialog(activity: FragmentActivity): AlertDialogFragment {
    val dialog = LoadingDialogFactory(activity)
      .createDialog(LoadingDialogContent(R.string.hl_waiting_message), true)
    val dialogFragment = AlertDialogFragment.create(dialog)
    show(dialogFragment, activity.supportFragmentManager, "SHARE_WAITING_DIALOG_TAG")
    return dialogFragment
  }
}
