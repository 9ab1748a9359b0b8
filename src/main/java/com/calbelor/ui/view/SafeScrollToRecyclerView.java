/*
 * A RecyclerView whose absolute scrollTo(x, y) is overridden with an empty body.
 */
package com.calbelor.ui.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class SafeScrollToRecyclerView extends RecyclerView {

    public SafeScrollToRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeScrollToRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Requests to scroll to an absolute offset are dropped. Position-based scrolling through the
     * other RecyclerView methods is unaffected.
     */
    @Override
    public void scrollTo(int x, int y) {
    }
}
