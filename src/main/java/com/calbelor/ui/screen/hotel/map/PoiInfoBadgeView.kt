/*
 * Builds a small badge that shows either a distance or a POI category. create inflates the layout,
 * casts its root to this class and then styles the background, label colour, icon and label text
 * from the model's subtype. Nothing is set up in the constructor, so create is the place that
 * gives a badge its content.
 */
package com.calbelor.ui.screen.hotel.map

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.ui.utils.PoiUtils

@SuppressLint("ViewConstructor")
class PoiInfoBadgeView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {

        @JvmStatic
        fun create(
            parent: ViewGroup,
            model: PoiInfoBadgeViewModel
        ): PoiInfoBadgeView {
            // attachToRoot is false, so the parent only supplies layout params and the caller must
            // add the view. The cast throws if the layout's root is not a PoiInfoBadgeView.
            val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.hl_poi_info_badge_view,
                parent,
                false
            ) as PoiInfoBadgeView

            // Each model subtype sets all four visual properties, so a reused badge carries
            // nothing over from its last style.
            when (model) {
                is PoiInfoBadgeViewModel.Distance -> {
                    view.setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_distance)
                    view.findViewById<TextView>(R.id.labelTextView)
                        .setTextColor(view.getColor(R.color.hl_poi_badge_distance_text))
                    view.findViewById<ImageView>(R.id.iconImageView)
                        .setImageResource(R.drawable.hl_ic_poi_badge_distance)

                    // The distance text is shown exactly as given, with no formatting here.
                    view.findViewById<TextView>(R.id.labelTextView).text = model.distance
                }
                is PoiInfoBadgeViewModel.Category -> {
                    // Only the "search_location" category gets its own background. Every other
                    // category shares the POI background.
                    if (model.poi.categoryId == "search_location") {
                        view.setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_search_point)
                    } else {
                        view.setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_poi)
                    }

                    view.findViewById<TextView>(R.id.labelTextView)
                        .setTextColor(view.getColor(R.color.white))
                    view.findViewById<ImageView>(R.id.iconImageView)
                        .setImageResource(PoiUtils.badgePoiInfoDrawableId(model.poi.categoryId, model.poi.cityId))

                    view.findViewById<TextView>(R.id.labelTextView).text = model.poi.categoryName
                }
            }

            return view
        }
    }
}
