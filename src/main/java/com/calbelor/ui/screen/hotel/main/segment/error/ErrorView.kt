/*
 * Shows the retry row of the hotel screen's error segment: clicking the try-again button pushes a
 * retry action into the screen's shared relay. Instances come from create(), which inflates the
 * layout and sets the relay. That has to happen before any click arrives.
 */
package com.calbelor.ui.screen.hotel.main.segment.error

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.main.HotelScreenActions
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class ErrorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ItemView<Any> {
    /**
     * Set by create(), and reading it before then throws because it is lateinit.
     */
    lateinit var uiActions: PublishRelay<Any>

    override fun bindTo(model: Any) {
        // The cast only checks the type: any other model throws ClassCastException, and none of
        // its fields are read.
        model as ErrorModel
        // Each bind replaces the previous listener, so rebinding a recycled view never stacks
        // duplicate retry actions.
        findViewById<TextView>(R.id.tryAgainButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(HotelScreenActions.OnRetryAfterError)
            }
        })
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        bindTo(this, model as ErrorModel, payloads)
    }

    companion object {
        fun create(parent: ViewGroup, screenActions: PublishRelay<Any>): ErrorView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_error, parent, false) as ErrorView)
                .apply { uiActions = screenActions }
    }
}
