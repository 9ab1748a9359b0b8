/*
 * Shows developer toggles backed by the developer preferences, plus entries that open the dialog
 * and toast showrooms and copy the FCM token. onViewCreated first copies each stored value into
 * its widget and only then attaches the change listeners, so restoring state writes nothing back.
 * The forced final and live result flags are kept apart by clearing the other flag and then
 * resyncing both checkboxes through updateForceResultsItems.
 */
package com.calbelor.ui.screen.profile.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.iid.FirebaseInstanceId
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Developer screen bound to the developer preferences. Most checkboxes write through as soon as
 * they change, but the forced AB value and the threshold field are saved only in onPause.
 */
class DeveloperSettingsFragment : BaseMvpFragment() {

    /**
     * Resolved once, when the fragment is constructed, so CoreDeveloperComponent must be available
     * before this fragment is created; every handler below reads and writes through this instance.
     */
    private val appPreferences = CoreDeveloperComponent.get().developerPreferences()

    /**
     * A plain presenter with no screen logic; all behaviour here lives in the view listeners.
     */
    override fun createPresenter(): BasePresenter<MvpView> {
        return BasePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_dev_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<TextView>(R.id.dialogsShowroom)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    ApplicationComponent.get().appRouter().openOverlay(DialogsShowroomFragment())
                }
            })

        getView()!!.findViewById<TextView>(R.id.toastsShowroom)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    ApplicationComponent.get().appRouter().openOverlay(ToastShowroomFragment())
                }
            })

        getView()!!.findViewById<TextView>(R.id.fcmToken)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    copyFcmTokenToClipboard()
                }
            })

        // The stored flag is applied before the listener below is attached, so this assignment
        // does not write the value back.
        getView()!!.findViewById<CheckBox>(R.id.shortTime)
            .apply {
                isChecked = appPreferences.shortBrowserPredictedTimeouts.get()
            }

        getView()!!.findViewById<CheckBox>(R.id.shortTime)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.shortBrowserPredictedTimeouts.set(isChecked)
            }

        // The checkbox reflects only whether a value is stored. A stored value checks the box and
        // fills the field, and no stored value hides the field and leaves it empty.
        val forceABValue = appPreferences.forceABValue

        getView()!!.findViewById<CheckBox>(R.id.forceABAvailabilityCheck)
            .apply { isChecked = forceABValue.isSet() }
        getView()!!.findViewById<EditText>(R.id.abValue)
            .apply {
                visibility = if (forceABValue.isSet()) View.VISIBLE else View.GONE
                if (forceABValue.isSet()) {
                    setText(forceABValue.get())
                }
            }
        // Toggling only shows or hides the field. The preference changes in onPause, so checking
        // and unchecking the box before that has no effect.
        getView()!!.findViewById<CheckBox>(R.id.forceABAvailabilityCheck)
            .setOnCheckedChangeListener { _, isChecked ->
                getView()!!.findViewById<EditText>(R.id.abValue).visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }

        getView()!!.findViewById<CheckBox>(R.id.alwaysShowSwipeHintAnimation)
            .apply { isChecked = appPreferences.forceShowResultsSwipeHintAnimation.get() }
        getView()!!.findViewById<CheckBox>(R.id.alwaysShowSwipeHintAnimation)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.forceShowResultsSwipeHintAnimation.set(isChecked)
            }

        getView()!!.findViewById<CheckBox>(R.id.progressShimmerType)
            .apply { isChecked = appPreferences.hideGateLogosOnProgress.get() }
        getView()!!.findViewById<CheckBox>(R.id.progressShimmerType)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.hideGateLogosOnProgress.set(isChecked)
            }

        // Runs before the two listeners below exist, so syncing the checkboxes from preferences
        // here triggers no writes.
        updateForceResultsItems()

        // Forcing final and forcing live results exclude each other
        getView()!!.findViewById<CheckBox>(R.id.forceFinalResults)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.forceFinalResults.set(isChecked)
                // Example: with live checked, checking final stores final true and live false.
                // updateForceResultsItems then unchecks the live box, which fires the live
                // listener with false. That listener stores false again and resyncs with nothing
                // left to change, so the chain stops.
                if (isChecked) {
                    appPreferences.forceLiveResults.set(false)
                }
                updateForceResultsItems()
            }
        getView()!!.findViewById<CheckBox>(R.id.forceLiveResults)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.forceLiveResults.set(isChecked)
                if (isChecked) {
                    appPreferences.forceFinalResults.set(false)
                }
                updateForceResultsItems()
            }

        getView()!!.findViewById<EditText>(R.id.medianUserLanguagePercentageThreshold)
            .apply { setText(appPreferences.medianUserLanguagePercentageThreshold.get().toString()) }
    }

    /**
     * Sets both checkboxes from the stored flags. A box whose state actually changes fires its own
     * listener, which is how the cleared flag's box follows along.
     */
    private fun updateForceResultsItems() {
        getView()!!.findViewById<CheckBox>(R.id.forceFinalResults)
            .apply { isChecked = appPreferences.forceFinalResults.get() }
        getView()!!.findViewById<CheckBox>(R.id.forceLiveResults)
            .apply { isChecked = appPreferences.forceLiveResults.get() }
    }

    private fun copyFcmTokenToClipboard() {
        val token = FirebaseInstanceId.getInstance().token
        // A null token copies nothing and shows only the failure toast.
        if (token != null) {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("FCM token", token))
            Toast.makeText(context, "Token copied to clipboard", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, "Failed to copy token to clipboard", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Saves the two fields that have no write-through listener, reading the view before
     * super.onPause().
     */
    override fun onPause() {
        getView()!!.findViewById<EditText>(R.id.abValue)
            .text
            .toString()
            .let { input ->
                if (getView()!!.findViewById<CheckBox>(R.id.forceABAvailabilityCheck).isChecked &&
                    input.isNotEmpty()
                ) {
                    // For example, the box checked with "B" stores "B". The box checked with an
                    // empty field, or unchecked with any text, removes the stored value.
                    appPreferences.forceABValue.set(input)
                } else {
                    appPreferences.forceABValue.remove()
                }
            }
        // Empty or non-numeric input makes toIntOrNull return null, which keeps the previously
        // stored threshold; "15" stores 15.
        getView()!!.findViewById<EditText>(R.id.medianUserLanguagePercentageThreshold)
            .text
            .toString()
            .toIntOrNull()
            ?.let { medianUserLanguagePercentageThreshold ->
                appPreferences.medianUserLanguagePercentageThreshold.set(medianUserLanguagePercentageThreshold)
            }
        super.onPause()
    }
}
