/*
 * Arranges child views in a two-column grid, giving each view either one column or the whole row.
 * A caller fills the public views and rule fields. The next measure pass then adds those views
 * once, before the grid measures itself. Each view's span comes from comparing its natural width
 * with half of the content width.
 */
package com.calbelor.ui.screen.hotel.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class TwoColumnsLayout extends GridLayout {

    public List<View> views;
    public int rule;

    public TwoColumnsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(2);
    }

    public void add(View view, int rule) {
        LayoutParams params = new LayoutParams();
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        // Rule 1 takes one column at the next free cell, and any other value starts at column 0
        // and spans both columns. Width 0 with weight 1 makes the occupied columns share the
        // available width.
        params.columnSpec = rule == 1
                ? spec(UNDEFINED, 1, 1)
                : spec(0, 2, 1);

        view.setLayoutParams(params);
        addView(view);
    }

    public final boolean longerThanHalf(int width, View view) {
        // Half of the content width. For example, width 1000 with 20 padding on each side gives
        // 960 / 2 = 480, so a view measuring 480 counts as long. A width of 0 makes every view
        // count as long.
        int max = (int) ((width - getPaddingLeft() - getPaddingRight()) / 2f);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth() >= max;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (views != null) {
            performAdd(MeasureSpec.getSize(widthMeasureSpec), views, rule);
            // Cleared so the pending views are appended only once. Later measure passes add
            // nothing more, and setting views again appends to the existing children.
            views = null;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void performAdd(int width, List<View> views, int rule) {
        // Rule 2 adds every short view first and every long view after them, so the order changes.
        // Rule 3 widens all views if any is long. Rule 4 widens the first long view and every view
        // after it. Any other rule adds nothing.
        if (rule == 2) {
            List<View> clashViews = new ArrayList<>();
            for (View view : views) {
                if (longerThanHalf(width, view)) {
                    clashViews.add(view);
                } else {
                    add(view, 1);
                }
            }
            for (View view : clashViews) {
                add(view, 2);
            }
        } else if (rule == 3) {
            boolean hasLongView = false;
            for (View view : views) {
                if (longerThanHalf(width, view)) {
                    hasLongView = true;
                    break;
                }
            }
            for (View view : views) {
                add(view, hasLongView ? 2 : 1);
            }
        } else if (rule == 4) {
            boolean previousLonger = false;
            for (View view : views) {
                previousLonger |= longerThanHalf(width, view);
                add(view, previousLonger ? 2 : 1);
            }
        }
    }
}
