/*
 * Row that displays a review provider's logo, loaded by Fresco from the item's logoUrl each time
 * the row is bound. create inflates it from its layout without any action relay.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView

class DetailedReviewsTrustedGateView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), ItemView<Item.TrustedGate> {

    private fun setUpLogo(url: String) {
        val builder = Fresco
            .newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(findViewById<SimpleDraweeView>(R.id.providerLogo).controller)
        findViewById<SimpleDraweeView>(R.id.providerLogo).controller = builder.build()
    }

    override fun bindTo(model: Item.TrustedGate) {
        setUpLogo(model.logoUrl)
    }

    companion object {
        fun create(parent: ViewGroup): DetailedReviewsTrustedGateView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_detailed_reviews_trusted_gate, parent, false) as DetailedReviewsTrustedGateView
    }
}
