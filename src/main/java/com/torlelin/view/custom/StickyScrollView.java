/*
 * dispatchDraw lets the scroll view draw normally, then asks findStickyView for a pinned child and
 * draws that child again over the content at the scroll offset. Only direct children of the first
 * child are searched.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose children tagged "sticky" stay pinned to its top once scrolled past: the
 * last such child above the scroll position is drawn again at the top edge.
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = findStickyView();
        if (sticky != null) {
            canvas.save();
            // Translating by getScrollY() moves the copy to the visible top edge; save and restore
            // keep the shift to this one draw.
            canvas.translate(sticky.getLeft(), getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }

    private View findStickyView() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return null;
        ViewGroup content = (ViewGroup) getChildAt(0);
        View found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Later matches overwrite found, so the last tagged child already passed wins; a child
            // whose top equals the scroll position is not pinned yet.
            if (STICKY_TAG.equals(child.getTag()) && child.getVisibility() == VISIBLE && child.getTop() < getScrollY()) {
                found = child;
            }
        }
        return found;
    }
}
