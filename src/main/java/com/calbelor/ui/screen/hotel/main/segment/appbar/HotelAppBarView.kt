/*
 * Hotel screen app bar that shows the hotel name, stars or property type and favorite state from a
 * HotelAppBarModel, and emits favorite and share clicks through appBarActions. The previously
 * bound model is kept in appBarModel so that bindTo can skip repeated models and spot a hotel that
 * has just become a favorite. The owner drives the cross-fade between the expanded and collapsed
 * header through setCollapsingProgress.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.api.model.PropertyType
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.screen.hotel.main.HotelScreenActions
import com.calbelor.ui.view.appbar.AppBar
import com.calbelor.ui.view.hotel.isPhone
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_hotel_appbar_view.view.*

class HotelAppBarView(context: Context, attributeSet: AttributeSet) : AppBar(context, attributeSet) {

    var appBarModel: HotelAppBarModel = HotelAppBarModel.Empty
    val appBarActions: PublishRelay<Any> = PublishRelay.create()

    init {
        inflate(context, R.layout.hl_hotel_appbar_view, this)
    }

    fun bindTo(model: HotelAppBarModel) {
        // Binding an equal model is a no-op, so a repeated emission neither redraws the views nor
        // re-runs the one-time favorite toast check.
        if (appBarModel == model) return
        when (model) {
            is HotelAppBarModel.Empty -> {
                hideViews()
            }
            is HotelAppBarModel.Content -> {
                // The centre content block is shown only on phones; on other devices it is GONE.
                centerContentContainer.visibility = if (context.isPhone()) View.VISIBLE else View.GONE
                collapsedTitle.visibility = View.VISIBLE
                expandedTitle.text = model.hotelName
                collapsedTitle.text = model.hotelName
                favoritesBtn.isSelected = model.isFavorite
                propertyTypeView.text = model.propertyType.propertyName(resources)
                // The star bar always has at least five slots: 3 stars gives numStars 5 with
                // progress 3, and 7 stars gives numStars 7.
                hotelStarsView.numStars = Math.max(5, model.hotelStars)
                hotelStarsView.progress = model.hotelStars
                propertyTypeView.visibility =
                        if (model.hotelStars == 0 && model.propertyType != PropertyType.Extended.OTHER) View.VISIBLE else View.GONE
                hotelStarsView.visibility =
                        if (model.hotelStars == 0 && model.propertyType != PropertyType.Extended.OTHER) View.GONE else View.VISIBLE

                val appPreferences = (ApplicationComponent.instance as DaggerApplicationComponent).appPreferences()
                (appBarModel as? HotelAppBarModel.Content)?.let {
                    // The toast fires only when the previous Content was not a favorite and the
                    // new one is, and only once per install, because the preference flag is set
                    // before the toast is shown. A first bind coming from Empty never shows it.
                    if (!it.isFavorite && model.isFavorite && !appPreferences.addToFavoriteToastShown.get()) {
                        appPreferences.addToFavoriteToastShown.set(true)
                        Toast.makeText(context.applicationContext,
                                context.getString(R.string.hl_hotel_added_to_favorites_toast),
                                Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            }
        }
        appBarModel = model
    }

    fun hideViews() {
        centerContentContainer.visibility = View.INVISIBLE
        collapsedTitle.visibility = View.INVISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hideViews()

        favoritesBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Taps are ignored while the button is fully transparent (alpha 0).
                if (favoritesBtn.alpha > 0) {
                    appBarActions.accept(HotelScreenActions.OnFavoriteClick)
                }
            }
        })
        shareHotelBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                appBarActions.accept(HotelScreenActions.OnShareClick)
            }
        })
        // The share button exists only when sharing hotels is enabled in the build info.
        shareHotelBtn.visibility =
                if ((ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo.sharingHotelsEnabled) View.VISIBLE else View.GONE
    }

    // This is a linear cross-fade: progress 0 leaves the centre content opaque and the collapsed
    // title hidden, and progress 0.25 gives alphas of 0.75 and 0.25.
    fun setCollapsingProgress(collapsingProgress: Float) {
        centerContentContainer.alpha = 1f - collapsingProgress
        collapsedTitle.alpha = collapsingProgress
    }
}
