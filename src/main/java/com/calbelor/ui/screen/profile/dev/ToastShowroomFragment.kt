package com.calbelor.ui.screen.profile.dev

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.calbelor.core.R
import com.calbelor.ui.Toasts
import com.calbelor.ui.fragment.BaseMvpFragment
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.ui.util.MonkeySafeClickListener

class ToastShowroomFragment : BaseMvpFragment() {

    override fun getLayoutId(): Int = R.layout.hl_fragment_toasts_showroom

    override fun createPresenter(): BasePresenter<MvpView> = BasePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.container).addView("Auth success") { Toasts.showAuthSuccessMessage(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Auth failed") { Toasts.showAuthFailedMessage(requireContext()) }
        requireView().findViewById<LinearLayout>(R.id.container).addView("Auth cancelled") { Toasts.showAuthCancelledMessage(requireContext()) }
    }

    // Inflates a showroom item titled with the given name into this container; a click runs onClick
    private inline fun ViewGroup.addView(name: String, crossinline onClick: () -> Unit) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val item = inflater.inflate(R.layout.hl_showroom_item, this, false) as TextView
        item.setText(name)
        item.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = onClick()
        })
        addView(item)
    }
}
