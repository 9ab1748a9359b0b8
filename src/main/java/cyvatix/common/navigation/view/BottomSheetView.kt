/*
 * Hosts a sheet layout over a dimming overlay inside a CoordinatorLayout. The overlay's alpha
 * follows the sheet's slide offset, and a tap on the overlay hides the sheet. The sheet's close
 * event clears the open flag and reports to onClosed. The open flag and header visibility are
 * saved to and restored from a Bundle, so a recreated view comes back with the overlay fully shown
 * and the same header state.
 */
package cyvatix.common.navigation.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R

class BottomSheetView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

    var onClosed: (() -> Unit)? = null

    lateinit var bottomSheetLayout: BottomSheetLayout
        private set
    lateinit var dimView: View
        private set
    lateinit var content: ViewGroup
        private set

    var isBottomSheetOpened = false
        private set
    private var showHeader = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit views are bound here, so showHeader and state restore must not run before
        // inflation finishes.
        dimView = findViewById(R.id.dimView)!!
        dimView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                bottomSheetLayout.hide()
            }
        })
        dimView.alpha = 0f
        bottomSheetLayout = findViewById(R.id.bottomSheetLayout)!!
        // The offset is used directly as alpha, so a sheet halfway through its slide gives a
        // half-opaque overlay.
        bottomSheetLayout.onSlide = { offset -> dimView.alpha = offset }
        bottomSheetLayout.onClosed = {
            if (isBottomSheetOpened) {
                setBottomSheetOpened(false)
                dimView.visibility = View.GONE
                onClosed?.invoke()
            }
        }
        dimView.visibility = View.INVISIBLE
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        var superState: Parcelable? = null
        if (parcelable is Bundle) {
            superState = parcelable.getParcelable("SUPER_STATE")
            // A restored open sheet shows the overlay at full alpha at once, with no fade.
            if (parcelable.getBoolean("IS_BOTTOM_SHEET_OPENED")) {
                isBottomSheetOpened = true
                dimView.visibility = View.VISIBLE
                dimView.alpha = 1f
            }
            // A missing key defaults to showing the header.
            showHeader(parcelable.getBoolean("SHOW_HEADER", true))
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            putBoolean("IS_BOTTOM_SHEET_OPENED", isBottomSheetOpened)
            putBoolean("SHOW_HEADER", showHeader)
        }
    }

    /**
     * Only updates the flag; the overlay and sheet are left as they are.
     */
    fun setBottomSheetOpened(isOpen: Boolean) {
        isBottomSheetOpened = isOpen
    }

    fun showHeader(show: Boolean) {
        showHeader = show
        with(bottomSheetLayout) {
            val headerContainer = findViewById<LinearLayout>(R.id.headerContainer)!!
            headerContainer.visibility = if (show) View.VISIBLE else View.GONE
            val contentDivider = findViewById<View>(R.id.contentDivider)!!
            // The divider is shown only under an elevated header in night mode
            contentDivider.visibility = if (
                show &&
                headerContainer.elevation > 0f &&
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            ) View.VISIBLE else View.GONE
        }
    }
}
