/*
 * Hosts the property-types filter row: it builds its presenter from the filters component, renders
 * each PropertyTypesFilterViewModel and exposes the user's toggles as Observables. create() must
 * run first, because it sets the component that createPresenter reads and gives both shimmer
 * widgets their shared animator. bindTo derives enabled state, alpha and shimmer activity from the
 * model's toggle states. The layout's own enabled flag, also set in bindTo, then decides whether a
 * touch on the row shows the uncompleted-search toast.
 */
package com.calbelor.ui.screen.filters.properties

import com.calbelor.R
import android.animation.ValueAnimator
import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable
import java.util.Objects

class PropertyTypesFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout(context, attrs), PropertyTypesFilterContract.View {

    /**
     * This must be set before createPresenter runs, which create() does; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: PropertyTypesFilterComponent

    override fun createPresenter(): MvpPresenter<*> {
        // The cast only succeeds for the DaggerPropertyTypesFilterComponent instance that create()
        // assigns. Its filtersComponent supplies the interactor's three dependencies and the
        // schedulers.
        val daggerComponent = component as DaggerPropertyTypesFilterComponent
        // Each requireNonNull throws NullPointerException with the given message if the component
        // returns null, so a missing dependency fails here, when the presenter is created.
        val filtersLengthInteractor = PropertyTypesFilterInteractor(
            Objects.requireNonNull(
                daggerComponent.filtersComponent.filters(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                daggerComponent.filtersComponent.stringProvider(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                daggerComponent.filtersComponent.searchRepository(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        val rxSchedulers = Objects.requireNonNull(
            daggerComponent.filtersComponent.rxSchedulers(),
            "Cannot return null from a non-@Nullable component method"
        )
        return PropertyTypesFilterPresenter(filtersLengthInteractor, rxSchedulers)
    }

    /**
     * Touches are not blocked here, because the super result is returned. A toast is shown once
     * per gesture, on its down event, while the layout is disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // actionMasked strips the pointer-index bits, and only the first finger produces
        // ACTION_DOWN, so extra fingers send ACTION_POINTER_DOWN and raise no further toast.
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                context.applicationContext,
                context.getString(com.calbelor.R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            // Gravity.CENTER with offsets of 0 and 0 places the toast in the middle of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun bindTo(model: PropertyTypesFilterViewModel): Unit = with(model) {
        // Each property type becomes a shimmerable text-icon item that carries its key, checked
        // flag, state, title and icon.
        findViewById<PropertyTypesToggleGroup>(com.calbelor.R.id.propertyTypesContainer).items = propertyTypes.map {
            ToggleItemModel.ShimmerableTextIconItem(
                it.key,
                it.checked,
                it.state,
                it.title,
                it.icon
            )
        }
        val propertyTypesState = model.excludePropertiesState
        // Both checkboxes share this one alpha. ENABLED picks hl_enabled_alpha, while LOADING or
        // any other state falls to hl_disabled_alpha.
        val alpha = when (propertyTypesState) {
            ToggleItemModel.ToggleState.ENABLED -> context.getFloatDimension(com.calbelor.R.dimen.hl_enabled_alpha)
            else -> context.getFloatDimension(com.calbelor.R.dimen.hl_disabled_alpha)
        }
        with(findViewById<CheckableTextView>(com.calbelor.R.id.excludeDormitoriesCheckBox)) {
            isChecked = model.excludeDormitories
            // Both checkboxes take their enabled flag and alpha from the same
            // excludePropertiesState, so they always change together.
            isEnabled = model.excludePropertiesState == ToggleItemModel.ToggleState.ENABLED
            this.alpha = alpha
        }
        with(findViewById<CheckableTextView>(com.calbelor.R.id.excludeSoldOutPropertiesCheckBox)) {
            isChecked = model.excludeSoldOutProperties
            isEnabled = model.excludePropertiesState == ToggleItemModel.ToggleState.ENABLED
            this.alpha = alpha
        }
        // The shimmer over the exclude options runs only while their state is LOADING.
        findViewById<ShimmerLayout>(com.calbelor.R.id.excludeShimmerLayout).isActive =
            model.excludePropertiesState == ToggleItemModel.ToggleState.LOADING
        // The whole filter stays usable while at least one of its options can be toggled
        this@PropertyTypesFilterView.isEnabled =
            model.excludePropertiesState == ToggleItemModel.ToggleState.ENABLED ||
                model.propertyTypes.any { it.state == ToggleItemModel.ToggleState.ENABLED }
    }

    override fun togglePropertyType(): Observable<String> {
        // The group's togglesStream emits strings, and the presenter forwards each one to
        // interactor.togglePropertyType on io.
        return findViewById<PropertyTypesToggleGroup>(com.calbelor.R.id.propertyTypesContainer).togglesStream
    }

    override fun toggleExcludeDormitories(): Observable<Boolean> {
        // Emits the checkbox's Boolean checked values, and the presenter passes each one to
        // interactor.toggleExcludeDormitories.
        return findViewById<CheckableTextView>(com.calbelor.R.id.excludeDormitoriesCheckBox).checkedChanges()
    }

    override fun toggleExcludeSoldOutProperties(): Observable<Boolean> {
        // Emits the checkbox's Boolean checked values, and the presenter passes each one to
        // interactor.toggleExcludeSoldOutProperties.
        return findViewById<CheckableTextView>(com.calbelor.R.id.excludeSoldOutPropertiesCheckBox).checkedChanges()
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): PropertyTypesFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_property_types, parent, false) as PropertyTypesFilterView)
                .also {
                    // A new component is built for each inflated row, with the filters screen's
                    // component as its parent.
                    it.component = DaggerPropertyTypesFilterComponent(filtersComponent)
                    it.findViewById<PropertyTypesToggleGroup>(R.id.propertyTypesContainer).valueAnimator = shimmerAnimator
                    // The exclude shimmer gets the same animator instance as the property-types
                    // group, so both shimmers in the row run on one ValueAnimator.
                    it.findViewById<ShimmerLayout>(R.id.excludeShimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
