package com.torlelin.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling into a swipe in one of four directions, reported through onSwipe.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) return false;
        return onSwipe(SwipeGestures.directionOf(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
    }

    /** Returns true when the swipe was handled; by default it is not. */
    public boolean onSwipe(SwipeGestures.SwipeDirection direction) {
        return false;
    }
}
