/*
 * A hotel name search screen that sends the trimmed query text and submitted names to its
 * presenter and shows the results it gets back through bindTo. Text changes drive the cancel
 * button's visibility and a full-screen overlay. Submits come from three places into one
 * PublishSubject: the keyboard's search, done or enter action, a tap on an empty area of the list,
 * and a tap on a result row. The name field always holds the last trimmed query seen by any
 * queryChanges subscriber and is saved to the Bundle.
 */
package com.calbelor.ui.screen.filters.name.picker

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.navigation.hideKeyboard
import cyvatix.common.navigation.showKeyboard
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.name.picker.adapter.HotelNameSearchAdapter
import com.calbelor.ui.screen.filters.name.picker.view.TouchyRecyclerView
import com.calbelor.utils.ViewUtils
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.goneViewsWithAnimation
import com.calbelor.utils.kotlin.showViewsWithAnimation
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.hl_fragment_hotel_name_selector.*
import timber.log.Timber

class HotelNamePickerFragment :
    BaseMvpFragment(), HotelNamePickerContract.View {

    /**
     * Last trimmed query text, updated as a side effect inside queryChanges and restored from
     * KEY_NAME in onCreate.
     */
    private var name: String = ""
    private val searchAdapter = HotelNameSearchAdapter()
    private val querySubmitsStream = PublishSubject.create<String>()

    private val component by nonConfigurationInstance {
        DaggerHotelNamePickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerHotelNamePickerDependenciesComponent(
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            )
        )
    }

    override fun getLayoutId() = R.layout.hl_fragment_hotel_name_selector

    override fun createPresenter() = component.presenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a retained instance, fields such as searchAdapter and querySubmitsStream keep their
        // values across a configuration change.
        retainInstance = true

        name = savedInstanceState?.getString(KEY_NAME).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // throttleFirst keeps the first editor action and drops any others within 300 ms, so a
        // double enter submits once. The filter accepts IME search or done, or a hardware enter
        // key-down.
        searchView.editorActionEvents()
            .throttleFirst(300, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH || it.actionId == EditorInfo.IME_ACTION_DONE || it.keyEvent?.action == KeyEvent.ACTION_DOWN && it.keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER }
            .subscribeBy(
                onNext = {
                    hotelList.hideKeyboard()
                    querySubmitsStream.onNext(it.view.text.toString())
                },
                onError = Timber::e
            )
            .keepUntilDestroy()
        cancelView.setOnClickListener { searchView.text.clear() }
        // Copied before the next subscription, because textChanges emits the field's current text
        // on subscribe, and the map in queryChanges then overwrites name with that text.
        val restoredName = name
        queryChanges().observeOn(AppRxSchedulers.ui())
            .map { it.isNotBlank() }
            .subscribe({
                if (it) ViewUtils.showView(cancelView) else ViewUtils.goneView(cancelView)
            }, Timber::e)
            .keepUntilDestroy()

        // Tapping the field while it is empty brings back the overlay that a tap on the overlay
        // hid.
        searchView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                val query = searchView.text
                if (query.isEmpty()) {
                    showViewsWithAnimation(layoutOverlay)
                }
            }
        })

        searchView.requestFocus()
        // When snapshot is null, the caret is placed at the end of the current text.
        if (snapshot == null) {
            searchView.setSelection(searchView.text.length)
        }
        searchView.postDelayed({ searchView.showKeyboard() }, 100)

        hotelList.layoutManager = LinearLayoutManager(context)
        hotelList.itemAnimator = null

        // A tap on list space with no row under it submits the raw field text without trimming it.
        hotelList.setOnNoChildClickListener(object : TouchyRecyclerView.OnNoChildClickListener {
            override fun onNoChildClick() {
                val query = searchView.text.toString()
                hotelList.hideKeyboard()
                querySubmitsStream.onNext(query)
            }
        })

        hotelList.setHasFixedSize(true)
        // Every scroll state change hides the keyboard, including a drag starting and scrolling
        // settling.
        hotelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                recyclerView.hideKeyboard()
            }
        })

        searchAdapter.clicksRelay.subscribe(Consumer {
            hotelList.hideKeyboard()
            querySubmitsStream.onNext(it.name)
        }, Consumer(Timber::e)).keepUntilDestroy()

        hotelList.adapter = searchAdapter
        // Setting the text after the subscriptions makes both queryChanges chains see it, so name
        // is set back to the restored value and the cancel button and overlay match it.
        searchView.setText(restoredName)

        // The overlay is toggled only when emptiness flips after 300 ms without typing. Typing "a"
        // then "ab" quickly emits a single false and hides the overlay. Clearing the field emits
        // true and shows it.
        queryChanges().debounce(300, TimeUnit.MILLISECONDS, AppRxSchedulers.computation())
            .map { it.isEmpty() }
            .distinctUntilChanged()
            .observeOn(AppRxSchedulers.ui())
            .subscribeBy(
                onNext = {
                    if (it) {
                        showViewsWithAnimation(layoutOverlay)
                    } else {
                        goneViewsWithAnimation(layoutOverlay)
                    }
                },
                onError = { Timber.w(it) }
            ).keepUntilDestroy()
        layoutOverlay.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                goneViewsWithAnimation(view)
                view.hideKeyboard()
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Saves the last trimmed query so that onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_NAME, name)
    }

    override fun onNavigationIconClicked() {
        hotelList.hideKeyboard()
        super.onNavigationIconClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call builds a separate chain on the field. share only lets subscribers of the same
     * returned Observable reuse one textChanges subscription. Trimming means "  spa " is both
     * emitted and stored as "spa".
     */
    override fun queryChanges(): Observable<String> =
        searchView.textChanges().map {
            val text = it.trim().toString()
            name = text
            text
        }.share()

    override fun querySubmits(): Observable<String> = querySubmitsStream

    /**
     * For Search with 3 items, the adapter gets 4 rows: the hotels group title followed by the
     * items. With no items, the adapter is emptied and the placeholder replaces the list.
     */
    override fun bindTo(viewModel: HotelNamePickerViewModel) {
        when (viewModel) {
            is HotelNamePickerViewModel.Search -> {
                val hotelsGroupTitle = getString(R.string.hl_dp_group_title_hotels)
                searchAdapter.items =
                    if (viewModel.items.isNotEmpty()) {
                        listOf(hotelsGroupTitle) + viewModel.items
                    } else {
                        emptyList()
                    }
                searchAdapter.notifyDataSetChanged()
                if (viewModel.items.isEmpty()) {
                    ViewUtils.showView(placeholderView)
                    ViewUtils.hideView(hotelList)
                } else {
                    ViewUtils.hideView(placeholderView)
                    ViewUtils.showView(hotelList)
                }
            }
            is HotelNamePickerViewModel.Close -> {
                // Completing the subject first means that any later onNext from a click or editor
                // action is ignored.
                querySubmitsStream.onComplete()
                activity?.onBackPressed()
            }
            is HotelNamePickerViewModel.Initial -> if (name.isEmpty()) {
                searchView.setText(viewModel.query)
            }
        }
    }

    companion object {
        private const val KEY_NAME = "saved_name"
    }
}
