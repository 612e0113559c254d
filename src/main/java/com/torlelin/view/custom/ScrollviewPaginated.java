/*
 * Wraps NestedScrollView so that one outside listener hears of every scroll position change. The
 * base handling runs first, then the view passes itself, with the new and old offsets, to
 * whichever listener was set last.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ScrollviewPaginated extends NestedScrollView {

    private ScrollViewListener listener;

    public ScrollviewPaginated(Context context) {
        super(context);
    }

    public ScrollviewPaginated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewPaginated(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener is required; until setListener is called, or after it is given null, scroll
        // changes reach only the base view.
        if (listener != null)
            listener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public void setListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollviewPaginated scrollView, int x, int y, int oldx, int oldy);
    }

}
