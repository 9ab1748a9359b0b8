/*
 * Pairs an inflated bottom sheet layout with a full-screen dim view and tracks whether the sheet
 * is open, so that this survives state saving. show() marks the sheet open and reveals the dim
 * view. The sheet's slide callback then drives the dim alpha, and its close callback clears the
 * flag, hides the dim view and forwards to onClosed. Tapping the dim view and calling dismiss()
 * only ask the sheet to hide, so closing always finishes through that callback.
 */
package com.ixdelia.navigation.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixdelia.navigation.R
import cyvatix.common.ui.util.MonkeySafeClickListener

class BottomSheetView : CoordinatorLayout {

    lateinit var dimView: View
    lateinit var bottomSheetLayout: BottomSheetLayout
    lateinit var content: ViewGroup
    /**
     * Set by show() and by restore, and cleared only by the sheet's close callback, never by
     * dismiss() directly.
     */
    var isBottomSheetOpened: Boolean = false

    var onClosed: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both lateinit fields are assigned in these two calls, and the listeners installed here
        // read them. Calling show(), dismiss() or setTitle() before inflation finishes would
        // throw.
        setUpDimView()
        setUpContainer()
        dimView.visibility = View.INVISIBLE
    }

    fun show() {
        isBottomSheetOpened = true
        dimView.visibility = View.VISIBLE
        bottomSheetLayout.show()
    }

    fun dismiss() {
        bottomSheetLayout.hide()
    }

    fun setTitle(title: String?, subtitle: String?) {
        bottomSheetLayout.setTitle(title, subtitle)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The parent's state is nested under its own key so restore can unwrap it before passing
        // it back to super.
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putBoolean("IS_BOTTOM_SHEET_OPENED", isBottomSheetOpened)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState: Parcelable? = null
        if (state is Bundle) {
            superState = state.getParcelable("SUPER_STATE")
            // Only the flag and a fully opaque dim view are brought back here.
            if (state.getBoolean("IS_BOTTOM_SHEET_OPENED")) {
                isBottomSheetOpened = true
                dimView.visibility = View.VISIBLE
                dimView.alpha = 1f
            }
        }
        super.onRestoreInstanceState(superState)
    }

    fun setUpDimView() {
        dimView = findViewById(R.id.dimView)
        dimView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                bottomSheetLayout.hide()
            }
        })
        dimView.alpha = 0f
    }

    fun setUpContainer() {
        bottomSheetLayout = findViewById(R.id.bottomSheetLayout)
        bottomSheetLayout.onSlide = { alpha -> dimView.alpha = alpha }
        bottomSheetLayout.onClosed = {
            isBottomSheetOpened = false
            dimView.visibility = View.GONE
            onClosed?.invoke()
        }
    }


}
