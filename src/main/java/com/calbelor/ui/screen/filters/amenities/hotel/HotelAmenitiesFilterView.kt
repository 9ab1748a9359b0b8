/*
 * Custom LinearLayout row that shows hotel amenities in a ToggleGroup and reports taps as item
 * keys. create inflates the row and sets component. createPresenter then casts component to the
 * generated Dagger class to get a presenter. The presenter's view models arrive in bindTo, which
 * rebuilds the toggle items and sets the row's enabled flag that the touch interception checks.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpLinearLayout

import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

class HotelAmenitiesFilterView(context: Context, attrs: AttributeSet) :
    MvpLinearLayout(context, attrs), HotelAmenitiesFilterContract.View {

    lateinit var component: HotelAmenitiesFilterComponent

    /**
     * component must already be set, because a lateinit read throws otherwise. Any implementation
     * other than DaggerHotelAmenitiesFilterComponent fails the cast.
     */
    override fun createPresenter() =
        (component as DaggerHotelAmenitiesFilterComponent).hotelAmenitiesFilterPresenterProvider.get()

    /**
     * The group is looked up on each call, and its stream emits the keys of the items given in
     * bindTo.
     */
    override fun toggleItem(): Observable<String> = findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream

    override fun bindTo(model: FiltersItemModel.HotelAmenitiesFilter) {}

    override fun bindTo(viewModel: HotelAmenitiesFilterViewModel) = findViewById<ToggleGroup>(R.id.togglesGroup).run {
        items = viewModel.items.map { item -> ToggleItemModel.TextItem(item.key, item.checked, viewModel.state == HotelAmenitiesFilterViewModel.State.ENABLED, item.title) }
        // The label is needed because inside run, a bare isEnabled would refer to the ToggleGroup
        // and not to the row. onInterceptTouchEvent reads this row flag.
        this@HotelAmenitiesFilterView.isEnabled = viewModel.state == HotelAmenitiesFilterViewModel.State.ENABLED
    }

    /**
     * While disabled, this shows a toast once per gesture, when it starts, then still
     * defers to the default interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            context.apply {
                Toast.makeText(applicationContext, getString(R.string.hl_error_uncompleted_search_filters), Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): HotelAmenitiesFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_hotel_amenities, parent, false) as HotelAmenitiesFilterView)
                .also {
                    it.component = DaggerHotelAmenitiesFilterComponent(filtersComponent)
                }
    }
}
