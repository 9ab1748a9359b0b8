/*
 * Wraps a scrollable view: reports its vertical offset and accepts scroll and touch listeners.
 */
package com.calbelor.ui.view.viewmovers;

import android.view.View;

public interface ScrollableWrapper {
    int scrollY();

    void listenScrolls(ScrollListener scrollListener);

    void listenTouches(View.OnTouchListener onTouchListener);
}
