package com.calbelor.frescozoomable.gesture;

/**
 * Reads a pinch or drag from a MultiPointerGestureDetector and passes its begin, update and end
 * on to the listener; the pivot is the average of the pointers' start positions.
 */
public class TransformGestureDetector implements MultiPointerGestureDetector.Listener {

    /**
     * Told when a transform gesture begins, changes and ends.
     */
    public interface Listener {
        void onGestureBegin(TransformGestureDetector detector);

        void onGestureUpdate(TransformGestureDetector detector);

        void onGestureEnd(TransformGestureDetector detector);
    }

    public final MultiPointerGestureDetector mDetector;
    public Listener mListener = null;

    public TransformGestureDetector(MultiPointerGestureDetector multiPointerGestureDetector) {
        mDetector = multiPointerGestureDetector;
        mDetector.mListener = this;
    }

    @Override
    public void onGestureBegin(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureBegin(this);
        }
    }

    @Override
    public void onGestureUpdate(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureUpdate(this);
        }
    }

    @Override
    public void onGestureEnd(MultiPointerGestureDetector detector) {
        if (mListener != null) {
            mListener.onGestureEnd(this);
        }
    }

    public void restartGesture() {
        mDetector.restartGesture();
    }

    /**
     * The mean of the first len values; 0 when there are none.
     */
    public float calcAverage(float[] values, int len) {
        float sum = 0;
        for (int i = 0; i < len; i++) {
            sum += values[i];
        }
        return len > 0 ? sum / len : 0;
    }

    public float getPivotX() {
        return calcAverage(mDetector.mStartX, mDetector.mPointerCount);
    }

    public float getPivotY() {
        return calcAverage(mDetector.mStartY, mDetector.mPointerCount);
    }
}
