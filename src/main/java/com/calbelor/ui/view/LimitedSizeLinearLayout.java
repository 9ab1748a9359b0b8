/*
 * A LinearLayout that limits its measured width and height to caps read from XML attributes. The
 * constructor reads both caps once, and onMeasure lowers the size in each incoming measure spec to
 * its cap, keeping the spec's mode, before the normal layout pass runs.
 */
package com.calbelor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LimitedSizeLinearLayout extends LinearLayout {

    public final int maxWidth;
    public final int maxHeight;

    public LimitedSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.LimitedSizeLayout);
        maxWidth = a.getDimensionPixelSize(R.styleable.LimitedSizeLayout_maxWidth, 0);
        maxHeight = a.getDimensionPixelSize(R.styleable.LimitedSizeLayout_maxHeight, 0);
        // The typed array is released only after both values are read from it.
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of 0, used when the attribute is missing, turns the limit off. For example, a 300
        // px cap turns a 500 px spec into 300 px in the same mode, while a 200 px spec is left as
        // it is.
        if (maxWidth > 0 && maxWidth < MeasureSpec.getSize(widthMeasureSpec)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxHeight > 0 && maxHeight < MeasureSpec.getSize(heightMeasureSpec)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
