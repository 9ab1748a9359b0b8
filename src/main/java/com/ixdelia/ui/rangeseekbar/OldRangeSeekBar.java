/*
 * Keeps the two thumbs as fractions of the bar and turns them into values through the absolute
 * range only when they are read, so setRangeValues should come before setSelectedMinValue and
 * setSelectedMaxValue. On down a touch picks the nearer thumb. Each down, move and up runs
 * trackTouch, which maps x to a fraction, optionally snaps it to a step, clamps it against the
 * other thumb, redraws and reports tracking. Up then reports values changed and stop tracking,
 * while cancel reports only stop tracking. onDraw maps the same fractions back to screen x.
 */
package com.ixdelia.ui.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with two thumbs that select a range between an absolute minimum and maximum.
 * The selected values are reported to the listener while a thumb is dragged (tracking) and when it
 * is released (values changed). Setting values from code reports nothing.
 */
public class OldRangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {

        void onRangeSeekBarValuesChanged(OldRangeSeekBar bar, double minValue, double maxValue);

        void onRangeSeekBarTracking(OldRangeSeekBar bar, double minValue, double maxValue);

        /**
         * Called after onRangeSeekBarValuesChanged on up, and alone on cancel.
         */
        default void onStopTrackingTouch() {
        }
    }

    protected double mAbsoluteMinValue = 0.0;
    protected double mAbsoluteMaxValue = 1.0;
    /**
     * Every conversion between values and fractions reads this pair; setRangeValues sets it to the
     * same numbers as mAbsoluteMinValue and mAbsoluteMaxValue.
     */
    protected double mAbsoluteMinValuePrim = 0.0;
    protected double mAbsoluteMaxValuePrim = 1.0;
    /**
     * Used both for snapping and for dots; zero or less turns both off.
     */
    protected double mStepSize = 1.0;

    // Thumb positions as fractions of the bar, 0.0 at the left end and 1.0 at the right end.
    private double normalizedMinValue = 0.0;
    /**
     * Every setter and trackTouch keep normalizedMinValue at or below normalizedMaxValue by
     * clamping the moved thumb against the other.
     */
    private double normalizedMaxValue = 1.0;

    private boolean showStepsAsDots = false;
    /**
     * Only touches are snapped; setSelectedMinValue and setSelectedMaxValue store their value
     * unsnapped.
     */
    private boolean useStepsWhileDragging = false;

    private OnRangeSeekBarChangeListener listener;

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;
    /**
     * THUMB_NONE between gestures, so a move or up without a preceding down changes nothing.
     */
    private int pressedThumb = THUMB_NONE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private final float dotRadius;
    private final int activeColor;
    /**
     * Draws the unselected track and dots, and every part of the bar when the view is disabled.
     */
    private final int inactiveColor = Color.rgb(0xBD, 0xBD, 0xBD);

    public OldRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp turned into pixels: at density 2 the thumb radius is 20 px.
        thumbRadius = 10 * density;
        barHeight = 2 * density;
        dotRadius = 3 * density;
        TypedValue accent = new TypedValue();
        // A theme without colorAccent gets a fixed color instead.
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.rgb(0x00, 0x96, 0x88);
        setFocusable(true);
    }

    /**
     * Sets the absolute range; the step between selectable values is 1.
     */
    public void setRangeValues(double minValue, double maxValue) {
        // Fractions are kept, so selected values scale with the new range: with 0 to 10 and min at
        // 5 (0.5), switching to 0 to 20 makes getSelectedMinValue return 10.
        mAbsoluteMinValue = minValue;
        mAbsoluteMaxValue = maxValue;
        mAbsoluteMinValuePrim = minValue;
        mAbsoluteMaxValuePrim = maxValue;
        mStepSize = 1.0;
        invalidate();
    }

    public void setShowStepsAsDots(boolean showStepsAsDots) {
        this.showStepsAsDots = showStepsAsDots;
        invalidate();
    }

    public void setUseStepsWhileDragging(boolean useStepsWhileDragging) {
        this.useStepsWhileDragging = useStepsWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public double getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public double getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(double value) {
        // Clamped to the bar and to the max thumb: with range 0 to 10 and max at 4, setting 7
        // leaves min at 0.4, reading back 4.
        normalizedMinValue = Math.min(valueToNormalized(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(double value) {
        normalizedMaxValue = Math.max(valueToNormalized(value), normalizedMinValue);
        invalidate();
    }

    private double normalizedToValue(double normalized) {
        // With range 10 to 20, fraction 0.25 gives 12.5.
        return mAbsoluteMinValuePrim + normalized * (mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim);
    }

    private double valueToNormalized(double value) {
        double range = mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim;
        // An empty range maps every value to the left end rather than dividing by zero.
        if (range == 0.0) {
            return 0.0;
        }
        // Out-of-range values stick to an end: with range 10 to 20, 25 gives 1.5, clamped to 1.0.
        return Math.max(0.0, Math.min(1.0, (value - mAbsoluteMinValuePrim) / range));
    }

    // Snaps a position to the nearest step when steps are used while dragging.
    private double snapToStep(double normalized) {
        double range = mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim;
        // Snapping is off when not enabled, when the step is not positive or when the range is
        // empty.
        if (!useStepsWhileDragging || mStepSize <= 0.0 || range == 0.0) {
            return normalized;
        }
        // With range 0 to 10 and step 2, fraction 0.37 is 1.85 steps, rounded to 2, so value 4 and
        // fraction 0.4.
        double steps = Math.round(normalized * range / mStepSize);
        return valueToNormalized(mAbsoluteMinValuePrim + steps * mStepSize);
    }

    private float barLeft() {
        // The track ends are inset by a thumb radius so a thumb at either end is drawn whole
        // inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float normalizedToScreen(double normalized) {
        // With barLeft 20 and barRight 220, fraction 0.5 lands at x 120.
        return (float) (barLeft() + normalized * (barRight() - barLeft()));
    }

    private double screenToNormalized(float x) {
        float width = barRight() - barLeft();
        // Before layout, or when padding and thumbs use the whole width, every touch maps to the
        // left end.
        if (width <= 0) {
            return 0.0;
        }
        return Math.max(0.0, Math.min(1.0, (x - barLeft()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit from the parent, the bar asks for 200 dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        // Tall enough for one thumb diameter plus padding, capped by the parent's height when it
        // gives one.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical middle of the area inside the padding; track, dots and thumbs all center on it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int selectedColor = isEnabled() ? activeColor : inactiveColor;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inactiveColor);
        // The full gray track is drawn first so the selected part between the thumbs covers it.
        canvas.drawRect(barLeft(), centerY - barHeight / 2, barRight(), centerY + barHeight / 2, paint);

        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        paint.setColor(selectedColor);
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, paint);

        double range = mAbsoluteMaxValuePrim - mAbsoluteMinValuePrim;
        if (showStepsAsDots && mStepSize > 0.0 && range > 0.0) {
            // Adding half a step to the bound keeps the last dot when summing the step drifts: ten
            // steps of 0.1 may reach just over 1.0.
            for (double value = mAbsoluteMinValuePrim; value <= mAbsoluteMaxValuePrim + mStepSize / 2; value += mStepSize) {
                double normalized = valueToNormalized(value);
                // Dots between the thumbs take the selected color, the rest stay gray.
                paint.setColor(normalized >= normalizedMinValue && normalized <= normalizedMaxValue ? selectedColor : inactiveColor);
                canvas.drawCircle(normalizedToScreen(normalized), centerY, dotRadius, paint);
            }
        }

        // Thumbs go last so they cover the track and dots beneath them.
        paint.setColor(selectedColor);
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unhandled by a disabled bar.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The chosen thumb jumps to the touch point at once, since trackTouch runs on down
                // too.
                pressedThumb = closestThumb(event.getX());
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the drag once it starts.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != THUMB_NONE) {
                    trackTouch(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != THUMB_NONE) {
                    // The final position is applied and tracked before values changed is reported.
                    trackTouch(event.getX());
                    pressedThumb = THUMB_NONE;
                    setPressed(false);
                    if (listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                        listener.onStopTrackingTouch();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Thumbs stay where the last move put them; no values changed is reported.
                pressedThumb = THUMB_NONE;
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // The thumb nearer to x; when both sit at the same place, the one that can still move that way.
    private int closestThumb(float x) {
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        // Stacked thumbs split by side: a touch left of them moves min and anything else moves
        // max, so they can always be pulled apart.
        if (minX == maxX) {
            return x < minX ? THUMB_MIN : THUMB_MAX;
        }
        // At equal distance the min thumb wins.
        return Math.abs(x - minX) <= Math.abs(x - maxX) ? THUMB_MIN : THUMB_MAX;
    }

    private void trackTouch(float x) {
        double normalized = snapToStep(screenToNormalized(x));
        if (pressedThumb == THUMB_MIN) {
            // The min thumb stops at the max thumb rather than passing it; the max thumb likewise
            // stops at min.
            normalizedMinValue = Math.min(normalized, normalizedMaxValue);
        } else if (pressedThumb == THUMB_MAX) {
            normalizedMaxValue = Math.max(normalized, normalizedMinValue);
        }
        invalidate();
        // Reported on each down, move and up that moves a thumb, even when the fraction did not
        // change.
        if (listener != null) {
            listener.onRangeSeekBarTracking(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
