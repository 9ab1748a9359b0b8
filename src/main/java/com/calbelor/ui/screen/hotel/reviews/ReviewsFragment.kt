/*
 * Shows hotel reviews as tabbed pages in a ViewPager, one child fragment per tab in the model.
 * bindTo builds the pager from availableTabs, hides the tab strip when only one tab exists,
 * selects the initial tab unless restoring from a snapshot, and pushes the current tab into a
 * relay the presenter reads through tabsSwitching. The component is read lazily through a
 * ViewModel-backed holder seeded from initialComponent. Child fragment state is saved as a
 * snapshot map in takeSnapshot and reapplied in onViewCreated.
 */
package com.calbelor.ui.screen.hotel.reviews

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.material.tabs.TabLayout
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.DETAILED
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.SUMMARIZED
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsFragment
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsFragment
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_reviews.*

class ReviewsFragment : BaseMvpFragment(), ReviewsView {

    // A PublishRelay keeps no last value, so only subscribers already present see an emitted tab.
    private val tabsSwitchingStream = PublishRelay.create<ReviewTab>()
    // Holds the map from restoreStateFromSnapshot until the view is created, and is returned as is
    // by takeSnapshot while the fragment is not added.
    private var childSnapshots = emptyMap<String, Any?>()
    // initialComponent is read only through this lambda, so it must be assigned before component
    // is first read in createPresenter, onViewCreated or the pager.
    private val componentDelegate =
        NonConfigurationInstanceLazy({ initialComponent }, viewModels<NonConfigurationInstanceHolder>())

    lateinit var initialComponent: ReviewsComponent

    val component: ReviewsComponent
        get() = componentDelegate.value

    override fun getLayoutId(): Int = R.layout.hl_fragment_reviews

    override fun bindTo(model: ReviewsModel) {
        // A new adapter on every bind; its pages get their sub-components from component.
        viewPager.adapter = PagerAdapter(tabs = model.availableTabs)
        // For example, availableTabs of [DETAILED] hides the strip and leaves a single page.
        tabLayout.isVisible = model.availableTabs.size > 1

        if (!hasInitialSnapshot()) {
            // indexOf gives -1 when initialTab is not in the list; getTabAt then returns null and
            // no tab is selected.
            val initialTabIndex = model.availableTabs.indexOf(model.initialTab)
            tabLayout.getTabAt(initialTabIndex)?.select()
        }

        // Emit the current page on every bind, because onPageSelected does not fire for the page
        // already showing. The position is read as an index into availableTabs.
        tabsSwitchingStream.accept(model.availableTabs[viewPager.currentItem])
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun onDestroyView() {
        // Paired with onActivityCreated in onViewCreated, so the router only holds the activity
        // while this view exists.
        component.router().onActivityDestroyed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the child snapshots kept from restoreStateFromSnapshot.
        restoreChildSnapshots(childSnapshots)
        component.router().onActivityCreated(requireActivity())

        // Tablets get centered tabs, phones get tabs stretched to full width.
        tabLayout.tabGravity = if (!context.isPhone()) TabLayout.GRAVITY_CENTER else TabLayout.GRAVITY_FILL
        // Tab titles come from PagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tabsSwitchingStream.accept(ReviewTab.values()[position])
                }
            },
        )
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Any other snapshot type throws ClassCastException here.
        snapshot as ReviewsSnapshot
        childSnapshots = snapshot.childSnapshots
    }

    override fun tabsSwitching(): Observable<ReviewTab> {
        return tabsSwitchingStream
    }

    override fun takeSnapshot(): Any {
        // While not added, the last restored map is passed through unchanged.
        val childSnapshots = if (isAdded) takeChildSnapshots() else childSnapshots
        return ReviewsSnapshot(childSnapshots = childSnapshots)
    }

    // Pages live in childFragmentManager; each new page fragment gets its initialComponent from
    // this screen's component before it is attached.
    private inner class PagerAdapter(
        private val tabs: List<ReviewTab>,
    ) : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getCount() = tabs.size

        override fun getItem(position: Int): Fragment {
            return when (tabs[position]) {
                SUMMARIZED -> SummarizedReviewsFragment().apply { initialComponent = component.summarizedReviewsComponent() }
                DETAILED -> DetailedReviewsFragment().apply { initialComponent = component.detailedReviewsComponent() }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (tabs[position]) {
                SUMMARIZED -> getString(R.string.hl_hotel_reviews_summarized)
                DETAILED -> getString(R.string.hl_hotel_reviews_detailed)
            }
        }
    }

    class ReviewsSnapshot(val childSnapshots: Map<String, Any?>)
}
