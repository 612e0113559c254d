package com.torlelin.listener;

/**
 * Directions of a swipe, as SwipeGestureListener reports them.
 */
public class SwipeGestures {

    public enum SwipeDirection {
        up, down, left, right
    }

    /** The direction of the movement from (x1, y1) to (x2, y2), by its main axis. */
    public static SwipeDirection directionOf(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? SwipeDirection.right : SwipeDirection.left;
        }
        return dy > 0 ? SwipeDirection.down : SwipeDirection.up;
    }
}
