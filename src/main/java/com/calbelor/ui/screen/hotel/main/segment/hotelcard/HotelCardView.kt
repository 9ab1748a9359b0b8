/*
 * Renders one hotel card from a HotelCardModel. The constructor inflates the card layout and
 * applies the badgesPaddingEnd style attribute to the top badge row, and bindTo then switches on
 * the model. An Empty model hides the badges, name, stars and property type; a Content model fills
 * the photo pager or its placeholder, binds both badge rows and shows either the star bar or the
 * property-type label. Name, stars and the top badge row appear only on tablets, and the bottom
 * badge row only on phones.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.core.R.styleable
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel.Content
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel.Empty
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.image.ImageListData
import kotlinx.android.synthetic.main.hl_hotel_segment_card.view.*
import kotlin.math.max

internal class HotelCardView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    var model: HotelCardModel = HotelCardModel.Empty
    var badgesPaddingEnd: Int = 0

    init {
        val view = View.inflate(context, R.layout.hl_hotel_segment_card, this)
        // Reads the attributes given in XML against the HotelCardView styleable, with no default
        // style attribute or resource.
        val typedArray = view.context.theme.obtainStyledAttributes(
            attributeSet,
            styleable.HotelCardView,
            0,
            0
        )
        // Falls back to zero end padding.
        badgesPaddingEnd = typedArray
            .getDimension(styleable.HotelCardView_badgesPaddingEnd, 0f).toInt()
        // Only the end padding is replaced; the other three sides keep the layout's own values.
        topBadgesContainer.setPaddingRelative(
            topBadgesContainer.paddingStart, topBadgesContainer.paddingTop,
            badgesPaddingEnd, topBadgesContainer.paddingBottom
        )
        // Recycled once the dimension has been read, so typedArray must not be used after this.
        typedArray.recycle()
    }

    private fun setUpBadgeVisibility(visible: Boolean) {
        topBadgesContainer.visibility =
                if (visible && context.isTablet()) View.VISIBLE else View.GONE
        bottomBadgesContainer.visibility =
                if (visible && context.isPhone()) View.VISIBLE else View.GONE
    }

    private fun setUpContent(content: Content) {
        setUpPhotoPagerView(content)
        setUpBadgeVisibility(true)
        topBadgesContainer.bindTo(content.baseBadgesModel)
        bottomBadgesContainer.bindTo(content.fullBadgesModel)
        // The stars are replaced by the property-type label only when the count is zero and the
        // type is not Extended.OTHER; zero stars with Extended.OTHER still shows an empty star
        // bar.
        val isStarRatingBarHidden = content.stars == 0 && content.propertyType != Extended.OTHER
        name.visibility = if (context.isTablet()) View.VISIBLE else View.GONE
        stars.visibility =
                if (!isStarRatingBarHidden && context.isTablet()) View.VISIBLE else View.GONE
        propertyTypeView.visibility =
                if (isStarRatingBarHidden && context.isTablet()) View.VISIBLE else View.GONE
        name.text = content.name
        // The bar shows at least five stars: 3 stars gives 5 slots with 3 filled, and 7 stars
        // gives 7 slots.
        stars.numStars = max(5, content.stars)
        stars.progress = content.stars
        propertyTypeView.text = content.propertyType.propertyName(resources)
    }

    private fun setUpPhotoPagerView(content: Content) {
        // With no photo ids the pager is hidden and never bound, and the placeholder shows
        // instead.
        val hasPhotos = content.photoIds.isNotEmpty()
        photoPagerView.visibility = if (hasPhotos) View.VISIBLE else View.GONE
        noPhotoPlaceHolder.visibility = if (hasPhotos) View.GONE else View.VISIBLE
        if (hasPhotos) {
            photoPagerView.bindTo(ImageListData(content.photoIds, content.initialPhotoIndex))
        }
    }

    fun bindTo(model: HotelCardModel) {
        // Compared by identity, so an equal but distinct model instance is still rebound.
        if (this.model === model) {
            return
        }
        this.model = model
        when (model) {
            is Empty -> {
                setUpBadgeVisibility(false)
                name.visibility = View.GONE
                stars.visibility = View.GONE
                propertyTypeView.visibility = View.GONE
            }
            is Content -> setUpContent(model)
        }
    }
}
