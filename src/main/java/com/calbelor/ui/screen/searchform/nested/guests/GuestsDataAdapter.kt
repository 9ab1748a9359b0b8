/*
 * Drives the guest picker list. Row 0 counts adults, row 1 counts kids, and one age row follows
 * for each kid. Every edit builds a new GuestsData, emits it on dataRelay, then applies it through
 * setData, which diffs it against the previous value so only changed rows rebind. setData must be
 * called before the list lays out, because data is lateinit and getItemCount reads it.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.calbelor.R
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.searchform.nested.guests.item.GuestCountItemView
import com.calbelor.ui.screen.searchform.nested.guests.item.GuestViewModel
import com.calbelor.ui.screen.searchform.nested.guests.item.KidAgePickerItemView
import com.jakewharton.rxrelay2.PublishRelay

class GuestsDataAdapter(private val resources: Resources) : RecyclerView.Adapter<ViewHolder>() {
	/**
	 * Emits only GuestsData values produced by user edits in the rows. Values passed in through
	 * setData are not emitted.
	 */
	val dataRelay = PublishRelay.create<GuestsData>()
	private lateinit var data: GuestsData
	/**
	 * The first setData has no previous data to diff against, so it does a full refresh instead.
	 */
	private var firstUpdate = true

	/**
	 * Two fixed count rows plus one age row per kid, so 2 kids give 4 rows.
	 */
	override fun getItemCount(): Int = data.kids.size + 2

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			// The two flags are true while adults is below 4 and above 1, which keeps the count
			// between 1 and 4.
			ITEM_VIEW_TYPE_ADULTS -> {
				(holder.itemView as GuestCountItemView).bindTo(
					GuestViewModel.GuestCount(data.adults, data.adults < 4, data.adults > 1)
				)
			}
			ITEM_VIEW_TYPE_KIDS -> {
				(holder.itemView as GuestCountItemView).bindTo(
					GuestViewModel.GuestCount(data.kids.size, data.kids.size < 4, data.kids.isNotEmpty())
				)
			}
			ITEM_VIEW_TYPE_KID_AGE -> {
				val itemView = holder.itemView as KidAgePickerItemView
				// Age rows start at position 2, so position 4 maps to kid index 2.
				val kidIndex = position - 2
				val kidAge = data.kids[kidIndex]
				// The flags are true while the age is below 17 and above 0.
				itemView.bindTo(
					GuestViewModel.KidAge(kidIndex, kidAge, kidAge < 17, kidAge > 0)
				)
			}
			else -> throw IllegalArgumentException("invalid view type: ${getItemViewType(position)}")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		when (viewType) {
			ITEM_VIEW_TYPE_ADULTS -> {
				// The lambda reads the adapter's current data when it fires, not the data at view
				// creation, so successive edits build on each other.
				val itemView = GuestCountItemView.create(
					parent,
					resources.getString(R.string.hl_guests_adults_title),
					resources.getString(R.string.hl_guests_adults_sub_title)
				) { count ->
					val newData = GuestsData(count, data.kids)
					dataRelay.accept(newData)
					setData(newData)
				}
				return object : ViewHolder(itemView) {}
			}
			ITEM_VIEW_TYPE_KIDS -> {
				val itemView = GuestCountItemView.create(
					parent,
					resources.getString(R.string.hl_guests_kid_title),
					resources.getString(R.string.hl_guests_kid_sub_title)
				) { count ->
					// A newly added kid starts at age 7
					val kids =
						if (data.kids.size > count) {
							data.kids.dropLast(1)
						} else {
							data.kids + 7
						}
					val newData = GuestsData(data.adults, kids)
					dataRelay.accept(newData)
					setData(newData)
				}
				return object : ViewHolder(itemView) {}
			}
			ITEM_VIEW_TYPE_KID_AGE -> {
				val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				val itemView = inflater.inflate(R.layout.hl_guests_age_picker_item, parent, false) as KidAgePickerItemView
				// Replaces only the age at the reported index in a copy of the list, leaving the
				// other kids unchanged.
				itemView.callback = { index, age ->
					val newData = GuestsData(data.adults, data.kids.toMutableList().apply { this[index] = age })
					dataRelay.accept(newData)
					setData(newData)
				}
				return object : ViewHolder(itemView) {}
			}
			else -> throw IllegalArgumentException("invalid view type: $viewType")
		}
	}

	fun setData(data: GuestsData) {
		if (firstUpdate) {
			this.data = data
			notifyDataSetChanged()
			firstUpdate = false
		} else {
			// Compares old and new rows by position, since each row's role is fixed by its index.
			val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
				override fun getOldListSize(): Int = this@GuestsDataAdapter.data.kids.size + 2
				override fun getNewListSize(): Int = data.kids.size + 2

				override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
					oldItemPosition == newItemPosition

				override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
					// The view type is taken from the new position. That matches the old row,
					// because the positions must be equal.
					return oldItemPosition == newItemPosition && when (getItemViewType(newItemPosition)) {
						ITEM_VIEW_TYPE_ADULTS -> this@GuestsDataAdapter.data.adults == data.adults
						ITEM_VIEW_TYPE_KIDS -> this@GuestsDataAdapter.data.kids.size == data.kids.size
						ITEM_VIEW_TYPE_KID_AGE -> {
							this@GuestsDataAdapter.data.kids[oldItemPosition - 2] ==
								data.kids[newItemPosition - 2]
						}
						else -> throw IllegalArgumentException("invalid view type: ${getItemViewType(newItemPosition)}")
					}
				}
			})
			// data is replaced before dispatching, so rows rebound by the diff read the new
			// values.
			this.data = data
			diff.dispatchUpdatesTo(this)
		}
	}

	/**
	 * Row roles depend only on position. Every index from 2 upward is a kid age row.
	 */
	override fun getItemViewType(position: Int): Int = when (position) {
		0 -> ITEM_VIEW_TYPE_ADULTS
		1 -> ITEM_VIEW_TYPE_KIDS
		else -> ITEM_VIEW_TYPE_KID_AGE
	}

	companion object {
		const val ITEM_VIEW_TYPE_ADULTS = 1
		const val ITEM_VIEW_TYPE_KIDS = 2
		const val ITEM_VIEW_TYPE_KID_AGE = 3
	}
}
