/*
 * Callback that receives a scroll position y and a signal when scrolling ends.
 */
package com.calbelor.ui.view.viewmovers;

public interface ScrollListener {
    void onScroll(float y);

    void onScrollFinished();
}
