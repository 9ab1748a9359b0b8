package com.calbelor.utils;

import android.view.View;

import com.calbelor.R;

public class ViewUtils {

    /**
     * On screens wider than the content width, pads the view on both sides so its content stays
     * centred at that width; narrower screens keep the view's own paddings.
     */
    public static void addLeftAndRightPaddingsForWideScreen(View view) {
        int maxContentWidth = view.getResources().getDimensionPixelSize(R.dimen.hl_wide_screen_content_width);
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        if (screenWidth > maxContentWidth) {
            int sideOffset = (screenWidth - maxContentWidth) / 2;
            view.setPadding(sideOffset, view.getPaddingTop(), sideOffset, view.getPaddingBottom());
        }
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void goneView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void addBottomPadding(View view, int extra) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + extra);
    }
}
