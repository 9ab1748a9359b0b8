/*
 * Groups attribute resource IDs by custom view: each array lists, in a fixed order, the attributes
 * that one view reads when styled, and an attribute's value is found by its position in that
 * array. Reordering entries would change which attribute a given position refers to. The arrays
 * are public and mutable, so writing into one changes it for every reader.
 */
package com.calbelor.core;

public final class R$styleable {
    public static final int[] BottomSheetRecyclerView = {2130969577, 2130969578};
    public static final int[] ChartView = {2130968650, 2130968670, 2130968687, 2130969321, 2130969325, 2130969332, 2130969529, 2130969610};
    public static final int[] CollapsingToolbarLayout_Layout = {2130969247, 2130969248};
    public static final int[] FilterLabelView = {16842964, 16843014, 16843087, 2130968798, 2130969054, 2130969749};
    public static final int[] GuestCountView = {2130968618, 2130968619, 2130968773, 2130969172, 2130969227};
    public static final int[] HLCalendarPickerView = {16842964, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974};
    public static final int[] HotelCardView = {2130969149};
    public static final int[] OfferView = {2130969600};
    public static final int[] RatingsOverallView = {2130969160};
    public static final int[] RoomPreviewPhotoView = {2130969596};
    public static final int[] SearchFormAppBarView = {2130969559};
    public static final int[] StarRatingToggleItemView = {2130968766, 2130969179, 2130969805, 2130969845};
}
