/*
 * Shows photo groups in a RecyclerView grid. The presenter calls bindTo with titled lists of photo
 * ids, and these are flattened into one adapter list. In that list a String title fills a whole
 * row and a Long photo id takes one cell. The component and adapter live in a Snapshot held by a
 * view-model-backed lazy, so createPresenter and the adapter reuse them after recreation.
 * initialComponent must be set before the snapshot is first read, unless restoreStateFromSnapshot
 * has already forced a value.
 */
package com.calbelor.ui.screen.hotel.gallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.isLandscape
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import kotlinx.android.synthetic.main.hl_fragment_gallery_grid.*

internal class GalleryFragment : BaseMvpFragment(), GalleryView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_gallery_grid

    // Read only by the snapshot factory, which runs when no retained or forced Snapshot exists; it
    // is lateinit, so reading it while unset throws.
    lateinit var initialComponent: GalleryComponent

    // Keeps the snapshot in a view model so it survives configuration changes
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<Snapshot> = run {
        // Scopes the holder view model to this fragment's own ViewModelStore.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        NonConfigurationInstanceLazy(
            { Snapshot(initialComponent, GalleryAdapter()) },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { ownerProducer().viewModelStore }, null)
        )
    }
    val retainedSnapshot by nonConfigurationInstanceDelegate

    val adapter: GalleryAdapter
        get() = retainedSnapshot.adapter

    override fun createPresenter(): MvpPresenter<*> {
        return retainedSnapshot.component.presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = context.isLandscape()
        // Landscape gives two columns, so photos sit two per row under full-width titles; portrait
        // gives one column, where every item is full width.
        val spanCount = if (isLandscape) 2 else 1

        recyclerView.apply {
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The adapter list holds only what bindTo puts in, titles as String and
                        // photo ids as Long, so any other type fails fast here.
                        return when (val model = this@GalleryFragment.adapter.items[position]) {
                            is String -> spanCount // title
                            is Long -> 1 // photo
                            else -> throw IllegalArgumentException("Unsupported model type: ${model::class.java.simpleName}")
                        }
                    }
                }
            }
            itemAnimator = BaseListItemAnimator()
            adapter = this@GalleryFragment.adapter
            addItemDecoration(GalleryItemDecoration(context))
            // Draws the last touched item on top so that it is not covered while zooming
            setChildDrawingOrderCallback { childCount, position ->
                val touchedView = this@GalleryFragment.adapter.lastTouchedItem
                touchedView?.let {
                    // A detached view has no parent, which gives index -1 and leaves the default
                    // drawing order.
                    val parent = it.parent as ViewGroup?
                    val touchedViewPosition = parent?.indexOfChild(it) ?: -1
                    if (position >= touchedViewPosition && touchedViewPosition != -1) {
                        // The touched child moves to the end and each later child shifts forward
                        // by one; e.g. with childCount 4 and touched index 1, children draw as 0,
                        // 2, 3, 1.
                        return@setChildDrawingOrderCallback if (position + 1 == childCount) touchedViewPosition else position + 1
                    }
                }
                position
            }
        }
    }

    // E.g. [("Hotel", [1, 2]), ("Room", [3])] becomes ["Hotel", 1, 2, "Room", 3].
    override fun bindTo(model: List<Pair<String, List<Long>>>) {
        val items = ArrayList<Any>()
        for ((title, photos) in model) {
            items.add(title)
            items.addAll(photos)
        }
        adapter.items = items
        // The whole list is replaced, so a full refresh is used instead of item-level
        // notifications.
        adapter.notifyDataSetChanged()
    }

    override fun takeSnapshot(): Any {
        return retainedSnapshot
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        snapshot as Snapshot
        // From here on the delegate returns this Snapshot instead of building one; an argument
        // that is not a Snapshot fails the cast with ClassCastException.
        nonConfigurationInstanceDelegate.forcedValue = snapshot
    }

    data class Snapshot(
        val component: GalleryComponent,
        val adapter: GalleryAdapter
    )
}
