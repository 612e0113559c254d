/*
 * Inflates a caller-given layout that holds a bubble and a handle, then keeps the handle and a
 * RecyclerView in step in both directions. setViewsToUse must be called before touches have any
 * effect. setRecyclerView attaches a scroll listener that moves the handle as the list scrolls. A
 * drag on the handle selects it, moves the handle and bubble to the finger, and scrolls the list
 * to the matching row. The bubble text comes from the adapter. While the handle is selected,
 * scroll events leave it alone, so the finger and the list don't both move it.
 */
package com.torlelin.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A handle beside a list that can be dragged to scroll it quickly, with a bubble showing the text
 * the list's adapter gives for the row reached (when the adapter is a BubbleTextGetter).
 */
public class RecyclerViewFastScroller extends LinearLayout {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    private TextView bubble;
    private View handle;
    private RecyclerView recyclerView;
    /**
     * This view's height in px, set in onSizeChanged. It is 0 until the first layout, and it
     * bounds where the handle and bubble are placed.
     */
    private int height;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // While the handle is being dragged, the finger places it, and the scroll that the
            // drag causes must not move it again.
            if (handle == null || handle.isSelected()) return;
            int offset = rv.computeVerticalScrollOffset();
            // The scrollable distance. offset over range runs from 0 at the top to 1 at the bottom
            // and is scaled to this view's height. For example, offset 500, range 1000 and height
            // 800 give 400, and setPosition centres the handle there. A list that fits on screen
            // (range 0) keeps the handle at the top.
            int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
            setPosition(range <= 0 ? 0 : height * (float) offset / range);
        }
    };

    public RecyclerViewFastScroller(Context context) {
        super(context);
        init();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Children are not clipped to their own bounds when they are drawn.
        setClipChildren(false);
    }

    public void setViewsToUse(@LayoutRes int layoutResId, @IdRes int bubbleResId, @IdRes int handleResId) {
        // The layout is inflated into this view. The bubble starts hidden and is shown only while
        // the handle is dragged.
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = findViewById(bubbleResId);
        if (bubble != null) bubble.setVisibility(INVISIBLE);
        handle = findViewById(handleResId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // The listener moves off the previous list, so only one list drives the handle. The
        // argument must not be null.
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(onScrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch left of the handle's left edge, less its left padding, is not taken.
                // Returning false on down also means the rest of that gesture is not delivered
                // here.
                if (handle == null || event.getX() < handle.getX() - handle.getPaddingLeft()) return false;
                handle.setSelected(true);
                if (bubble != null) bubble.setVisibility(VISIBLE);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Down falls through to this case, so the first touch already moves the handle and
                // scrolls the list.
                setPosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Deselecting the handle lets scroll events place it again.
                if (handle != null) handle.setSelected(false);
                if (bubble != null) bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setRecyclerViewPosition(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount == 0) return;
        float proportion;
        // When the handle is clamped at the top or bottom, the end row is chosen outright. That
        // way a drag to either edge reaches the first or last row even though the finger is still
        // half a handle away.
        if (handle.getY() == 0) proportion = 0f;
        else if (handle.getY() + handle.getHeight() >= height) proportion = 1f;
        else proportion = y / (float) height;
        // The row is clamped to the range 0 to itemCount - 1, because a proportion of 1 would give
        // itemCount. For example, height 1000, y 500 and 50 items give row 25.
        int targetPos = Math.max(0, Math.min(itemCount - 1, (int) (proportion * (float) itemCount)));
        recyclerView.scrollToPosition(targetPos);
        if (bubble != null && recyclerView.getAdapter() instanceof BubbleTextGetter) {
            bubble.setText(((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(targetPos));
        }
    }

    private void setPosition(float y) {
        if (handle == null) return;
        int handleHeight = handle.getHeight();
        // The handle is centred on y and kept within 0 to height - handleHeight. For example, with
        // height 800 and a 40 px handle, y 10 gives 0 and y 400 gives 380.
        handle.setY(Math.max(0, Math.min(height - handleHeight, y - handleHeight / 2f)));
        if (bubble != null) {
            int bubbleHeight = bubble.getHeight();
            // The bubble's bottom sits at y, above the finger. It is stopped at the top edge and
            // kept half a handle short of the bottom.
            bubble.setY(Math.max(0, Math.min(height - bubbleHeight - handleHeight / 2f, y - bubbleHeight)));
        }
    }
}
