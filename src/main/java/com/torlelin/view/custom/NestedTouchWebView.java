/*
 * Keeps a scrolling parent from taking over a drag that starts on the web view, so the page
 * scrolls itself.
 */
package com.torlelin.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** WebView inside a scrolling layout that keeps the touch gestures for its own scrolling. */
public class NestedTouchWebView extends WebView {

    public NestedTouchWebView(Context context) {
        super(context);
    }

    public NestedTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // On down and move, the parent is asked not to intercept. The framework clears this
            // request when the gesture ends, so it has to be made again for each gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
