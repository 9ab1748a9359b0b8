/*
 * Lays out child views in a two-column grid, where each view either fills one cell or spans both
 * columns. For list adds, the span is chosen by comparing the view's natural width with half the
 * inner width. That comparison needs a real width, so when there is none yet the list and rule are
 * held in fields and added on the next onMeasure. Rules 2, 3 and 4 pick one of three strategies,
 * and any other rule adds nothing.
 */
package com.calbelor.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TwoColumnsLayout extends GridLayout {

    /**
     * Pending list is non-null only between a deferred add and the next measure pass.
     */
    private List<View> views;
    private int rule;

    public TwoColumnsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(2);
    }

    public void add(View view) {
        add(view, 1);
    }

    public void add(View view, int column) {
        LayoutParams params = new LayoutParams();
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Column 1 gives spec(UNDEFINED, 1f), which takes the next free cell with weight 1. Any
        // other value gives spec(0, 2, 1f), starting at column 0 and spanning both, so add(view,
        // 2) fills a whole row. Width 0 lets the weights share the space.
        params.columnSpec = (column == 1) ? spec(UNDEFINED, 1f) : spec(0, 2, 1f);
        view.setLayoutParams(params);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (views != null) {
            performAdd(MeasureSpec.getSize(widthMeasureSpec), views, rule);
            // Cleared so later measure passes do not add the same views again.
            views = null;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void add(List<View> views, int rule) {
        // Without a width yet, the views are added on the next measure pass.
        if (getWidth() == 0) {
            // Only one pending list is kept, so a second deferred call before measuring replaces
            // the first.
            this.views = views;
            this.rule = rule;
        } else {
            performAdd(getWidth(), views, rule);
        }
    }

    private void performAdd(int width, List<View> views, int rule) {
        switch (rule) {
            case 3:
                performAddAllInOneColumnIfHasLong(width, views);
                break;
            case 4:
                performAddAllInOneColumnStartingWithLong(width, views);
                break;
            case 2:
                performAddInOneColumnToEndIfLong(width, views);
                break;
        }
    }

    /**
     * Short views go in first in their original order, then each long view spans the full width.
     * Example: [short A, long B, short C] places A and C side by side, then B across.
     */
    private void performAddInOneColumnToEndIfLong(int width, List<View> views) {
        List<View> collect = new ArrayList<View>();
        for (View view : views) {
            if (longerThanHalf(width, view)) {
                collect.add(view);
            } else {
                add(view, 1);
            }
        }
        for (View c : collect) {
            add(c, 2);
        }
    }

    /**
     * All or nothing: a single long view makes every view in the list span both columns.
     */
    private void performAddAllInOneColumnIfHasLong(int width, List<View> views) {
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
    }

    /**
     * enlarge never resets, so once a long view appears, it and every later view span. Example:
     * [short A, long B, short C] gives A in one cell, then B and C each across.
     */
    private void performAddAllInOneColumnStartingWithLong(int width, List<View> views) {
        boolean enlarge = false;
        for (View view : views) {
            enlarge |= longerThanHalf(width, view);
            add(view, enlarge ? 2 : 1);
        }
    }

    private boolean longerThanHalf(int width, View view) {
        // Example: width 1000 with 20 padding on each side gives a half of 480. A view measuring
        // exactly 480 counts as long because of >=.
        width = (int) ((width - getPaddingLeft() - getPaddingRight()) / 2f);
        // UNSPECIFIED specs give the view's natural width, unconstrained by the grid.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth() >= width;
    }
}
