package com.calbelor.frescozoomable.gesture;

/**
 * Tracks the start and current positions of up to two pointers. The slots are filled from touch
 * events by DefaultZoomableController; this class starts, stops and restarts the gesture and tells
 * its listener.
 */
public class MultiPointerGestureDetector {

    /**
     * Told when a gesture begins, its pointers move and it ends.
     */
    public interface Listener {
        void onGestureBegin(MultiPointerGestureDetector detector);

        void onGestureUpdate(MultiPointerGestureDetector detector);

        void onGestureEnd(MultiPointerGestureDetector detector);
    }

    private static final int MAX_POINTERS = 2;

    public boolean mGestureInProgress;
    public int mPointerCount;
    public final int[] mId = new int[MAX_POINTERS];
    public final float[] mStartX = new float[MAX_POINTERS];
    public final float[] mStartY = new float[MAX_POINTERS];
    public final float[] mCurrentX = new float[MAX_POINTERS];
    public final float[] mCurrentY = new float[MAX_POINTERS];
    public Listener mListener = null;

    public MultiPointerGestureDetector() {
        reset();
    }

    /**
     * Forgets every pointer; a gesture in progress ends without telling the listener.
     */
    public void reset() {
        mGestureInProgress = false;
        mPointerCount = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            mId[i] = -1;
        }
    }

    public void startGesture() {
        if (!mGestureInProgress) {
            mGestureInProgress = true;
            if (mListener != null) {
                mListener.onGestureBegin(this);
            }
        }
    }

    public void stopGesture() {
        if (mGestureInProgress) {
            mGestureInProgress = false;
            if (mListener != null) {
                mListener.onGestureEnd(this);
            }
        }
    }

    /**
     * Ends the gesture and starts a new one from the pointers' current positions.
     */
    public void restartGesture() {
        if (!mGestureInProgress) {
            return;
        }
        stopGesture();
        for (int i = 0; i < MAX_POINTERS; i++) {
            mStartX[i] = mCurrentX[i];
            mStartY[i] = mCurrentY[i];
        }
        startGesture();
    }
}
