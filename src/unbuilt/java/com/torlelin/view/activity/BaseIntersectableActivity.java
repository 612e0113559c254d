package com.torlelin.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Base for screens whose scrolling content can pass under a fixed section (toolbar, footer or
 * bottom buttons). setupIntersectionViews names the views; checkIntersection, called whenever the
 * content changes, raises the fixed views while the content runs under them and lowers them again
 * once it no longer does.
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

    public static class IntersectionViews {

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
            float elevation = intersects ? 8 * firstView.getResources().getDisplayMetrics().density : 0f;
            if (topView != null) ViewCompat.setElevation(topView, elevation);
            ViewCompat.setElevation(secondView, elevation);
        }

        private static Rect getRect(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
