/*
 * A NestedScrollView that scrolls only for mostly vertical drags. Each move event is compared with
 * its oldest batched sample. A gesture that moves at least as far sideways as up or down is
 * consumed without scrolling.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalOnlyNestedScrollView extends NestedScrollView {

    private static final String TAG = "VOnlyNestedScrollView";

    public VerticalOnlyNestedScrollView(Context context) {
        super(context);
    }

    public VerticalOnlyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalOnlyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float startY, startX;

    @Override
    public boolean onTouchEvent(MotionEvent eventMovement) {
        // Down events, and move events with no batched history, go straight to the base view, so a
        // gesture can still begin and such moves still scroll.
        if (eventMovement.getAction() == MotionEvent.ACTION_DOWN || eventMovement.getHistorySize() <= 0) {
            return super.onTouchEvent(eventMovement);
        } else {
            // The delta runs from the first historical sample to the current point. With dy 3 and
            // dx 10 the method returns true without scrolling; with dy 10 and dx 3 the event is
            // passed on and scrolls.
            float deltaY = eventMovement.getY() - eventMovement.getHistoricalY(0);
            float deltaX = eventMovement.getX() - eventMovement.getHistoricalX(0);
            // Mostly horizontal moves are consumed without scrolling
            return Math.abs(deltaY) <= Math.abs(deltaX) || super.onTouchEvent(eventMovement);
        }
    }

}
