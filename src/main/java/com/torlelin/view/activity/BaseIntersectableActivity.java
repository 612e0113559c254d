package com.torlelin.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Base for screens whose scrolling content can pass under a fixed section (toolbar, footer or
 * bottom buttons). setupIntersectionViews names the views; checkIntersection, called whenever the
 * content changes, tells onTopIntercept whether the content now runs under a fixed view, and by
 * default the fixed views are raised with a shadow while it does.
 */
public abstract class BaseIntersectableActivity extends BaseActivity {

    private final IntersectionViews intersectionViews = new IntersectionViews();

    /**
     * @param container   the screen's root (coordinator) view, may be null
     * @param topView     the view above the content (usually the toolbar)
     * @param firstView   the content, or the fixed section, that may cover the other view
     * @param secondView  the view checked against firstView
     */
    protected void setupIntersectionViews(View container, View topView, View firstView, View secondView) {
        intersectionViews.container = container;
        intersectionViews.topView = topView;
        intersectionViews.firstView = firstView;
        intersectionViews.secondView = secondView;
        intersectionViews.checkIntersection();
    }

    public IntersectionViews getIntersectionViews() {
        return intersectionViews;
    }

    /**
     * Called after each check with whether the content runs under a fixed view. The default gives
     * the fixed views a shadow while it does.
     */
    public void onTopIntercept(boolean drawShadow) {
        float elevation = drawShadow ? 8 * getResources().getDisplayMetrics().density : 0f;
        if (intersectionViews.topView != null) ViewCompat.setElevation(intersectionViews.topView, elevation);
        if (intersectionViews.secondView != null) ViewCompat.setElevation(intersectionViews.secondView, elevation);
    }

    public class IntersectionViews {

        private View container;
        private View topView;
        private View firstView;
        private View secondView;

        /**
         * Measures after the next layout pass, so views just added or shown are taken into
         * account.
         */
        public void checkIntersection() {
            View anchor = firstView != null ? firstView : secondView;
            if (anchor == null) return;
            anchor.post(this::applyIntersection);
        }

        private void applyIntersection() {
            if (firstView == null || secondView == null) return;
            boolean intersects = getRect(firstView).intersect(getRect(secondView))
                    || firstView.canScrollVertically(1) || secondView.canScrollVertically(1);
            onTopIntercept(intersects);
        }

        private Rect getRect(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
