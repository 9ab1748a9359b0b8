package com.hannesdorfmann.adapterdelegates4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base {@link AdapterDelegate} class that holds a list as data source.
 * The overridden {@link #isForViewType(List, int)} and the bind method receive the list of items,
 * and this delegate hands the item at the given position on to the typed abstract methods,
 * so subclasses get the item without casting it themselves.
 * @param <I> The item (subtype of the whole data set) or (subclass of T) that is associated with
 *           the given data source list, type safe.
 * @param <T> the base type of the data source list
 * @param <VH> the {@link RecyclerView.ViewHolder} type for the
 *          related view type
 */
public abstract class AbsListItemAdapterDelegate<I extends T, T, VH extends RecyclerView.ViewHolder>
        extends AdapterDelegate<List<T>> {

  /**
   * Final, so every subclass is matched by its item. items.get(position) throws
   * IndexOutOfBoundsException when position is outside the list.
   */
  @Override public final boolean isForViewType(List<T> items, int position) {
    return isForViewType(items.get(position), items, position);
  }

  /**
   * Called to determine whether this delegate is for the specified position
   *
   * @param item The item (subtype of the whole data set) or (subclass of T) that is associated
   * with the given data source list, type safe.
   * @param items The data source list
   * @param position the position in the data source list of the provided item
   */
  public abstract boolean isForViewType(T item, List<T> items, int position);

  @Override public final void onBindViewHolder(List<T> items, int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {

    //noinspection unchecked
    onBindViewHolder((I) items.get(position), (VH) holder, payloads);
  }

  /**
   * @param item The item (subtype of the whole data set) or (subclass of T) that is associated
   * with the given data source list, type safe.
   * @param viewHolder the {@link RecyclerView.ViewHolder} delegated from
   * this adapter delegate
   * @param payloads the payloads passed on from the adapter
   */
  public abstract void onBindViewHolder(I item, VH viewHolder,
      List<Object> payloads);
}
