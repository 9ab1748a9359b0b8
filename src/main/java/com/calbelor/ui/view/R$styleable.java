/*
 * Holds one array of attribute ids for each custom view. A view passes its array to
 * obtainStyledAttributes and then reads each value by its position in that array, so the order of
 * ids within an array must match the indexes used to read them.
 */
package com.calbelor.ui.view;

/**
 * A helper class to contain styleable resource ids
 */
public final class R$styleable {
  public static final int[] AppBar = {2130969441, 2130969444};
  public static final int[] CheckableTextView = {16842901, 16842904, 16843087, 16843101, 2130969037, 2130969759};
  public static final int[] CityNameView = {2130969407};
  public static final int[] HotelStarRatingView = {2130969625, 2130969626};
  public static final int[] ImageRecyclerView = {2130969543, 2130969557};
  public static final int[] LimitedSizeLayout = {2130969400, 2130969401};
  public static final int[] PriceGroupView = {2130969008, 2130969055, 2130969389};
  public static final int[] ProfileAvatarView = {2130969242};
  public static final int[] RatingScoreView = {2130968898, 2130969553, 2130969758};
  public static final int[] RoundedImageView = {2130968650, 2130968682, 2130968683};
  public static final int[] SingleChoiceRadioButton = {2130969240, 2130969800};
  public static final int[] TintedImageButton = {2130969790};
  public static final int[] TintedTextView = {2130969835, 2130969836};
}
