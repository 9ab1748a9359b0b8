/*
 * A single-line text view that shrinks its text one pixel at a time during measurement until the
 * last line is no longer cut with an ellipsis or the size reaches a floor. The constructor turns
 * on single-line mode with end ellipsis so overflow shows up as an ellipsis count, onMeasure reads
 * that count and measures again, and setMinTextSize sets the floor.
 */
package com.calbelor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Floor in pixels, default 0; the text is never shrunk to this value or below it.
     */
    public int minTextSize = 0;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @SuppressLint("WrongCall")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Layout layout = getLayout();
        if (layout != null) {
            final int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    final float textSize = getTextSize();
                    // With a 14 px text and a minimum of 12, the text drops to 13 px, then 13 - 1
                    // = 12 is not above 12, so it stays at 13 px even if it still overflows.
                    if (textSize - 1 > minTextSize) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1);
                        // Measure again with the text one pixel smaller until it fits or hits the minimum size.
                        onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }
}
