/*
 * Shows an amenities model as a header plus a two-column list of amenity items. bindTo picks the
 * header text from the model type, and for hotel models from the property type. It then hands the
 * list to applyAmenities, which clears the old item views, inflates one per amenity through
 * AmenityViewFactory and gives them to the TwoColumnsLayout.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.view.TwoColumnsLayout
import com.calbelor.ui.view.recycler.ItemView

class AmenitiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<AmenitiesModel> {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): AmenitiesView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so the caller adds the returned view; the layout's root must
            // be an AmenitiesView or the cast fails.
            return inflater.inflate(R.layout.hl_hotel_segment_amenities, parent, false) as AmenitiesView
        }
    }

    fun applyAmenities(
        amenities: List<Amenities.Amenity>,
        headerText: String?
    ) {
        findViewById<TextView>(R.id.header).text = headerText
        val amenitiesLayout = findViewById<TwoColumnsLayout>(R.id.amenities)
        // Amenity views from an earlier bind are removed, so each bind shows its own amenities
        // list.
        amenitiesLayout.removeAllViews()
        if (amenitiesLayout.childCount == 0) {
            val amenityViews = amenities.map { amenity ->
                val amenityView =
                    AmenityViewFactory.inflateView(
                        parent = amenitiesLayout.findViewById<TwoColumnsLayout>(R.id.amenities),
                        amenity = amenity
                    )
                amenityView
            }
            // While the layout's width is still 0, as before its first layout pass, the views and
            // the value 2 are stored on it instead of being added with performAdd against the
            // current width.
            if (amenitiesLayout.width == 0) {
                amenitiesLayout.views = amenityViews
                amenitiesLayout.rule = 2
            } else {
                val width = amenitiesLayout.width
                amenitiesLayout.performAdd(width, amenityViews, 2)
            }
        }
    }

    override fun bindTo(model: AmenitiesModel) {
        // Models other than the two loaded-data cases fall through with no change, so the view
        // keeps showing whatever was bound before.
        when (model) {
            is HotelAmenitiesModel.LoadedData -> {
                val amenities = model.data
                val headerText = resources.getString(
                    when (model.hotelType) {
                        PropertyType.Simple.HOTEL -> R.string.hl_amenities_hotel
                        PropertyType.Simple.MOTEL -> R.string.hl_amenities_motel
                        PropertyType.Simple.HOSTEL -> R.string.hl_amenities_hostel
                        PropertyType.Simple.PROPERTY -> R.string.hl_amenities_property
                    }
                )
                applyAmenities(amenities, headerText)
            }
            is RoomAmenitiesModel.LoadedData -> {
                val amenities = model.data
                val headerText = getString(R.string.hl_rooms_amenities)
                applyAmenities(amenities, headerText)
            }
        }
    }
}
