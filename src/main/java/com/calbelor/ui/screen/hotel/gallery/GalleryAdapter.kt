/*
 * Feeds a hotel photo gallery RecyclerView from a plain list of items. Two delegates pick the
 * view: String items become title rows and Long items become zoomable photo views. Item ids come
 * from the item values themselves. A touch listener set at bind time records the last touched row
 * and position for other code to read.
 */
package com.calbelor.ui.screen.hotel.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.gallery.item.GalleryTitleView
import com.calbelor.ui.screen.hotel.gallery.item.ZoomableHotelPhotoView
import com.calbelor.ui.view.image.ImageHierarchyFactory
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.BehaviorRelay

class GalleryAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Both are set from touch events in onBindViewHolder; NO_POSITION means no row has been
     * touched yet.
     */
    var lastTouchedItem: View? = null
    var lastTouchedPosition = RecyclerView.NO_POSITION

    init {
        // Relay is created but never used
        BehaviorRelay.create<Any>()
        setHasStableIds(true)
        delegatesManager.apply {
            addDelegate(TitleDelegate())
            addDelegate(PhotoDelegate())
        }
    }

    override fun getItemCount(): Int {
        val items = items
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Stable ids need the same id for an item across updates. A Long photo is its own id (item
        // 42L gets id 42), and a title uses its hash. Any other type throws, matching the two
        // delegates below.
        return when (val item = items[position]) {
            is String -> item.hashCode().toLong()
            is Long -> item
            else -> throw IllegalArgumentException("Unsupported model type: ${item.javaClass.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

        // Returning false leaves the touch unconsumed, so the photo view still gets it. The parent
        // is redrawn only when the touched position changes.
        holder.itemView.setOnTouchListener { _, _ ->
            lastTouchedItem = holder.itemView
            if (lastTouchedPosition != position) {
                lastTouchedPosition = position
                (holder.itemView.parent as ViewGroup).invalidate()
            }
            false
        }
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even if its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    companion object {

        private class PhotoDelegate : BaseAdapterDelegate<Long, ZoomableHotelPhotoView>() {

            override fun isForViewType(item: Any): Boolean = item is Long

            override fun createView(parent: ViewGroup): ZoomableHotelPhotoView {
                val context = parent.context
                return ZoomableHotelPhotoView(context).apply {
                    hierarchy = ImageHierarchyFactory.createDefault(context)
                    // Photo views use a fixed 1.78 aspect ratio.
                    aspectRatio = 1.78f
                }
            }
        }

        private class TitleDelegate : BaseAdapterDelegate<String, GalleryTitleView>() {

            override fun isForViewType(item: Any): Boolean = item is String

            override fun createView(parent: ViewGroup): GalleryTitleView {
                val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return layoutInflater.inflate(R.layout.hl_view_gallery_title, parent, false) as GalleryTitleView
            }
        }
    }
}
