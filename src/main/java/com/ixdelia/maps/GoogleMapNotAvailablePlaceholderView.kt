/*
 * Inflates a placeholder layout whose button opens the Google Play Services store listing. The
 * button tries the market scheme first and falls back to the web store page when no installed app
 * can handle it.
 */
package com.ixdelia.maps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calbelor.R

class GoogleMapNotAvailablePlaceholderView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_google_map_not_available_placeholder, this)
        // requireViewById throws if the inflated layout has no such button.
        requireViewById<View>(R.id.btn_update_google_play_services).setOnClickListener { updateGooglePlayServices() }
    }

    private fun updateGooglePlayServices() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
        // Falls back to the web store page when no market app can handle the intent
        val finalIntent = if (intent.resolveActivity(context.packageManager) == null) {
            Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            )
        } else {
            intent
        }
        context.startActivity(finalIntent)
    }

    companion object
}
