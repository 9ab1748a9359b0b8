/*
 * Shows a horizontally paged strip of photos, identified by Long ids, and can clip its children to
 * rounded corners. The styled attributes read at construction set paging and the corner radius.
 * onFinishInflate then builds the adapter and layout manager from those values, so bindTo works
 * only after inflation. Scroll positions and per-item load callbacks are published on the shared
 * viewActions relay, which every created photo view also receives.
 */
package com.calbelor.ui.view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.view.R
import com.calbelor.ui.view.image.HotelPhotoViewAction.PhotoLoaded
import com.calbelor.ui.view.image.HotelPhotoViewAction.PhotoViewed
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedChildRecyclerView
import kotlin.properties.Delegates
import timber.log.Timber

class ImageRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet

) :
    NestedChildRecyclerView(context, attrs),
    ItemView<ImageListData>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    lateinit var imageLayoutManager: ImageLayoutManager

    val viewActions = PublishRelay.create<HotelPhotoViewAction>()

    lateinit var imageAdapter: ImageAdapter
    /**
     * Read from XML in init, before onFinishInflate passes it to ImageLayoutManager; changing it
     * after inflation does not reach the existing manager.
     */
    var pagingAvailable: Boolean = true
    private var roundedCornerRadius = 0f
    /**
     * Holds the view's own bounds in local coordinates, set in onLayout and used by dispatchDraw
     * as the clip shape.
     */
    private var rectF = RectF(0f, 0f, 0f, 0f)

    init {
        setHasFixedSize(true)
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.ImageRecyclerView, 0, 0)
            .run {
                pagingAvailable = getBoolean(R.styleable.ImageRecyclerView_pagingAvailable, true)
                roundedCornerRadius = getDimensionPixelSize(
                    R.styleable.ImageRecyclerView_imageCornerRadius,
                    0
                ).toFloat()
                recycle()
            }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clip children to the rounded bounds when a corner radius is set
        if (roundedCornerRadius > 0) {
            val path = Path()
            // Saving and restoring around the clip keeps it limited to the children drawn by
            // super.dispatchDraw.
            val count = canvas.save()
            path.addRoundRect(
                rectF,
                roundedCornerRadius,
                roundedCornerRadius,
                Path.Direction.CW
            )
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(count)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setHasFixedSize(true)
        imageAdapter = ImageAdapter()
        imageLayoutManager = ImageLayoutManager(context, pagingAvailable)
        setLayoutManager(imageLayoutManager)
        setAdapter(imageAdapter)
        setItemAnimator(null)

        // Each scroll event is mapped to the last fully visible position, and NO_POSITION is
        // dropped, for example mid-swipe when no page is fully shown. The position then indexes
        // the adapter data to emit PhotoViewed with that photo id.
        scrollEvents()
            .map { imageLayoutManager.findLastCompletelyVisibleItemPosition() }
            .filter { it != NO_POSITION }
            .map { photoId ->
                PhotoViewed(imageAdapter.data[photoId])
            }
            .subscribe(viewActions::accept, Timber::e)
            .keepUntilDestroy()

        // Makes flings settle on a single page.
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Indexed assignment calls RectF.set(left, top, right, bottom); layout at left=10,
        // right=310, top=0, bottom=200 gives 0, 0, 300, 200.
        rectF[0f, 0f, (right - left).toFloat()] = (bottom - top).toFloat()
    }

    /**
     * Assigning data triggers a full refresh through the observable delegate before jumping,
     * without animation, to the initial page.
     */
    override fun bindTo(model: ImageListData) {
        imageAdapter.data = model.photoIds
        scrollToPosition(model.initialPosition)
    }


    inner class ImageAdapter : Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every assignment calls notifyDataSetChanged, even if the list is unchanged.
         */
        var data: List<Long> by Delegates.observable(emptyList()) { _, _, _ ->
            notifyDataSetChanged()
        }

        init {
            // Stable ids are the photo ids themselves, returned by getItemId.
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemId(position: Int): Long {
            return data[position]
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PhotoViewHolder)
                .view.bindTo(data[position]) {
                // Reports the adapter position, not the photo id, once the photo view signals its
                // load.
                viewActions.accept(PhotoLoaded(position))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return PhotoViewHolder(HotelPhotoView(parent.context, null).apply {
                viewActions = this@ImageRecyclerView.viewActions
            })
        }
    }

    class PhotoViewHolder(
        val view: HotelPhotoView
    ) : RecyclerView.ViewHolder(view)

    class ImageLayoutManager(
        context: Context,
        private val pagingAvailable: Boolean
    ) : LinearLayoutManager(context, HORIZONTAL, false) {

        /**
         * With paging disabled, horizontal scrolling is refused entirely, so user swipes do
         * nothing.
         */
        override fun canScrollHorizontally(): Boolean {
            return pagingAvailable
        }
    }

}
