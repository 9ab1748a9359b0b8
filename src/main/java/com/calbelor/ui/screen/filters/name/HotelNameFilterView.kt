/*
 * Renders the hotel-name filter row and exposes its click streams. create gives the view a Dagger
 * component, and the presenter later pulled from it subscribes to viewClicks and clearClicks and
 * pushes HotelNameFilterViewModel values into bindTo. NotInitialized dims and disables the row,
 * and a disabled row shows a hint toast on touch. Initialized shows the name and sets the clear
 * button's visibility and the icon tint from whether the name is empty.
 */
package com.calbelor.ui.screen.filters.name

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable

class HotelNameFilterView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout(context, attrs), HotelNameFilterContract.View {

    // Must be set before createPresenter runs, or the lateinit read throws
    // UninitializedPropertyAccessException.
    lateinit var component: HotelNameFilterComponent

    override fun createPresenter(): MvpPresenter<*> {
        // The cast to the generated Dagger class exposes its provider field. Any other
        // HotelNameFilterComponent implementation throws ClassCastException here.
        return (this.component as DaggerHotelNameFilterComponent).hotelNameFilterPresenterProvider.get()
    }

    // Both alpha values are read from dimension resources once, when the view is constructed.
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    // Intentionally empty: the view is bound through the presenter's view model.
    override fun bindTo(model: FiltersItemModel.HotelNameFilter) {
    }

    // Clicks on the whole row. The presenter uses them to open the name picker.
    override fun viewClicks(): Observable<Unit> = singleClicks()

    override fun clearClicks(): Observable<Unit> =
        findViewById<ImageButton>(R.id.clearButton).singleClicks()

    override fun bindTo(viewModel: HotelNameFilterViewModel) {
        when (viewModel) {
            is HotelNameFilterViewModel.NotInitialized -> {
                findViewById<TextView>(R.id.hotelNameView).apply {
                    alpha = notInitializedAlpha
                }
                findViewById<ImageView>(R.id.searchIconView).apply {
                    alpha = notInitializedAlpha
                }
                // Being disabled is what makes onInterceptTouchEvent show the hint. The clear
                // button and icon tint keep whatever the last Initialized binding set.
                isEnabled = false
            }
            is HotelNameFilterViewModel.Initialized -> {
                findViewById<TextView>(R.id.hotelNameView).apply {
                    text = viewModel.hotelName
                    alpha = initializedAlpha
                }
                // Example: "" hides the clear button and tints the icon hl_text_secondary. "Sea
                // View" shows the button and tints the icon hl_accent.
                viewModel.hotelName.isNotEmpty().let { hasName ->
                    findViewById<ImageButton>(R.id.clearButton).run {
                        visibility = if (hasName) VISIBLE else GONE
                    }
                    findViewById<ImageView>(R.id.searchIconView).run {
                        setColorFilter(
                            this@HotelNameFilterView.getColor(
                                if (hasName) R.color.hl_accent else R.color.hl_text_secondary
                            )
                        )
                    }
                }
                // Restores full alpha in case an earlier NotInitialized binding dimmed the icon.
                findViewById<ImageView>(R.id.searchIconView).apply {
                    alpha = initializedAlpha
                }
                isEnabled = true
            }
        }
    }

    // While disabled, each touch gesture shows the unfinished-search hint once, on its down event.
    // The event is still passed to super, not consumed.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
        return super.onInterceptTouchEvent(event)
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): HotelNameFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_hotel_name, parent, false) as HotelNameFilterView)
                .also {
                    it.component = DaggerHotelNameFilterComponent(filtersComponent)
                }
    }
}
